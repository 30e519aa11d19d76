/*
 * Inflates the activity_post layout, finds twenty-four required child views by ID and wraps them
 * in one object whose public fields expose them, several under more than one name. inflate runs
 * the lookups in a fixed order; the first view not found ends the chain and becomes a
 * NullPointerException carrying that ID's resource name, so no partly filled binding comes out of
 * it. After construction, inflate replaces profileImage with a separate lookup. That one field
 * therefore differs between a binding from inflate and one made by calling the constructor
 * directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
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
import androidx.viewbinding.ViewBindings;

import com.evrovan.nnkphbs.patriots.R;
import com.sylavio.emojiview.view.AXEmojiEditText;
import com.sylavio.emojiview.view.AXEmojiPopupLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Same object as postTextInput and postInput, so text or listeners set through any one of the
   * three names are seen through the others.
   */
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

  /**
   * Filled from the constructor's profileImage parameter, which inflate finds under
   * R.id.repostThumbnail; postImage points at this same view.
   */
  @NonNull
  public final CircleImageView repostThumbnail;

  @NonNull
  public final AXEmojiPopupLayout emojiPopup;

  /**
   * Stored from primarySwitcher, the view found under R.id.titleSwitcher; subtitleSwitcher
   * likewise comes from secondarySwitcher.
   */
  @NonNull
  public final TextSwitcher titleSwitcher;

  @NonNull
  public final TextSwitcher subtitleSwitcher;

  /**
   * Comes from the infoText parameter, looked up under R.id.nameText.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Comes from the topDivider parameter and is typed only as View, so any widget carrying ID
   * separatorView passes the check.
   */
  @NonNull
  public final View separatorView;

  /**
   * Comes from the firstInput parameter and is the same object as extraTextInput.
   */
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  /**
   * Comes from the bottomDivider parameter, looked up under R.id.progressView, and typed as plain
   * View.
   */
  @NonNull
  public final View progressView;

  /**
   * Holds a SwitchMaterial, taken from the optionSwitch parameter and looked up under
   * R.id.sensitiveContentCheckBox.
   */
  @NonNull
  public final SwitchMaterial sensitiveContentCheckBox;

  /** The post text input again, under the names the upload listeners read. */
  @NonNull
  public final AXEmojiEditText postTextInput;
  @NonNull
  public final AXEmojiEditText postInput;
  /** The first extra input again, as PostSubmitListener reads it. */
  @NonNull
  public final EditText extraTextInput;
  /** The repost thumbnail again, as the repost image loader reads it. */
  @NonNull
  public final CircleImageView postImage;
  /** The writer's avatar, as the writer's avatar loader reads it (a view of its own, beside the repost's picture). */
  @NonNull
  public CircleImageView profileImage;
  /**
   * Parameter names and order differ from the fields. primarySwitcher, secondarySwitcher,
   * infoText, topDivider, bottomDivider, firstInput, secondInput, profileImage and optionSwitch
   * land in fields with other names, and messageInput, firstInput and profileImage each fill more
   * than one field. Positional callers must follow this list.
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
    // The profileImage argument fills repostThumbnail, postImage and profileImage; inflate later
    // overwrites only profileImage.
    this.repostThumbnail = profileImage;
    this.emojiPopup = emojiPopup;
    this.titleSwitcher = primarySwitcher;
    this.subtitleSwitcher = secondarySwitcher;
    this.nameText = infoText;
    this.separatorView = topDivider;
    this.firstEditText = firstInput;
    this.secondEditText = secondInput;
    this.progressView = bottomDivider;
    this.sensitiveContentCheckBox = optionSwitch;
    this.postTextInput = messageInput;
    this.postInput = messageInput;
    this.extraTextInput = firstInput;
    this.postImage = profileImage;
    // profileImage is the only field not declared final, which is what lets inflate reassign it
    // after the constructor returns.
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns a binding over a freshly inflated activity_post tree that is not attached to any
   * parent; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without attaching, so the parent (if any) only supplies layout params.
    View rootView = inflater.inflate(R.layout.activity_post, null, false);
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that is missing.
    missingId: {
      id = R.id.messageInput;
      AXEmojiEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      // Leaving the labelled block skips construction and falls through to the exception after it.
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.attachButton;
      ImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.titleSwitcher;
      TextSwitcher primarySwitcher = ViewBindings.findChildViewById(rootView, id);
      if (primarySwitcher == null) {
        break missingId;
      }

      id = R.id.subtitleSwitcher;
      TextSwitcher secondarySwitcher = ViewBindings.findChildViewById(rootView, id);
      if (secondarySwitcher == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.micButton;
      ImageButton micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.emojiPopup;
      AXEmojiPopupLayout emojiPopup = ViewBindings.findChildViewById(rootView, id);
      if (emojiPopup == null) {
        break missingId;
      }

      id = R.id.emojiButton;
      ImageButton emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.progressView;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.repostThumbnail;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.mediaLayout;
      LinearLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.sensitiveContentCheckBox;
      SwitchMaterial optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The cast requires activity_post's top view to be a LinearLayout; any other root passes
      // every lookup and then fails here with ClassCastException rather than the missing-view
      // exception.
      ChatMessageBinding binding = new ChatMessageBinding((LinearLayout) rootView, messageInput, avatarImage, timeText,
          actionsLayout, attachButton, primarySwitcher, secondarySwitcher, infoText, micButton,
          topDivider, sendButton, emojiPopup, emojiButton, firstInput, secondInput, bottomDivider,
          headerLayout, extraLayout, actionButton, contentLayout, profileImage, mediaLayout,
          optionSwitch, badgeImage);
      // Replaces the constructor's value with whatever findViewById returns for R.id.writerAvatar,
      // searching the root and its whole tree. This lookup is not among the required checks above,
      // so its absence raises no exception here.
      binding.profileImage = rootView.findViewById(R.id.writerAvatar);
      return binding;
    }
    // Example: if messageInput through sendButton are all found but emojiPopup is absent, id still
    // holds R.id.emojiPopup when the block is left. The message then ends with that ID's full
    // resource name in package:id/entry form, and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
