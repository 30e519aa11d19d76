/*
 * Keeps references to a screen built around an EmojiRainLayout: a toolbar with a back button, a
 * title, a RecyclerView list with an empty-state text, a bottom sheet and a rain button. Views are
 * passed in already found and stored in final fields, and getRoot returns the outer FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.luolc.emojirain.EmojiRainLayout;

public final class EmojiRainBinding implements ViewBinding {
    @NonNull public final FrameLayout rootFrame;
    @NonNull public final ImageButton backButton;
    @NonNull public final Toolbar toolbar;
    @NonNull public final LinearLayout toolbarContainer;
    @NonNull public final View divider;
    @NonNull public final TextView emptyText;
    @NonNull public final EmojiRainLayout emojiRainLayout;
    @NonNull public final ImageButton rainButton;
    @NonNull public final LinearLayout bottomSheet;
    @NonNull public final RecyclerView listView;
    @NonNull public final TextView titleText;
    @NonNull public final LinearLayout contentLayout;

    /**
     * The toolbar comes last in the parameter list although it is the third field declared. With
     * several LinearLayout, ImageButton and TextView parameters, a positional mix-up compiles
     * without error and only shows at runtime.
     */
    public EmojiRainBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton,
            @NonNull LinearLayout toolbarContainer, @NonNull TextView emptyText,
            @NonNull View divider, @NonNull LinearLayout bottomSheet,
            @NonNull ImageButton rainButton, @NonNull EmojiRainLayout emojiRainLayout,
            @NonNull LinearLayout contentLayout, @NonNull RecyclerView listView,
            @NonNull TextView titleText, @NonNull Toolbar toolbar) {
        this.rootFrame = rootView;
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.divider = divider;
        this.emptyText = emptyText;
        this.emojiRainLayout = emojiRainLayout;
        this.rainButton = rainButton;
        this.bottomSheet = bottomSheet;
        this.listView = listView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the FrameLayout received as rootView; none of the other fields are consulted.
        return rootFrame;
    }
}
