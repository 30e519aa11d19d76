package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Holds the views of the post included in the post viewer (id postview), built by
 * PostViewerBinding.inflate. The fields carry the names PhotoViewFragment reads and hands on to
 * PostBinder by position; each field's comment names the layout view it holds.
 */
public final class PhotoSettings implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The view with id caption. */
  @NonNull
  public final TextView avatarImage;

  /** The view with id captionWrapper. */
  @NonNull
  public final LinearLayout captionText;

  /** The view with id commentCount. */
  @NonNull
  public final TextView commentButton;

  /** The view with id commentWrapper. */
  @NonNull
  public final LinearLayout commentCountText;

  /** The view with id editedBoolean. */
  @NonNull
  public final TextView dateText;

  /** The view with id edited_Trenner. */
  @NonNull
  public final TextView divider;

  /** The view with id heartImageView. */
  @NonNull
  public final ImageView imageContainer;

  /** The view with id heartOnPostImage. */
  @NonNull
  public final SmallBangView imageView;

  /** The view with id imageWrapper. */
  @NonNull
  public final LinearLayout likeButton;

  /** The view with id likeCount. */
  @NonNull
  public final TextView likeCountText;

  /** The view with id likeWrapper. */
  @NonNull
  public final LinearLayout locationText;

  /** The view with id location. */
  @NonNull
  public final TextView menuButton;

  /** The view with id location_Trenner. */
  @NonNull
  public final TextView muteButton;

  /** The view with id options. */
  @NonNull
  public final ImageButton photoImage;

  /** The view with id playVideo. */
  @NonNull
  public final StyledPlayerView playerContainer;

  /** The view with id postImage. */
  @NonNull
  public final ImageView playerProgress;

  /** The view with id repostHintButton. */
  @NonNull
  public final LinearLayout reactionButton;

  /** The view with id shareButton. */
  @NonNull
  public final ImageView saveButton;

  /** The view with id shareCount. */
  @NonNull
  public final TextView shareButton;

  /** The view with id shareWrapper. */
  @NonNull
  public final LinearLayout tagsText;

  /** The view with id timePosted. */
  @NonNull
  public final TextView timeText;

  /** The view with id userImage. */
  @NonNull
  public final CircleImageView translateButton;

  /** The view with id username. */
  @NonNull
  public final TextView usernameText;

  /** The view with id verified. */
  @NonNull
  public final ImageView verifiedBadge;

  /** The view with id viewmore_text. */
  @NonNull
  public final TextView viewCountText;

  /**
   * The parameters follow the layout ids in alphabetical order, from caption through viewmoreText,
   * and are stored strictly by position. A field's name therefore does not describe its view; the
   * comment above each field gives the id it holds. Callers must pass the views in exactly this
   * order.
   */
  public PhotoSettings(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull LinearLayout captionWrapper, @NonNull TextView commentCount,
      @NonNull LinearLayout commentWrapper, @NonNull TextView editedBoolean,
      @NonNull TextView editedTrenner, @NonNull ImageView heartImageView,
      @NonNull SmallBangView heartOnPostImage, @NonNull LinearLayout imageWrapper,
      @NonNull TextView likeCount, @NonNull LinearLayout likeWrapper, @NonNull TextView location,
      @NonNull TextView locationTrenner, @NonNull ImageButton options,
      @NonNull StyledPlayerView playVideo, @NonNull ImageView postImage,
      @NonNull LinearLayout repostHintButton, @NonNull ImageView shareButton,
      @NonNull TextView shareCount, @NonNull LinearLayout shareWrapper,
      @NonNull TextView timePosted, @NonNull CircleImageView userImage, @NonNull TextView username,
      @NonNull ImageView verified, @NonNull TextView viewmoreText) {
    this.rootView = rootView;
    // avatarImage receives the caption TextView. Rely on the field's declared type and id comment,
    // not its name, to know which view it holds.
    this.avatarImage = caption;
    this.captionText = captionWrapper;
    this.commentButton = commentCount;
    this.commentCountText = commentWrapper;
    this.dateText = editedBoolean;
    this.divider = editedTrenner;
    this.imageContainer = heartImageView;
    this.imageView = heartOnPostImage;
    this.likeButton = imageWrapper;
    this.likeCountText = likeCount;
    this.locationText = likeWrapper;
    this.menuButton = location;
    this.muteButton = locationTrenner;
    this.photoImage = options;
    this.playerContainer = playVideo;
    // playerProgress holds the postImage ImageView, and photoImage just above holds the options
    // ImageButton. Code that reads these fields gets those views.
    this.playerProgress = postImage;
    this.reactionButton = repostHintButton;
    this.saveButton = shareButton;
    this.shareButton = shareCount;
    this.tagsText = shareWrapper;
    this.timeText = timePosted;
    this.translateButton = userImage;
    this.usernameText = username;
    this.verifiedBadge = verified;
    this.viewCountText = viewmoreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
