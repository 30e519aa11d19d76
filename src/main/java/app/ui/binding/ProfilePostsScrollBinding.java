/*
 * Inflates the profile post list layout and checks that its five required views exist before
 * building the binding. inflate looks them up in a fixed order inside a labelled block. It returns
 * a binding when all are present and otherwise throws with the resource name of the first one
 * missing. The constructor just stores the views, and getRoot returns the root as a
 * RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovan.nnkphbs.patriots.R;
import com.luolc.emojirain.EmojiRainLayout;

/**
 * Holds the views of R.layout.profile_posts_scroll, the scrolling post list of
 * ScrollPostsProfileActivity: back button, posts, banner slot, loading bar and the emoji rain layer.
 */
public final class ProfilePostsScrollBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EmojiRainLayout emojiRainLayout;

  /**
   * Takes the views already resolved by inflate and stores them unchanged.
   */
  public ProfilePostsScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout bannerContainer, @NonNull ProgressBar progressBar,
      @NonNull EmojiRainLayout emojiRainLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.bannerContainer = bannerContainer;
    this.progressBar = progressBar;
    this.emojiRainLayout = emojiRainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePostsScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without attaching, so the parent (if any) only supplies layout params.
    View rootView = inflater.inflate(R.layout.profile_posts_scroll, null, false);
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that is missing.
    missingId: {
      id = R.id.backButton;
      // findChildViewById returns null for an absent id, and each check turns that null into a
      // break.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.emojiRainLayout;
      EmojiRainLayout emojiRainLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiRainLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all five lookups, so a wrong root type surfaces as
      // ClassCastException only once every view was found.
      return new ProfilePostsScrollBinding((RelativeLayout) rootView, backButton, recyclerView,
          bannerContainer, progressBar, emojiRainLayout);
    }
    // Worked case: backButton and recyclerView are present but bannerContainer is absent. The
    // block breaks at the third lookup, id holds R.id.bannerContainer, and the message ends with
    // its package:id/bannerContainer name; progressBar and emojiRainLayout are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
