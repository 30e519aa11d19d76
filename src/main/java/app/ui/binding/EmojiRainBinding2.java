/*
 * Holds fixed references to the views of a screen built around an emoji-rain container, with back
 * and delete buttons, a banner container, a hint wrapper, a progress bar and a nested
 * ClickHandler, so callers reach them without repeated lookups. Every view arrives ready-made
 * through the constructor and is stored in a final field. getRoot hands back the outer FrameLayout
 * for attaching the whole tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.luolc.emojirain.EmojiRainLayout;

public final class EmojiRainBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final LinearLayout hintWrapper;

  @NonNull
  public final EmojiRainLayout emojiContainer;

  /**
   * Kept exactly as the caller passed it, next to the plain views, so that nested group is reached
   * through this same object.
   */
  @NonNull
  public final ClickHandler innerBinding;

  @NonNull
  public final RelativeLayout postViewWrapper;

  @NonNull
  public final ProgressBar progressBar;

  public EmojiRainBinding2(@NonNull FrameLayout rootView, @NonNull ImageButton backButton,
      @NonNull FrameLayout bannerContainer, @NonNull Button deleteButton,
      @NonNull LinearLayout hintWrapper, @NonNull EmojiRainLayout emojiContainer,
      @NonNull ClickHandler innerBinding, @NonNull RelativeLayout postViewWrapper,
      @NonNull ProgressBar progressBar) {
    // Plain assignments with no lookup or check; the @NonNull marks are hints for tools and are
    // not enforced at runtime.
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerContainer = bannerContainer;
    this.deleteButton = deleteButton;
    this.hintWrapper = hintWrapper;
    this.emojiContainer = emojiContainer;
    this.innerBinding = innerBinding;
    this.postViewWrapper = postViewWrapper;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
