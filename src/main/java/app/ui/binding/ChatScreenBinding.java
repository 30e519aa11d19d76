/*
 * Gathers the sixty-one views of a chat screen into public final fields, so callers reach each
 * widget through a field. The constructor takes every view as a positional argument and copies it
 * once into the matching field; nothing is read, changed or listened to here. getRoot returns the
 * RelativeLayout passed first, which is the view a caller attaches to a window or parent. The mix
 * of platform widgets, Material image views, a RecyclerView and emoji-related custom views means
 * the class only compiles with those libraries on the classpath.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylavio.emojiview.view.AXEmojiPopupLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.evrovan.media.odomamedia.utils.android.EditTextGIF;
import com.luolc.emojirain.EmojiRainLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Main chat screen with message list and input.
 */
public final class ChatScreenBinding implements ViewBinding {
    /**
     * This is separate from mainLayout and bottomLayout further down, and only this one is
     * returned by getRoot.
     */
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final LinearLayout inputLayout;
    @NonNull public final ImageView avatarImage;
    @NonNull public final TextView nameText;
    @NonNull public final LinearLayout actionLayout;
    /**
     * The progress bar is held only as a reference; showing or hiding it is left entirely to
     * callers.
     */
    @NonNull public final ProgressBar progressBar;
    /**
     * This is one of eleven ImageButton fields, with emojiButton, attachButton, cameraButton,
     * micButton, overlayButton and buttonA to buttonE. Putting listeners on the right one depends
     * on the constructor having received them in the right order.
     */
    @NonNull public final ImageButton sendButton;
    /**
     * buttonOne, buttonTwo and buttonThree are plain Buttons, separate from the ImageButton
     * fields, and since Button extends TextView their text can be set directly.
     */
    @NonNull public final Button buttonOne;
    @NonNull public final Button buttonTwo;
    @NonNull public final Button buttonThree;
    @NonNull public final LinearLayout optionLayout;
    @NonNull public final ImageView thumbImage;
    @NonNull public final LinearLayout mediaLayout;
    /**
     * Declared as a bare View, so only View methods such as setVisibility are available without a
     * cast; the same holds for secondDivider.
     */
    @NonNull public final View dividerView;
    @NonNull public final ImageView imageOne;
    @NonNull public final ImageView imageTwo;
    @NonNull public final ImageView imageThree;
    @NonNull public final TextView captionText;
    /**
     * Typed as EditTextGIF rather than a platform widget, so any code touching this field needs
     * that type's library on the classpath.
     */
    @NonNull public final EditTextGIF gifEditText;
    @NonNull public final RelativeLayout gifLayout;
    @NonNull public final ImageButton emojiButton;
    /**
     * The emoji popup and the emoji rain field below are custom layout types. They are held like
     * every other field, and this class does no setup on them.
     */
    @NonNull public final AXEmojiPopupLayout emojiPopup;
    @NonNull public final TextView timeText;
    @NonNull public final TextView dateText;
    @NonNull public final LinearLayout infoLayout;
    @NonNull public final TextView statusText;
    @NonNull public final ImageButton attachButton;
    @NonNull public final EmojiRainLayout emojiRain;
    @NonNull public final TextView hintText;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final TextView labelText;
    @NonNull public final TextView subtitleText;
    @NonNull public final LinearLayout leftRowLayout;
    @NonNull public final LinearLayout rightRowLayout;
    /**
     * shapeAvatar and circleAvatar are separate image views of different library types, and both
     * are distinct from avatarImage; setting an image on one leaves the others as they were.
     */
    @NonNull public final ShapeableImageView shapeAvatar;
    @NonNull public final ImageButton cameraButton;
    @NonNull public final RelativeLayout mainLayout;
    @NonNull public final TextView titleText;
    @NonNull public final ImageButton micButton;
    @NonNull public final TextView counterText;
    @NonNull public final View secondDivider;
    @NonNull public final RelativeLayout bottomLayout;
    @NonNull public final CircleImageView circleAvatar;
    /**
     * Held without an adapter or layout manager; a RecyclerView lays out no items until the caller
     * sets both.
     */
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView emptyText;
    @NonNull public final RelativeLayout listFooterLayout;
    @NonNull public final ImageButton buttonA;
    @NonNull public final ImageButton buttonB;
    @NonNull public final ImageButton buttonC;
    @NonNull public final ImageButton buttonD;
    /**
     * A TextSwitcher animates between two child TextViews when its text changes. It needs those
     * children, or a view factory, before setText is called.
     */
    @NonNull public final TextSwitcher textSwitcher;
    @NonNull public final ImageButton buttonE;
    @NonNull public final RelativeLayout overlayLayout;
    @NonNull public final TextView overlayText;
    @NonNull public final ImageView overlayImage;
    @NonNull public final ImageButton overlayButton;
    @NonNull public final TextView overlayLabel;
    @NonNull public final ImageView overlayIcon;
    /**
     * layoutG, layoutH and layoutI join rootLayout, gifLayout, mainLayout, bottomLayout,
     * listFooterLayout and overlayLayout as RelativeLayouts. Nine share that type in all, so
     * positional mistakes among them compile.
     */
    @NonNull public final RelativeLayout layoutG;
    @NonNull public final RelativeLayout layoutH;
    @NonNull public final RelativeLayout layoutI;

