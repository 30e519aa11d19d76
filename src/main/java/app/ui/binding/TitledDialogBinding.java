/*
 * Holds the views of a titled message screen: a RelativeLayout root, title and message text,
 * leading and trailing icons, and a button row with positive and negative buttons. The constructor
 * stores each in a public final field and getRoot returns the root, so calling code sets text and
 * click handling through these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TitledDialogBinding implements ViewBinding {

    @NonNull public final RelativeLayout root;
    @NonNull public final TextView messageText;
    @NonNull public final ImageView leadingIcon;
    @NonNull public final LinearLayout buttonRow;
    @NonNull public final ImageView trailingIcon;
    @NonNull public final Button positiveButton;
    @NonNull public final Button negativeButton;
    @NonNull public final TextView titleText;

    /**
     * titleText comes last, after the buttons, while messageText comes second. Both are TextViews,
     * so passing them in the wrong order still compiles and swaps their roles.
     */
    public TitledDialogBinding(
            @NonNull RelativeLayout root,
            @NonNull TextView messageText,
            @NonNull ImageView leadingIcon,
            @NonNull LinearLayout buttonRow,
            @NonNull ImageView trailingIcon,
            @NonNull Button positiveButton,
            @NonNull Button negativeButton,
            @NonNull TextView titleText) {
        this.root = root;
        this.messageText = messageText;
        this.leadingIcon = leadingIcon;
        this.buttonRow = buttonRow;
        this.trailingIcon = trailingIcon;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
