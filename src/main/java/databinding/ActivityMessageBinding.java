/*
 * Binds the chat screen's layout to typed fields. inflate builds the view tree, finds each
 * required child by id in a fixed order, and passes the results to the constructor, which stores
 * them unchanged. A missing child stops the search and throws, so inflate never returns a binding
 * with a null field. Seven fields get no lookup of their own and reuse a found view or the root,
 * so writing through one of those names changes what the other name shows. getRoot returns the
 * inflated top-level layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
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
import androidx.viewbinding.ViewBindings;

import com.evrovan.media.odomamedia.utils.android.EditTextGIF;
import com.evrovan.nnkphbs.patriots.R;
import com.luolc.emojirain.EmojiRainLayout;
import com.sylavio.emojiview.view.AXEmojiPopupLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.activity_message, the chat screen of MessageActivity and the listeners
 * that read its binding. chatRootLayout is the root itself; messageInput, titleView and statusText
 * are the input, the name and the last-seen line, and avatarView and newMessagesCountText the
 * header picture, under the names those listeners read.
 */
public final class ActivityMessageBinding implements ViewBinding {
  /**
   * The inflated top-level layout that getRoot returns; inflate stores this same object in
   * chatRootLayout as well.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton addImageButton;

  @NonNull
  public final TextView askBlockBlock;

  /**
   * Not looked up by its own id: inflate passes the profileImage view here. This field,
   * profileImage and newMessagesCountText are therefore one CircleImageView, and an image loaded
   * into any of them shows under all three names.
   */
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView askBlockDmSettings;

  @NonNull
  public final TextView askBlockFine;

  @NonNull
  public final LinearLayout askBlockWrapper;

  @NonNull
  public final TextView blockedUnblockbutton;

  @NonNull
  public final LinearLayout blockedUnblockbuttonWrapper;

  /**
   * Typed as plain View, so any view class in the layout under this id satisfies the lookup's
   * cast.
   */
  @NonNull
  public final View bottomBoxDivBar;

  @NonNull
  public final ImageButton cancelMessageImage;

  @NonNull
  public final ImageButton cancelReply;

  @NonNull
  public final ImageView chatBackgroundImage;

  @NonNull
  public final ImageView chatImage;

  /**
   * Set to the same root object as rootView, cast to RelativeLayout; it is never searched for by
   * id.
   */
  @NonNull
  public final RelativeLayout chatRootLayout;

  @NonNull
  public final TextView datumsanzeigeOnscroll;

  /**
   * Also stored in messageInput, so both names reach the same input view and its text.
   */
  @NonNull
  public final EditTextGIF editText;

  @NonNull
  public final ImageButton emojiButton;

  @NonNull
  public final AXEmojiPopupLayout emojiPopupLayout;

  @NonNull
  public final TextView emojirainHint;

  @NonNull
  public final TextView emojirainHintOtherIsSeeing;

  @NonNull
  public final TextView endtoendEncryptedHint;

  @NonNull
  public final TextView fadedInView;

  @NonNull
  public final TextView fadedOutView;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final ImageButton goBack;

  /**
   * Found under the id group_emoji_container, whose spelling differs from this field's name.
   */
  @NonNull
  public final EmojiRainLayout groupEmojiContainer;

  @NonNull
  public final TextView hideThisGCButton;

  /**
   * Plain View like bottomBoxDivBar and longPressOverlay, so the cast for this lookup cannot fail.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final LinearLayout isTypingHint;

  @NonNull
  public final TextView isTypingText;

  @NonNull
  public final TextView lastseen;

  @NonNull
  public final TextView leaveGCButton;

  @NonNull
  public final LinearLayout leaveGlobalChatButtonWrapper;

  @NonNull
  public final TextView longPressHint;

  @NonNull
  public final View longPressOverlay;

  @NonNull
  public final LinearLayout messageActivityBottom;

  @NonNull
  public final ImageView messageImagePreview;

  /**
   * Receives the editText view from inflate rather than a lookup of its own.
   */
  @NonNull
  public final EditTextGIF messageInput;

  @NonNull
  public final ImageButton muteOptions;

  @NonNull
  public final LinearLayout namestuffWrapper;

  @NonNull
  public final TextView newMessagesCameIn;

