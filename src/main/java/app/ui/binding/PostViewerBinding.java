/*
 * Inflates the post-viewer screen, checks that every required view in it and in its included post
 * block is present, and gathers them into one object with final fields. The outer layout supplies
 * the back and delete buttons, banner container, emoji-rain container, scroll view, title and
 * progress bar. The post block's own children are wrapped in a PhotoSettings that becomes the
 * postView field. inflate runs two nested labeled blocks: a failure among the post block's
 * children is reported through that block's resources, any other through the root's. The
 * constructor can also be called directly with views the caller already holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.evrovan.nnkphbs.patriots.R;
import com.luolc.emojirain.EmojiRainLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.hanks.library.bang.SmallBangView;

public final class PostViewerBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, so inflate casts the inflated root to that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final LinearLayout deletedHintWrapper;

  @NonNull
  public final EmojiRainLayout groupEmojiContainer;

  /**
   * Built inside inflate from children found under the postview view, not under the root, so it
   * describes only the included post block.
   */
  @NonNull
  public final PhotoSettings postView;

  @NonNull
  public final LinearLayout postViewWrapper;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ProgressBar progressBar;

  public PostViewerBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
      @NonNull FrameLayout bannerContainer, @NonNull Button deleteButton,
      @NonNull LinearLayout deletedHintWrapper, @NonNull EmojiRainLayout groupEmojiContainer,
      @NonNull PhotoSettings postView, @NonNull LinearLayout postViewWrapper,
      @NonNull ScrollView scrollView, @NonNull TextView titleView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerContainer = bannerContainer;
    this.deleteButton = deleteButton;
    this.deletedHintWrapper = deletedHintWrapper;
    this.groupEmojiContainer = groupEmojiContainer;
    this.postView = postView;
    this.postViewWrapper = postViewWrapper;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.progressBar = progressBar;
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so each call reports only one missing
   * ID even when several are absent. That reported ID is the earliest one in this sequence.
   */
  @NonNull
  public static PostViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // false keeps the tree detached; parent, which may be null, only shapes the layout parameters,
    // and the caller attaches getRoot() itself.
    View rootView = inflater.inflate(R.layout.activity_posts_viewer, parent, false);
    int id;
    // id always holds the ID of the root-level lookup in progress. A break to this label, from
    // here or from the root lookups nested after the post block, skips to the final throw with id
    // naming the missing view.
    missingId: {
      id = R.id.appodealBannerView;
      // The ad banner view is required: if it is absent, the call fails here before any other view
      // is checked.
      BannerView appodealBannerView = ViewBindings.findChildViewById(rootView, id);
      if (appodealBannerView == null) {
        break missingId;
      }

      id = R.id.back_from_post_viewer;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerWrapper;
      LinearLayout bannerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bannerWrapper == null) {
        break missingId;
      }

      id = R.id.delete_FromUserPostList_Button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deletedHintWrapper;
      LinearLayout deletedHintWrapper = ViewBindings.findChildViewById(rootView, id);
      if (deletedHintWrapper == null) {
        break missingId;
      }

      id = R.id.group_emoji_container;
      EmojiRainLayout groupEmojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupEmojiContainer == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.post_View_toolbar;
      Toolbar postViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (postViewToolbar == null) {
        break missingId;
      }

      id = R.id.postview;
      // Fetched as a plain View because only its subtree is searched next. It is cast to
      // LinearLayout when the PhotoSettings is built.
      View postview = ViewBindings.findChildViewById(rootView, id);
      if (postview == null) {
        break missingId;
      }

      // Views of the included post layout; a missing one is reported with the included view's resources.
      int postviewId;
      // postviewId tracks the inner lookups the same way id tracks the outer ones, and each search
      // is limited to postview's subtree. For example, if caption and captionWrapper exist but
      // commentCount does not, postviewId holds R.id.commentCount, the break lands on the throw
      // just after this block, and the message names commentCount.
      missingPostviewId: {
        postviewId = R.id.caption;
        TextView caption = ViewBindings.findChildViewById(postview, postviewId);
        if (caption == null) {
          break missingPostviewId;
        }

        postviewId = R.id.captionWrapper;
        LinearLayout captionWrapper = ViewBindings.findChildViewById(postview, postviewId);
        if (captionWrapper == null) {
          break missingPostviewId;
        }

        postviewId = R.id.commentCount;
        TextView commentCount = ViewBindings.findChildViewById(postview, postviewId);
        if (commentCount == null) {
          break missingPostviewId;
        }

        postviewId = R.id.commentIcon;
        ImageView commentIcon = ViewBindings.findChildViewById(postview, postviewId);
        if (commentIcon == null) {
          break missingPostviewId;
        }

        postviewId = R.id.commentWrapper;
        LinearLayout commentWrapper = ViewBindings.findChildViewById(postview, postviewId);
        if (commentWrapper == null) {
          break missingPostviewId;
        }

        postviewId = R.id.editedBoolean;
        TextView editedBoolean = ViewBindings.findChildViewById(postview, postviewId);
        if (editedBoolean == null) {
          break missingPostviewId;
        }

        postviewId = R.id.edited_Trenner;
        TextView editedTrenner = ViewBindings.findChildViewById(postview, postviewId);
        if (editedTrenner == null) {
          break missingPostviewId;
        }

        postviewId = R.id.followButton;
        ImageView followButton = ViewBindings.findChildViewById(postview, postviewId);
        if (followButton == null) {
          break missingPostviewId;
        }

        postviewId = R.id.heartImageView;
        ImageView heartImageView = ViewBindings.findChildViewById(postview, postviewId);
        if (heartImageView == null) {
          break missingPostviewId;
        }

        postviewId = R.id.heartOnPostImage;
        // The assignment casts to the bang animation type, so a view of another class under this
        // ID throws ClassCastException instead of taking the null branch.
        SmallBangView heartOnPostImage = ViewBindings.findChildViewById(postview, postviewId);
        if (heartOnPostImage == null) {
          break missingPostviewId;
        }

        postviewId = R.id.imageWrapper;
        LinearLayout imageWrapper = ViewBindings.findChildViewById(postview, postviewId);
        if (imageWrapper == null) {
          break missingPostviewId;
        }

        postviewId = R.id.likeCount;
        TextView likeCount = ViewBindings.findChildViewById(postview, postviewId);
        if (likeCount == null) {
          break missingPostviewId;
        }

        postviewId = R.id.likeWrapper;
        LinearLayout likeWrapper = ViewBindings.findChildViewById(postview, postviewId);
        if (likeWrapper == null) {
          break missingPostviewId;
        }

        postviewId = R.id.location;
        TextView location = ViewBindings.findChildViewById(postview, postviewId);
        if (location == null) {
          break missingPostviewId;
        }

        postviewId = R.id.location_Trenner;
        TextView locationTrenner = ViewBindings.findChildViewById(postview, postviewId);
        if (locationTrenner == null) {
          break missingPostviewId;
        }

        postviewId = R.id.options;
        ImageButton options = ViewBindings.findChildViewById(postview, postviewId);
        if (options == null) {
          break missingPostviewId;
        }

        postviewId = R.id.pinnedIndicator;
        TextView pinnedIndicator = ViewBindings.findChildViewById(postview, postviewId);
        if (pinnedIndicator == null) {
          break missingPostviewId;
        }

        postviewId = R.id.playVideo;
        // The player view is required whatever the post's content, since nothing here looks at the
        // media type before this check.
        StyledPlayerView playVideo = ViewBindings.findChildViewById(postview, postviewId);
        if (playVideo == null) {
          break missingPostviewId;
        }

        postviewId = R.id.postImage;
        ImageView postImage = ViewBindings.findChildViewById(postview, postviewId);
        if (postImage == null) {
          break missingPostviewId;
        }

        postviewId = R.id.repostHintButton;
        LinearLayout repostHintButton = ViewBindings.findChildViewById(postview, postviewId);
        if (repostHintButton == null) {
          break missingPostviewId;
        }

        postviewId = R.id.shareButton;
        ImageView shareButton = ViewBindings.findChildViewById(postview, postviewId);
        if (shareButton == null) {
          break missingPostviewId;
        }

        postviewId = R.id.shareCount;
        TextView shareCount = ViewBindings.findChildViewById(postview, postviewId);
        if (shareCount == null) {
          break missingPostviewId;
        }

        postviewId = R.id.shareIcon;
        ImageView shareIcon = ViewBindings.findChildViewById(postview, postviewId);
        if (shareIcon == null) {
          break missingPostviewId;
        }

        postviewId = R.id.shareWrapper;
        LinearLayout shareWrapper = ViewBindings.findChildViewById(postview, postviewId);
        if (shareWrapper == null) {
          break missingPostviewId;
        }

        postviewId = R.id.timePosted;
        TextView timePosted = ViewBindings.findChildViewById(postview, postviewId);
        if (timePosted == null) {
          break missingPostviewId;
        }

        postviewId = R.id.trennbar1;
        TableRow trennbar1 = ViewBindings.findChildViewById(postview, postviewId);
        if (trennbar1 == null) {
          break missingPostviewId;
        }

        postviewId = R.id.trennbar2;
        TableRow trennbar2 = ViewBindings.findChildViewById(postview, postviewId);
        if (trennbar2 == null) {
          break missingPostviewId;
        }

        postviewId = R.id.userImage;
        // As with the other typed lookups, the view under this ID must really be a CircleImageView
        // or the assignment throws.
        CircleImageView userImage = ViewBindings.findChildViewById(postview, postviewId);
        if (userImage == null) {
          break missingPostviewId;
        }

        postviewId = R.id.username;
        TextView username = ViewBindings.findChildViewById(postview, postviewId);
        if (username == null) {
          break missingPostviewId;
        }

        postviewId = R.id.verified;
        ImageView verified = ViewBindings.findChildViewById(postview, postviewId);
        if (verified == null) {
          break missingPostviewId;
        }

        postviewId = R.id.viewmore_text;
        TextView viewmoreText = ViewBindings.findChildViewById(postview, postviewId);
        if (viewmoreText == null) {
          break missingPostviewId;
        }

        // The cast requires the included block's top element to be a LinearLayout. Arguments are
        // matched to PhotoSettings parameters by position, and many share the TextView or
        // LinearLayout types, so reordering either side compiles and silently swaps views.
        PhotoSettings binding_postview = new PhotoSettings((LinearLayout) postview, caption,
            captionWrapper, commentCount, commentWrapper, editedBoolean, editedTrenner,
            heartImageView, heartOnPostImage, imageWrapper, likeCount, likeWrapper, location,
            locationTrenner, options, playVideo, postImage, repostHintButton, shareButton,
            shareCount, shareWrapper, timePosted, userImage, username, verified, viewmoreText);

        // These root lookups sit inside the inner block, where binding_postview is in scope. They
        // break to missingId, which skips the post-block throw, so a missing one is named through
        // rootView's resources.
        id = R.id.postviewWrapper;
        LinearLayout postviewWrapper = ViewBindings.findChildViewById(rootView, id);
        if (postviewWrapper == null) {
          break missingId;
        }

        // The scroll view and title IDs are this layout's own (AppsFlyer ships no R class here).
        id = R.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        id = R.id.viewpostProgressBar;
        ProgressBar viewpostProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (viewpostProgressBar == null) {
          break missingId;
        }

        // Reached only when every lookup above succeeded. Argument order must match the
        // constructor, for example title before viewpostProgressBar.
        return new PostViewerBinding((RelativeLayout) rootView, backButton, bannerContainer,
            deleteButton, deletedHintWrapper, groupEmojiContainer, binding_postview,
            postviewWrapper, scrollView, title, viewpostProgressBar);
      }
      // Reached only by a break from the post-block lookups. The name is resolved through
      // postview's resources for the ID held in postviewId.
      String missingPostviewId = postview.getResources().getResourceName(postviewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingPostviewId));
    }
    // Reached by a break from any root-level lookup, whether before the post block or after it.
    // The NullPointerException carries the failing name, for example one ending in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the RelativeLayout passed as rootView, the view a host sets as its content.
    return rootView;
  }
}