    /**
     * Sixty-one arguments are bound strictly by position, in the same order as the field
     * declarations. Java checks only types, so two same-typed views passed the wrong way round,
     * say timeText and dateText, compile and bind each field to the other's view.
     */
    public ChatScreenBinding(@NonNull RelativeLayout rootLayout,
                             @NonNull LinearLayout inputLayout,
                             @NonNull ImageView avatarImage,
                             @NonNull TextView nameText,
                             @NonNull LinearLayout actionLayout,
                             @NonNull ProgressBar progressBar,
                             @NonNull ImageButton sendButton,
                             @NonNull Button buttonOne,
                             @NonNull Button buttonTwo,
                             @NonNull Button buttonThree,
                             @NonNull LinearLayout optionLayout,
                             @NonNull ImageView thumbImage,
                             @NonNull LinearLayout mediaLayout,
                             @NonNull View dividerView,
                             @NonNull ImageView imageOne,
                             @NonNull ImageView imageTwo,
                             @NonNull ImageView imageThree,
                             @NonNull TextView captionText,
                             @NonNull EditTextGIF gifEditText,
                             @NonNull RelativeLayout gifLayout,
                             @NonNull ImageButton emojiButton,
                             @NonNull AXEmojiPopupLayout emojiPopup,
                             @NonNull TextView timeText,
                             @NonNull TextView dateText,
                             @NonNull LinearLayout infoLayout,
                             @NonNull TextView statusText,
                             @NonNull ImageButton attachButton,
                             @NonNull EmojiRainLayout emojiRain,
                             @NonNull TextView hintText,
                             @NonNull LinearLayout footerLayout,
                             @NonNull TextView labelText,
                             @NonNull TextView subtitleText,
                             @NonNull LinearLayout leftRowLayout,
                             @NonNull LinearLayout rightRowLayout,
                             @NonNull ShapeableImageView shapeAvatar,
                             @NonNull ImageButton cameraButton,
                             @NonNull RelativeLayout mainLayout,
                             @NonNull TextView titleText,
                             @NonNull ImageButton micButton,
                             @NonNull TextView counterText,
                             @NonNull View secondDivider,
                             @NonNull RelativeLayout bottomLayout,
                             @NonNull CircleImageView circleAvatar,
                             @NonNull RecyclerView recyclerView,
                             @NonNull TextView emptyText,
                             @NonNull RelativeLayout listFooterLayout,
                             @NonNull ImageButton buttonA,
                             @NonNull ImageButton buttonB,
                             @NonNull ImageButton buttonC,
                             @NonNull ImageButton buttonD,
                             @NonNull TextSwitcher textSwitcher,
                             @NonNull ImageButton buttonE,
                             @NonNull RelativeLayout overlayLayout,
                             @NonNull TextView overlayText,
                             @NonNull ImageView overlayImage,
                             @NonNull ImageButton overlayButton,
                             @NonNull TextView overlayLabel,
                             @NonNull ImageView overlayIcon,
                             @NonNull RelativeLayout layoutG,
                             @NonNull RelativeLayout layoutH,
                             @NonNull RelativeLayout layoutI) {
        // @NonNull on each parameter is an annotation for lint and null analysis, and nothing here
        // checks it at run time. A null argument is stored as is and fails only when a caller uses
        // that field.
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.actionLayout = actionLayout;
        this.progressBar = progressBar;
        this.sendButton = sendButton;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.optionLayout = optionLayout;
        this.thumbImage = thumbImage;
        this.mediaLayout = mediaLayout;
        this.dividerView = dividerView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.captionText = captionText;
        this.gifEditText = gifEditText;
        this.gifLayout = gifLayout;
        this.emojiButton = emojiButton;
        this.emojiPopup = emojiPopup;
        this.timeText = timeText;
        this.dateText = dateText;
        this.infoLayout = infoLayout;
        this.statusText = statusText;
        this.attachButton = attachButton;
        this.emojiRain = emojiRain;
        this.hintText = hintText;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.leftRowLayout = leftRowLayout;
        this.rightRowLayout = rightRowLayout;
        this.shapeAvatar = shapeAvatar;
        this.cameraButton = cameraButton;
        this.mainLayout = mainLayout;
        this.titleText = titleText;
        this.micButton = micButton;
        this.counterText = counterText;
        this.secondDivider = secondDivider;
        this.bottomLayout = bottomLayout;
        this.circleAvatar = circleAvatar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.listFooterLayout = listFooterLayout;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.buttonC = buttonC;
        this.buttonD = buttonD;
        this.textSwitcher = textSwitcher;
        this.buttonE = buttonE;
        this.overlayLayout = overlayLayout;
        this.overlayText = overlayText;
        this.overlayImage = overlayImage;
        this.overlayButton = overlayButton;
        this.overlayLabel = overlayLabel;
        this.overlayIcon = overlayIcon;
        this.layoutG = layoutG;
        this.layoutH = layoutH;
        // Every field is final and set exactly once, so after this line the binding always points
        // at the same views; a new layout needs a new binding object.
        this.layoutI = layoutI;
    }

    /**
     * Overrides the single method that ViewBinding declares.
     */
    @Override
    @NonNull
    public View getRoot() {
        // The declared return type is View, so callers needing RelativeLayout methods should read
        // rootLayout rather than casting this result.
        return rootLayout;
    }
}
