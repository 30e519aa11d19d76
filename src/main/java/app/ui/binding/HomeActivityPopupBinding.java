/*
 * Wraps the activity popup that Home includes in its own layout, so it is bound from an existing
 * view rather than inflated. bind casts the included root to a FrameLayout. The private
 * constructor then looks up the card and, for each of four rows, the row and the count text
 * beneath it. HomeBinding creates this binding as part of its own inflate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;

/**
 * Holds the views of Home's activity popup (home_activity_popup): the container, its card and one
 * row with a count per kind of news.
 */
public final class HomeActivityPopupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayout likesRow;
    @NonNull
    public final TextView likesText;
    @NonNull
    public final LinearLayout commentsRow;
    @NonNull
    public final TextView commentsText;
    @NonNull
    public final LinearLayout abosRow;
    @NonNull
    public final TextView abosText;
    @NonNull
    public final LinearLayout othersRow;
    @NonNull
    public final TextView othersText;

    /**
     * Lookups run on the container, so only views inside the included popup are found; an id
     * missing there leaves its field null.
     */
    private HomeActivityPopupBinding(@NonNull FrameLayout container) {
        this.container = container;
        this.card = container.findViewById(R.id.popupCard);
        this.likesRow = container.findViewById(R.id.popupLikesRow);
        this.likesText = container.findViewById(R.id.popupLikesText);
        this.commentsRow = container.findViewById(R.id.popupCommentsRow);
        this.commentsText = container.findViewById(R.id.popupCommentsText);
        this.abosRow = container.findViewById(R.id.popupAbosRow);
        this.abosText = container.findViewById(R.id.popupAbosText);
        this.othersRow = container.findViewById(R.id.popupOthersRow);
        this.othersText = container.findViewById(R.id.popupOthersText);
    }

    /** Binds the popup's views below its root, the included layout's top view. */
    @NonNull
    public static HomeActivityPopupBinding bind(@NonNull View root) {
        // A null root passes the cast and then fails with NullPointerException at the
        // constructor's first lookup.
        return new HomeActivityPopupBinding((FrameLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }
}
