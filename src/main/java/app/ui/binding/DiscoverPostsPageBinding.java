/*
 * Binds the discover posts page layout, fragment_discover_posts_page. inflate inflates it without
 * attaching it to the parent, finds seven required children in order and passes them to the
 * constructor. If a lookup fails, it throws a NullPointerException naming the first missing id.
 * The constructor stores the seven views and then points three extra fields at the same objects.
 * As a result, swipeContainer and swipeRefreshLayout, initImageLoadingBottom and progressBar, and
 * onScrollLoadingBottom and topLoadView are each two names for one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovan.nnkphbs.patriots.R;
import com.luolc.emojirain.EmojiRainLayout;

public final class DiscoverPostsPageBinding implements ViewBinding {
  /**
   * inflate casts the inflated root to FrameLayout, so the outermost layout element must be one.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button exploreButton;

  @NonNull
  public final EmojiRainLayout groupEmojiContainer;

  @NonNull
  public final RelativeLayout initImageLoadingBottom;

  /**
   * Holds the view with id nopostsyet_wrapper, received through the constructor parameter of that
   * name.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RelativeLayout onScrollLoadingBottom;

  @NonNull
  public final RecyclerView postRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Views read again under the names BriveLinCallbacks uses: the refresh layout, the initial load
   * indicator and the one shown while a further page loads on scrolling.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed RelativeLayout, not ProgressBar: it is the initImageLoadingBottom container, so showing
   * or hiding it through either name affects the same view.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RelativeLayout topLoadView;

  /**
   * The two RelativeLayout arguments are positional. Swapping initImageLoadingBottom and
   * onScrollLoadingBottom would still compile and would also swap progressBar with topLoadView.
   */
  public DiscoverPostsPageBinding(@NonNull FrameLayout rootView, @NonNull Button exploreButton,
      @NonNull EmojiRainLayout groupEmojiContainer, @NonNull RelativeLayout initImageLoadingBottom,
      @NonNull LinearLayout nopostsyetWrapper, @NonNull RelativeLayout onScrollLoadingBottom,
      @NonNull RecyclerView postRecyclerView, @NonNull SwipeRefreshLayout swipeContainer) {
    this.root = rootView;
    this.exploreButton = exploreButton;
    this.groupEmojiContainer = groupEmojiContainer;
    this.initImageLoadingBottom = initImageLoadingBottom;
    this.emptyView = nopostsyetWrapper;
    this.onScrollLoadingBottom = onScrollLoadingBottom;
    this.postRecyclerView = postRecyclerView;
    this.swipeContainer = swipeContainer;
    // The alias assignments copy references that are already stored, so a visibility or listener
    // change made through either name shows through the other.
    this.swipeRefreshLayout = swipeContainer;
    this.progressBar = initImageLoadingBottom;
    this.topLoadView = onScrollLoadingBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DiscoverPostsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the root is not added to parent; a non-null parent only supplies
    // LayoutParams for the root.
    View rootView = inflater.inflate(R.layout.fragment_discover_posts_page, parent, false);
    // Every required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this block, skips the return and lands on the throw, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.exploreButton;
      Button exploreButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreButton == null) {
        break missingId;
      }

      id = R.id.group_emoji_container;
      EmojiRainLayout groupEmojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupEmojiContainer == null) {
        break missingId;
      }

      id = R.id.initImageLoadingBottom;
      RelativeLayout initImageLoadingBottom = ViewBindings.findChildViewById(rootView, id);
      if (initImageLoadingBottom == null) {
        break missingId;
      }

      id = R.id.nopostsyet_wrapper;
      LinearLayout nopostsyetWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nopostsyetWrapper == null) {
        break missingId;
      }

      id = R.id.onScrollLoadingBottom;
      RelativeLayout onScrollLoadingBottom = ViewBindings.findChildViewById(rootView, id);
      if (onScrollLoadingBottom == null) {
        break missingId;
      }

      id = R.id.postRecyclerView;
      RecyclerView postRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new DiscoverPostsPageBinding((FrameLayout) rootView, exploreButton,
          groupEmojiContainer, initImageLoadingBottom, nopostsyetWrapper, onScrollLoadingBottom,
          postRecyclerView, swipeContainer);
    }
    // Reached only through a break. The full resource name, for example one ending in
    // id/swipeContainer, identifies the failing view in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
