/*
 * Holds the views of a profile screen that combines profile details, save and cancel buttons,
 * three checkboxes, an avatar, and a message area with emoji-aware text inputs and an emoji popup
 * layout. The constructor receives every view already resolved and stores them in final fields in
 * parameter order. getRoot returns the RelativeLayout root. The class does no lookup, so the
 * caller decides which inflated view fills each field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sylavio.emojiview.view.AXEmojiEditText;
import com.sylavio.emojiview.view.AXEmojiPopupLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileEmojiBinding implements ViewBinding {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final TextView nameText;
    @NonNull public final TextView statusText;
    @NonNull public final LinearLayout detailsLayout;
    @NonNull public final LinearLayout actionsLayout;
    @NonNull public final Button saveButton;
    @NonNull public final Button cancelButton;
    @NonNull public final CheckBox notifyCheckBox;
    @NonNull public final CircleImageView avatarImage;
    @NonNull public final ImageButton emojiButton;
    @NonNull public final ImageButton sendButton;
    /**
     * This field is typed as the library's AXEmojiPopupLayout, so callers get that class's methods
     * directly without casting.
     */
    @NonNull public final AXEmojiPopupLayout emojiPopup;
    @NonNull public final ImageButton attachButton;
    /**
     * messageInput and captionInput share the AXEmojiEditText type and follow each other in the
     * constructor, so their order is easy to swap without a compile error.
     */
    @NonNull public final AXEmojiEditText messageInput;
    @NonNull public final AXEmojiEditText captionInput;
    @NonNull public final CheckBox pinCheckBox;
    @NonNull public final ImageView thumbnailImage;
    @NonNull public final CheckBox muteCheckBox;
    @NonNull public final LinearLayout panelLayout;
    @NonNull public final ScrollView scrollView;
    @NonNull public final TextView footerText;
    @NonNull public final LinearLayout leftColumn;
    @NonNull public final LinearLayout rightColumn;

    /**
     * Takes twenty-three views in field order. Many share a type (five LinearLayouts, three
     * CheckBoxes, three ImageButtons and three TextViews), so a shifted argument still compiles
     * and only shows up at runtime as the wrong view in a field.
     */
    public ProfileEmojiBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameText,
            @NonNull TextView statusText, @NonNull LinearLayout detailsLayout,
            @NonNull LinearLayout actionsLayout, @NonNull Button saveButton,
            @NonNull Button cancelButton, @NonNull CheckBox notifyCheckBox,
            @NonNull CircleImageView avatarImage, @NonNull ImageButton emojiButton,
            @NonNull ImageButton sendButton, @NonNull AXEmojiPopupLayout emojiPopup,
            @NonNull ImageButton attachButton, @NonNull AXEmojiEditText messageInput,
            @NonNull AXEmojiEditText captionInput, @NonNull CheckBox pinCheckBox,
            @NonNull ImageView thumbnailImage, @NonNull CheckBox muteCheckBox,
            @NonNull LinearLayout panelLayout, @NonNull ScrollView scrollView,
            @NonNull TextView footerText, @NonNull LinearLayout leftColumn,
            @NonNull LinearLayout rightColumn) {
        this.rootLayout = rootView;
        this.nameText = nameText;
        this.statusText = statusText;
        this.detailsLayout = detailsLayout;
        this.actionsLayout = actionsLayout;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.notifyCheckBox = notifyCheckBox;
        this.avatarImage = avatarImage;
        this.emojiButton = emojiButton;
        this.sendButton = sendButton;
        this.emojiPopup = emojiPopup;
        this.attachButton = attachButton;
        this.messageInput = messageInput;
        this.captionInput = captionInput;
        this.pinCheckBox = pinCheckBox;
        this.thumbnailImage = thumbnailImage;
        this.muteCheckBox = muteCheckBox;
        this.panelLayout = panelLayout;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Only the root is exposed through the ViewBinding interface; every other view is reached
        // through the public fields.
        return rootLayout;
    }
}
