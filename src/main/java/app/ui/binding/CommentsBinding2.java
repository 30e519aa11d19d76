/*
 * Binds the comments screen layout, activity_viewcomments, to typed view references. The static
 * inflate method inflates the layout, looks up each required child by id in a fixed order, and
 * returns a binding built from sixteen of those views. If any lookup comes back null, it throws a
 * NullPointerException naming the first id it could not find. The constructor only stores the
 * references it is given, so a binding built directly depends on the caller passing views from the
 * matching layout. getRoot hands back the same LinearLayout object as the root field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylavio.emojiview.view.AXEmojiEditText;
import com.sylavio.emojiview.view.AXEmojiPopupLayout;
import com.evrovan.nnkphbs.patriots.R;
import com.luolc.emojirain.EmojiRainLayout;

/**
 * Implements ViewBinding so generic code can reach the hierarchy through getRoot. Every field is
 * final and assigned once in the constructor, so a binding never switches to a different view
 * later.
 */
public final class CommentsBinding2 implements ViewBinding {
  /**
   * inflate casts the inflated root to LinearLayout, so the outermost element of the layout must
   * be one, or the cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout blockedHintWrapper;

  /**
   * Filled from the view whose id is bottomTrennbar, since no id named bottomDivider is looked up.
   * It is typed as plain View, so any widget class in the layout satisfies it.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageButton commentSettingsButton;

  @NonNull
  public final LinearLayout doComment;

  @NonNull
  public final AXEmojiEditText editText;

  @NonNull
  public final ImageButton emojiButton;

  @NonNull
  public final AXEmojiPopupLayout emojiPopupLayout;

  @NonNull
  public final EmojiRainLayout emojiRainLayout;

  @NonNull
  public final ImageButton goBack;

  @NonNull
  public final LinearLayout nocommentsWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout recyclerViewWrapper;

  @NonNull
  public final ImageButton sendButton;

  /**
   * Arguments are positional and several share a type: four ImageButtons, and three LinearLayouts
   * besides the root. Swapping two of them still compiles but binds the wrong view. No argument is
   * checked for null, whatever the annotations say.
   */
  public CommentsBinding2(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull LinearLayout blockedHintWrapper,
      @NonNull View bottomDivider, @NonNull TextView commentCount,
      @NonNull ImageButton commentSettingsButton, @NonNull LinearLayout doComment,
      @NonNull AXEmojiEditText editText, @NonNull ImageButton emojiButton,
      @NonNull AXEmojiPopupLayout emojiPopupLayout, @NonNull EmojiRainLayout emojiRainLayout,
      @NonNull ImageButton goBack, @NonNull LinearLayout nocommentsWrapper,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout recyclerViewWrapper,
      @NonNull ImageButton sendButton) {
    this.root = rootView;
    // Inside this constructor the parameter named ProgressBar shadows the widget class name, so
    // here the name refers to the argument, not the type.
    this.progressBar = ProgressBar;
    this.blockedHintWrapper = blockedHintWrapper;
    this.bottomDivider = bottomDivider;
    this.commentCount = commentCount;
    this.commentSettingsButton = commentSettingsButton;
    this.doComment = doComment;
    this.editText = editText;
    this.emojiButton = emojiButton;
    this.emojiPopupLayout = emojiPopupLayout;
    this.emojiRainLayout = emojiRainLayout;
    this.goBack = goBack;
    this.nocommentsWrapper = nocommentsWrapper;
    this.recyclerView = recyclerView;
    this.recyclerViewWrapper = recyclerViewWrapper;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root field itself, so getRoot() and root are always the same object.
    return root;
  }

  @NonNull
  public static CommentsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the new hierarchy is not added to parent. A non-null parent only
    // lets the inflater build LayoutParams for the root, while null leaves the root without them.
    View rootView = inflater.inflate(R.layout.activity_viewcomments, parent, false);
    // Every required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup break straight to the throw below. id is assigned
    // before each lookup, so it still holds the failing id when the block exits early.
    missingId: {
      id = R.id.ProgressBar;
      ProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.blockedHintWrapper;
      LinearLayout blockedHintWrapper = ViewBindings.findChildViewById(rootView, id);
      if (blockedHintWrapper == null) {
        break missingId;
      }

      // For inflate to succeed, the layout must also contain blockedImage, bottomWrapper,
      // buttonsWrap, emojiPopupLayoutWrap, scrollbottom_button, toolbar and wrapOptions, although
      // the binding keeps no field for any of them.
      id = R.id.blockedImage;
      ImageView blockedImage = ViewBindings.findChildViewById(rootView, id);
      if (blockedImage == null) {
        break missingId;
      }

      id = R.id.bottomTrennbar;
      // Looked up as a plain View and later passed into the bottomDivider slot of the constructor.
      View bottomTrennbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomTrennbar == null) {
        break missingId;
      }

      id = R.id.bottomWrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.buttonsWrap;
      LinearLayout buttonsWrap = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrap == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentSettingsButton;
      ImageButton commentSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (commentSettingsButton == null) {
        break missingId;
      }

      id = R.id.doComment;
      LinearLayout doComment = ViewBindings.findChildViewById(rootView, id);
      if (doComment == null) {
        break missingId;
      }

      id = R.id.editText;
      AXEmojiEditText editText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.emojiPopupLayoutWrap;
      LinearLayout emojiPopupLayoutWrap = ViewBindings.findChildViewById(rootView, id);
      if (emojiPopupLayoutWrap == null) {
        break missingId;
      }

      id = R.id.emojiRainLayout;
      EmojiRainLayout emojiRainLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiRainLayout == null) {
        break missingId;
      }

      id = R.id.goBack;
      ImageButton goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.nocomments_wrapper;
      LinearLayout nocommentsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nocommentsWrapper == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewWrapper;
      RelativeLayout recyclerViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWrapper == null) {
        break missingId;
      }

      id = R.id.scrollbottom_button;
      ImageButton scrollbottomButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollbottomButton == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wrapOptions;
      LinearLayout wrapOptions = ViewBindings.findChildViewById(rootView, id);
      if (wrapOptions == null) {
        break missingId;
      }

      // The method returns here only when every lookup succeeded, so the throw after the block is
      // never reached on this path.
      return new CommentsBinding2((LinearLayout) rootView, ProgressBar, blockedHintWrapper,
          bottomTrennbar, commentCount, commentSettingsButton, doComment, editText, emojiButton,
          emojiPopupLayout, emojiRainLayout, goBack, nocommentsWrapper, recyclerView,
          recyclerViewWrapper, sendButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing sendButton yields a message ending in id/sendButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
