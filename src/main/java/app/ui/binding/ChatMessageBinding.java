package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sylavio.emojiview.view.AXEmojiEditText;
import com.sylavio.emojiview.view.AXEmojiPopupLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a chat layout that uses emoji input and popup views from AXEmoji, a ShapeableImageView and
 * a CircleImageView. Its root is a LinearLayout.
 */
public final class ChatMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final AXEmojiEditText messageInput;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageButton micButton;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final LinearLayout mediaLayout;

  @NonNull
  public final ImageButton emojiButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final AXEmojiPopupLayout emojiPopup;

  @NonNull
  public final TextSwitcher primarySwitcher;

  @NonNull
  public final TextSwitcher secondarySwitcher;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SwitchMaterial optionSwitch;

  /**
   * The twenty-five parameters are in a different order from the fields. Many share a type, such
   * as ImageButton, LinearLayout, TextSwitcher, EditText and View, so a misordered call compiles
   * but binds the wrong views. messageInput comes right after the root.
   */
  public ChatMessageBinding(@NonNull LinearLayout rootView, @NonNull AXEmojiEditText messageInput,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView timeText,
      @NonNull LinearLayout actionsLayout, @NonNull ImageButton attachButton,
      @NonNull TextSwitcher primarySwitcher, @NonNull TextSwitcher secondarySwitcher,
      @NonNull TextView infoText, @NonNull ImageButton micButton, @NonNull View topDivider,
      @NonNull ImageButton sendButton, @NonNull AXEmojiPopupLayout emojiPopup,
      @NonNull ImageButton emojiButton, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull View bottomDivider,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout extraLayout,
      @NonNull Button actionButton, @NonNull RelativeLayout contentLayout,
      @NonNull CircleImageView profileImage, @NonNull LinearLayout mediaLayout,
      @NonNull SwitchMaterial optionSwitch, @NonNull ImageView badgeImage) {
    // Every argument is stored under the field of the same name, so all twenty-five views are
    // reachable.
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.actionsLayout = actionsLayout;
    this.badgeImage = badgeImage;
    this.messageInput = messageInput;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.micButton = micButton;
    this.sendButton = sendButton;
    this.avatarImage = avatarImage;
    this.extraLayout = extraLayout;
    this.mediaLayout = mediaLayout;
    this.emojiButton = emojiButton;
    this.timeText = timeText;
    this.profileImage = profileImage;
    this.emojiPopup = emojiPopup;
    this.primarySwitcher = primarySwitcher;
    this.secondarySwitcher = secondarySwitcher;
    this.infoText = infoText;
    this.topDivider = topDivider;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.bottomDivider = bottomDivider;
    this.optionSwitch = optionSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayout root passed first to the constructor.
    return rootView;
  }
}