  /**
   * Declared as a CircleImageView and filled with the profileImage view, so it holds the header
   * picture and not a separate widget.
   */
  @NonNull
  public final CircleImageView newMessagesCountText;

  @NonNull
  public final ImageView noMessagesYetGif;

  @NonNull
  public final TextView noMessagesYetText;

  @NonNull
  public final LinearLayout noMessagesYetWrapper;

  @NonNull
  public final ImageButton options;

  @NonNull
  public final TextView pinnedMessagPreview;

  @NonNull
  public final LinearLayout pinnedMessageWrapper;

  @NonNull
  public final TextView previewText;

  /**
   * The header picture that e's kind 5 loads the app logo into through MessageActivity's binding.
   * avatarView and newMessagesCountText point at this same view, so that load shows under all
   * three names.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView replyMessage;

  @NonNull
  public final LinearLayout replyWrapper;

  /**
   * Found under the id scrollbottom_button, with an underscore that the field name drops.
   */
  @NonNull
  public final ImageButton scrollbottomButton;

  @NonNull
  public final ImageButton selectButtonCopy;

  @NonNull
  public final ImageButton selectButtonForward;

  @NonNull
  public final ImageButton selectButtonSelect;

  /**
   * A TextSwitcher holds two child views and swaps to the other one each time its text is set
   * through setText.
   */
  @NonNull
  public final TextSwitcher selectedCount;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final RelativeLayout sendImgWrapper;

  @NonNull
  public final TextView sendMediaPreviewText;

