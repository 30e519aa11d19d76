/*
 * Groups a RelativeLayout root, a message TextView, one action button and a footer layout, each
 * set once by the constructor and exposed as a public final field; getRoot returns the root. This
 * class sets no listeners or text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextActionBinding implements ViewBinding {

    @NonNull public final RelativeLayout root;
    @NonNull public final TextView messageText;
    @NonNull public final Button actionButton;
    @NonNull public final LinearLayout footer;

    public TextActionBinding(
            @NonNull RelativeLayout root,
            @NonNull TextView messageText,
            @NonNull Button actionButton,
            @NonNull LinearLayout footer) {
        this.root = root;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
