/*
 * Keeps references to a screen made of a RelativeLayout root, a content column, an action button,
 * a frame container and an embedded ReasonCountsBinding form. Callers reach each one through a
 * final field that the constructor sets once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramedActionBinding implements ViewBinding {

    @NonNull public final RelativeLayout root;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final Button actionButton;
    @NonNull public final FrameLayout frameContainer;
    /**
     * Held as a binding object, not a View. This class does not check where its views sit relative
     * to frameContainer.
     */
    @NonNull public final ReasonCountsBinding innerFormBinding;

    public FramedActionBinding(
            @NonNull RelativeLayout root,
            @NonNull LinearLayout contentLayout,
            @NonNull Button actionButton,
            @NonNull FrameLayout frameContainer,
            @NonNull ReasonCountsBinding innerFormBinding) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.frameContainer = frameContainer;
        this.innerFormBinding = innerFormBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