  /**
   * Filled with the lastseen view, so text written here replaces the last-seen line, and the
   * reverse.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Filled with the fullname view; both names set the same header text.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageButton unpinMessage;

  @NonNull
  public final ImageButton unselectAll;

  @NonNull
  public final TextView userBlockedInfo;

  @NonNull
  public final ImageView videoIndicator;

  @NonNull
  public final LinearLayout wrapperInfoBar;

  @NonNull
  public final LinearLayout wrapperSelectBar;

  public ActivityMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addImageButton, @NonNull TextView askBlockBlock,
      @NonNull CircleImageView avatarView, @NonNull TextView askBlockDmSettings,
      @NonNull TextView askBlockFine, @NonNull LinearLayout askBlockWrapper,
      @NonNull TextView blockedUnblockbutton, @NonNull LinearLayout blockedUnblockbuttonWrapper,
      @NonNull View bottomBoxDivBar, @NonNull ImageButton cancelMessageImage,
      @NonNull ImageButton cancelReply, @NonNull ImageView chatBackgroundImage,
      @NonNull ImageView chatImage, @NonNull RelativeLayout chatRootLayout,
      @NonNull TextView datumsanzeigeOnscroll, @NonNull EditTextGIF editText,
      @NonNull ImageButton emojiButton, @NonNull AXEmojiPopupLayout emojiPopupLayout,
      @NonNull TextView emojirainHint, @NonNull TextView emojirainHintOtherIsSeeing,
      @NonNull TextView endtoendEncryptedHint, @NonNull TextView fadedInView,
      @NonNull TextView fadedOutView, @NonNull TextView fullname, @NonNull ImageButton goBack,
      @NonNull EmojiRainLayout groupEmojiContainer, @NonNull TextView hideThisGCButton,
      @NonNull View indicatorView, @NonNull LinearLayout isTypingHint,
      @NonNull TextView isTypingText, @NonNull TextView lastseen, @NonNull TextView leaveGCButton,
      @NonNull LinearLayout leaveGlobalChatButtonWrapper, @NonNull TextView longPressHint,
      @NonNull View longPressOverlay, @NonNull LinearLayout messageActivityBottom,
      @NonNull ImageView messageImagePreview, @NonNull EditTextGIF messageInput,
      @NonNull ImageButton muteOptions, @NonNull LinearLayout namestuffWrapper,
      @NonNull TextView newMessagesCameIn, @NonNull CircleImageView newMessagesCountText,
      @NonNull ImageView noMessagesYetGif, @NonNull TextView noMessagesYetText,
      @NonNull LinearLayout noMessagesYetWrapper, @NonNull ImageButton options,
      @NonNull TextView pinnedMessagPreview, @NonNull LinearLayout pinnedMessageWrapper,
      @NonNull TextView previewText, @NonNull CircleImageView profileImage,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView replyMessage, @NonNull LinearLayout replyWrapper,
      @NonNull ImageButton scrollbottomButton, @NonNull ImageButton selectButtonCopy,
      @NonNull ImageButton selectButtonForward, @NonNull ImageButton selectButtonSelect,
      @NonNull TextSwitcher selectedCount, @NonNull ImageButton sendButton,
      @NonNull RelativeLayout sendImgWrapper, @NonNull TextView sendMediaPreviewText,
      @NonNull TextView statusText, @NonNull TextView titleView, @NonNull ImageButton unpinMessage,
      @NonNull ImageButton unselectAll, @NonNull TextView userBlockedInfo,
      @NonNull ImageView videoIndicator, @NonNull LinearLayout wrapperInfoBar,
      @NonNull LinearLayout wrapperSelectBar) {
    this.rootView = rootView;
    this.addImageButton = addImageButton;
    this.askBlockBlock = askBlockBlock;
    this.avatarView = avatarView;
    this.askBlockDmSettings = askBlockDmSettings;
    this.askBlockFine = askBlockFine;
    this.askBlockWrapper = askBlockWrapper;
    this.blockedUnblockbutton = blockedUnblockbutton;
    this.blockedUnblockbuttonWrapper = blockedUnblockbuttonWrapper;
    this.bottomBoxDivBar = bottomBoxDivBar;
    this.cancelMessageImage = cancelMessageImage;
    this.cancelReply = cancelReply;
    this.chatBackgroundImage = chatBackgroundImage;
    this.chatImage = chatImage;
    // Every field is final, so the root shared with rootView stays shared for the binding's whole
    // life.
    this.chatRootLayout = chatRootLayout;
    this.datumsanzeigeOnscroll = datumsanzeigeOnscroll;
    this.editText = editText;
    this.emojiButton = emojiButton;
    this.emojiPopupLayout = emojiPopupLayout;
    this.emojirainHint = emojirainHint;
    this.emojirainHintOtherIsSeeing = emojirainHintOtherIsSeeing;
    this.endtoendEncryptedHint = endtoendEncryptedHint;
    this.fadedInView = fadedInView;
    this.fadedOutView = fadedOutView;
    this.fullname = fullname;
    this.goBack = goBack;
    this.groupEmojiContainer = groupEmojiContainer;
    this.hideThisGCButton = hideThisGCButton;
    this.indicatorView = indicatorView;
    this.isTypingHint = isTypingHint;
    this.isTypingText = isTypingText;
    this.lastseen = lastseen;
    this.leaveGCButton = leaveGCButton;
    this.leaveGlobalChatButtonWrapper = leaveGlobalChatButtonWrapper;
    this.longPressHint = longPressHint;
    this.longPressOverlay = longPressOverlay;
    this.messageActivityBottom = messageActivityBottom;
    this.messageImagePreview = messageImagePreview;
    this.messageInput = messageInput;
    this.muteOptions = muteOptions;
    this.namestuffWrapper = namestuffWrapper;
    this.newMessagesCameIn = newMessagesCameIn;
    this.newMessagesCountText = newMessagesCountText;
    this.noMessagesYetGif = noMessagesYetGif;
    this.noMessagesYetText = noMessagesYetText;
    this.noMessagesYetWrapper = noMessagesYetWrapper;
    this.options = options;
    this.pinnedMessagPreview = pinnedMessagPreview;
    this.pinnedMessageWrapper = pinnedMessageWrapper;
    this.previewText = previewText;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.replyMessage = replyMessage;
    this.replyWrapper = replyWrapper;
    this.scrollbottomButton = scrollbottomButton;
    this.selectButtonCopy = selectButtonCopy;
    this.selectButtonForward = selectButtonForward;
    this.selectButtonSelect = selectButtonSelect;
    this.selectedCount = selectedCount;
    this.sendButton = sendButton;
    this.sendImgWrapper = sendImgWrapper;
    this.sendMediaPreviewText = sendMediaPreviewText;
    this.statusText = statusText;
    this.titleView = titleView;
    this.unpinMessage = unpinMessage;
    this.unselectAll = unselectAll;
    this.userBlockedInfo = userBlockedInfo;
    this.videoIndicator = videoIndicator;
    this.wrapperInfoBar = wrapperInfoBar;
    this.wrapperSelectBar = wrapperSelectBar;
  }

  /**
   * Returns the object passed as the first constructor argument. The narrowed RelativeLayout
   * return type lets callers skip a cast, and after inflate this is also chatRootLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a fresh view tree on every call, so two calls give two unrelated bindings. Each of the
   * 64 lookups must succeed before the constructor runs. The result has no parent, so the caller
   * must attach getRoot to a window or container before anything shows.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without attaching, so the parent (if any) only supplies layout params.
    View rootView = inflater.inflate(R.layout.activity_message, null, false);
    // Declared outside the labeled block so the throw after it can still read which id failed; the
    // found views are locals inside the block and go out of scope at its end.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that is missing.
    missingId: {
      // The lookups run in this fixed order, so when several views are missing only the first one
      // reached is reported. For example, with both goBack and sendButton absent, the message
      // names goBack.
      id = R.id.addImageButton;
      // findChildViewById searches below the root and casts the match to the declared type without
      // checking it. A view of another class under this id throws ClassCastException here instead
      // of taking the missing-view path.
      ImageButton addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        // Leaves the block at once, skipping every later lookup and the return, and lands on the
        // throw that follows the block.
        break missingId;
      }

      id = R.id.askBlockBlock;
      TextView askBlockBlock = ViewBindings.findChildViewById(rootView, id);
      if (askBlockBlock == null) {
        break missingId;
      }

      id = R.id.askBlockDmSettings;
      TextView askBlockDmSettings = ViewBindings.findChildViewById(rootView, id);
      if (askBlockDmSettings == null) {
        break missingId;
      }

      id = R.id.askBlockFine;
      TextView askBlockFine = ViewBindings.findChildViewById(rootView, id);
      if (askBlockFine == null) {
        break missingId;
      }

      id = R.id.askBlockWrapper;
      LinearLayout askBlockWrapper = ViewBindings.findChildViewById(rootView, id);
      if (askBlockWrapper == null) {
        break missingId;
      }

      id = R.id.blockedUnblockbutton;
      TextView blockedUnblockbutton = ViewBindings.findChildViewById(rootView, id);
      if (blockedUnblockbutton == null) {
        break missingId;
      }

      id = R.id.blockedUnblockbuttonWrapper;
      LinearLayout blockedUnblockbuttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (blockedUnblockbuttonWrapper == null) {
        break missingId;
      }

      id = R.id.bottomBoxDivBar;
      View bottomBoxDivBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBoxDivBar == null) {
        break missingId;
      }

      id = R.id.cancelMessageImage;
      ImageButton cancelMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelMessageImage == null) {
        break missingId;
      }

      id = R.id.cancelReply;
      ImageButton cancelReply = ViewBindings.findChildViewById(rootView, id);
      if (cancelReply == null) {
        break missingId;
      }

      id = R.id.chatBackgroundImage;
      ImageView chatBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (chatBackgroundImage == null) {
        break missingId;
      }

      id = R.id.chatImage;
      ImageView chatImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.datumsanzeigeOnscroll;
      TextView datumsanzeigeOnscroll = ViewBindings.findChildViewById(rootView, id);
      if (datumsanzeigeOnscroll == null) {
        break missingId;
      }

      id = R.id.editText;
      // This one view becomes both editText and messageInput in the constructor call below.
      EditTextGIF editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emojiButton;
      ImageButton emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.emojiPopupLayout;
      AXEmojiPopupLayout emojiPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiPopupLayout == null) {
        break missingId;
      }

      id = R.id.emojirainHint;
      TextView emojirainHint = ViewBindings.findChildViewById(rootView, id);
      if (emojirainHint == null) {
        break missingId;
      }

      id = R.id.emojirainHintOtherIsSeeing;
      TextView emojirainHintOtherIsSeeing = ViewBindings.findChildViewById(rootView, id);
      if (emojirainHintOtherIsSeeing == null) {
        break missingId;
      }

      id = R.id.endtoendEncryptedHint;
      TextView endtoendEncryptedHint = ViewBindings.findChildViewById(rootView, id);
      if (endtoendEncryptedHint == null) {
        break missingId;
      }

      id = R.id.fadedInView;
      TextView fadedInView = ViewBindings.findChildViewById(rootView, id);
      if (fadedInView == null) {
        break missingId;
      }

      id = R.id.fadedOutView;
      TextView fadedOutView = ViewBindings.findChildViewById(rootView, id);
      if (fadedOutView == null) {
        break missingId;
      }

      id = R.id.fullname;
      // Reused as titleView in the constructor call, so renaming or removing this id affects both
      // fields.
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.goBack;
      ImageButton goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.group_emoji_container;
      // The id keeps its snake_case name, unlike the camelCase field it fills.
      EmojiRainLayout groupEmojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupEmojiContainer == null) {
        break missingId;
      }

      id = R.id.hideThisGCButton;
      TextView hideThisGCButton = ViewBindings.findChildViewById(rootView, id);
      if (hideThisGCButton == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.isTypingHint;
      LinearLayout isTypingHint = ViewBindings.findChildViewById(rootView, id);
      if (isTypingHint == null) {
        break missingId;
      }

      id = R.id.isTypingText;
      TextView isTypingText = ViewBindings.findChildViewById(rootView, id);
      if (isTypingText == null) {
        break missingId;
      }

      id = R.id.lastseen;
      // Reused as statusText in the constructor call, so renaming or removing this id affects both
      // fields.
      TextView lastseen = ViewBindings.findChildViewById(rootView, id);
      if (lastseen == null) {
        break missingId;
      }

      id = R.id.leaveGCButton;
      TextView leaveGCButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveGCButton == null) {
        break missingId;
      }

      id = R.id.leaveGlobalChatButtonWrapper;
      LinearLayout leaveGlobalChatButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (leaveGlobalChatButtonWrapper == null) {
        break missingId;
      }

      id = R.id.longPressHint;
      TextView longPressHint = ViewBindings.findChildViewById(rootView, id);
      if (longPressHint == null) {
        break missingId;
      }

      id = R.id.longPressOverlay;
      View longPressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (longPressOverlay == null) {
        break missingId;
      }

      id = R.id.messageActivityBottom;
      LinearLayout messageActivityBottom = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityBottom == null) {
        break missingId;
      }

      id = R.id.messageImagePreview;
      ImageView messageImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (messageImagePreview == null) {
        break missingId;
      }

      id = R.id.muteOptions;
      ImageButton muteOptions = ViewBindings.findChildViewById(rootView, id);
      if (muteOptions == null) {
        break missingId;
      }

      id = R.id.namestuffWrapper;
      LinearLayout namestuffWrapper = ViewBindings.findChildViewById(rootView, id);
      if (namestuffWrapper == null) {
        break missingId;
      }

      id = R.id.newMessagesCameIn;
      TextView newMessagesCameIn = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesCameIn == null) {
        break missingId;
      }

      id = R.id.noMessagesYetGif;
      ImageView noMessagesYetGif = ViewBindings.findChildViewById(rootView, id);
      if (noMessagesYetGif == null) {
        break missingId;
      }

      id = R.id.noMessagesYetText;
      TextView noMessagesYetText = ViewBindings.findChildViewById(rootView, id);
      if (noMessagesYetText == null) {
        break missingId;
      }

      id = R.id.noMessagesYetWrapper;
      LinearLayout noMessagesYetWrapper = ViewBindings.findChildViewById(rootView, id);
      if (noMessagesYetWrapper == null) {
        break missingId;
      }

      id = R.id.options;
      ImageButton options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.pinnedMessagPreview;
      TextView pinnedMessagPreview = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessagPreview == null) {
        break missingId;
      }

      id = R.id.pinnedMessageWrapper;
      LinearLayout pinnedMessageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessageWrapper == null) {
        break missingId;
      }

      id = R.id.previewText;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.profileImage;
      // The only lookup for the header picture. The constructor call hands it to avatarView,
      // newMessagesCountText and profileImage.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replyMessage;
      TextView replyMessage = ViewBindings.findChildViewById(rootView, id);
      if (replyMessage == null) {
        break missingId;
      }

      id = R.id.replyWrapper;
      LinearLayout replyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (replyWrapper == null) {
        break missingId;
      }

      id = R.id.scrollbottom_button;
      // Another snake_case id filling a camelCase field.
      ImageButton scrollbottomButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollbottomButton == null) {
        break missingId;
      }

      id = R.id.selectButtonCopy;
      ImageButton selectButtonCopy = ViewBindings.findChildViewById(rootView, id);
      if (selectButtonCopy == null) {
        break missingId;
      }

      id = R.id.selectButtonForward;
      ImageButton selectButtonForward = ViewBindings.findChildViewById(rootView, id);
      if (selectButtonForward == null) {
        break missingId;
      }

      id = R.id.selectButtonSelect;
      ImageButton selectButtonSelect = ViewBindings.findChildViewById(rootView, id);
      if (selectButtonSelect == null) {
        break missingId;
      }

      id = R.id.selectedCount;
      // The cast target is TextSwitcher, so the layout must declare a TextSwitcher or a subclass
      // of it under this id.
      TextSwitcher selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendImgWrapper;
      RelativeLayout sendImgWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sendImgWrapper == null) {
        break missingId;
      }

      id = R.id.sendMediaPreviewText;
      TextView sendMediaPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (sendMediaPreviewText == null) {
        break missingId;
      }

      id = R.id.unpinMessage;
      ImageButton unpinMessage = ViewBindings.findChildViewById(rootView, id);
      if (unpinMessage == null) {
        break missingId;
      }

      id = R.id.unselectAll;
      ImageButton unselectAll = ViewBindings.findChildViewById(rootView, id);
      if (unselectAll == null) {
        break missingId;
      }

      id = R.id.userBlockedInfo;
      TextView userBlockedInfo = ViewBindings.findChildViewById(rootView, id);
      if (userBlockedInfo == null) {
        break missingId;
      }

      id = R.id.videoIndicator;
      ImageView videoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoIndicator == null) {
        break missingId;
      }

      id = R.id.wrapperInfoBar;
      LinearLayout wrapperInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (wrapperInfoBar == null) {
        break missingId;
      }

      id = R.id.wrapperSelectBar;
      LinearLayout wrapperSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSelectBar == null) {
        // Last lookup; reaching the return below means every required child exists.
        break missingId;
      }

      // Maps the found views to constructor positions. rootView fills both rootView and
      // chatRootLayout, and profileImage fills avatarView, newMessagesCountText and profileImage.
      // editText fills editText and messageInput, lastseen fills lastseen and statusText, and
      // fullname fills fullname and titleView. The RelativeLayout casts throw ClassCastException
      // if the layout's root is another type, even after every lookup has passed.
      return new ActivityMessageBinding((RelativeLayout) rootView, addImageButton, askBlockBlock,
          profileImage, askBlockDmSettings, askBlockFine, askBlockWrapper, blockedUnblockbutton,
          blockedUnblockbuttonWrapper, bottomBoxDivBar, cancelMessageImage, cancelReply,
          chatBackgroundImage, chatImage, (RelativeLayout) rootView, datumsanzeigeOnscroll,
          editText, emojiButton, emojiPopupLayout, emojirainHint, emojirainHintOtherIsSeeing,
          endtoendEncryptedHint, fadedInView, fadedOutView, fullname, goBack, groupEmojiContainer,
          hideThisGCButton, indicatorView, isTypingHint, isTypingText, lastseen, leaveGCButton,
          leaveGlobalChatButtonWrapper, longPressHint, longPressOverlay, messageActivityBottom,
          messageImagePreview, editText, muteOptions, namestuffWrapper, newMessagesCameIn,
          profileImage, noMessagesYetGif, noMessagesYetText, noMessagesYetWrapper, options,
          pinnedMessagPreview, pinnedMessageWrapper, previewText, profileImage, progressBar,
          recyclerView, replyMessage, replyWrapper, scrollbottomButton, selectButtonCopy,
          selectButtonForward, selectButtonSelect, selectedCount, sendButton, sendImgWrapper,
          sendMediaPreviewText, lastseen, fullname, unpinMessage, unselectAll, userBlockedInfo,
          videoIndicator, wrapperInfoBar, wrapperSelectBar);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing send button
    // yields a message ending in :id/sendButton rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that catches only inflation exceptions will
    // not catch this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
