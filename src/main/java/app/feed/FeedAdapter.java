/*
 * Feeds a RecyclerView of mixed items: story bars, ad slots, photo or video posts and text-only
 * posts. getItemViewType maps each item to a type, and onCreateViewHolder maps each type to a
 * layout. onBindViewHolder branches on the holder's stored type. The story bar gets a fresh
 * StoryAdapter over the shared name and seen-flag lists, which it reorders in place. Ads go to the
 * native-ad views, and posts go to PostBinder and may start video playback. The static
 * activeInstance, set on every bind, lets markSeen update seen flags from outside.
 * Home.useOldHomeFrag picks both the layouts and the ad binding path.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeIconView;
import com.appodeal.ads.NativeMediaView;
import com.appodeal.ads.native_ad.views.NativeAdView;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.luolc.emojirain.EmojiRainLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.SimpleCallback;
import app.stories.StoryAdapter;
import app.comments.PostBinder;
import app.hint.HintTextFormatter;
import app.media.FeedScrollHelper;
import app.media.VideoPlayerHelper;
import app.models.EmptyBase;
import app.models.MarkerModel;
import app.models.Photo;
import app.models.StoryHighlight;
import app.caption.CaptionFilter;
import ads.NativeAdBinder;

import xyz.hanks.library.bang.SmallBangView;

public final class FeedAdapter
    extends RecyclerView.Adapter
{
  /**
   * Items indexed by adapter position; getItemCount is its size and getItemViewType reads it.
   */
  public List<EmptyBase> posts;
  /**
   * Seen state per story, index-aligned with storyNames; story-bar binds reorder both lists
   * together and markSeen writes into it.
   */
  public List<Boolean> seenFlags;
  public BaseActivity activity;
  /**
   * Story names handed to each StoryAdapter; shuffled, reordered and deduplicated in place on
   * every story-bar bind.
   */
  public List<String> storyNames;
  public boolean shuffled, isRefreshing;
  public SimpleCallback postActions;
  public StoryAdapter storyAdapter;
  public EmojiRainLayout emojiRain;
  public int spanCount;
  public LinearLayoutManager layoutManager;
  /**
   * Starts at -1; the first photo-type bind sets it to 1 and every later one sets it to 0, so
   * unless it is reset to -1, only the first photo bound reaches the playback branch.
   */
  public int feedMode;
  /**
   * Photo ids whose posts show pinnedIndicator when bound.
   */
  public ArrayList<String> seenPhotoIds;
  
  public FeedAdapter(@NonNull BaseActivity base_activity, @NonNull List<EmptyBase> posts, List<String> storyNames, List<Boolean> seenFlags, EmojiRainLayout emojiRain, int spanCount, LinearLayoutManager layoutManager) {
    this.posts = posts;
    this.seenFlags = seenFlags;
    activity = base_activity;
    this.storyNames = storyNames;
    isRefreshing = false;
    this.emojiRain = emojiRain;
    this.spanCount = spanCount;
    this.layoutManager = layoutManager;
    feedMode = -1;
    seenPhotoIds = new ArrayList<>();
  }

  /**
   * Adapter that bound an item most recently; markSeen does nothing while it is null.
   */
  public static FeedAdapter activeInstance;

  /**
   * Marks the story at index as seen and refreshes the story bar. An index outside seenFlags, or a
   * storyAdapter still null because no story bar was bound, throws inside the try; the exception
   * is printed and callers see no failure.
   */
  public static void markSeen(int index) {
    try {
      if (activeInstance != null) {
        activeInstance.seenFlags.set(index, true);
        activeInstance.storyAdapter.notifyDataSetChanged();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Type 1 is a story highlight, 3 a marker (ad slot), 2 a text-only Photo, and 0 any other
    // Photo or unknown item.
    EmptyBase p = posts.get(position);
    if (p instanceof StoryHighlight)
      return 1;
    else if (p instanceof MarkerModel)
      return 3;
    else if (p instanceof Photo) {
      Photo post = ((Photo) p);

      String caption = post.getCaption();
      String imagePath = post.getImagePath();
      String videoPath = post.getVideoPath();
      boolean captionMatches = CaptionFilter.containsYoutubeLink(caption);
      // True only when both paths are null or empty. Example: imagePath "" and videoPath null give
      // true, so a caption without a YouTube link makes type 2; a non-empty videoPath alone gives
      // type 0.
      boolean noImage_nor_Video = !((imagePath != null && !imagePath.isEmpty()) || (videoPath != null && !videoPath.isEmpty()));

      if (noImage_nor_Video && !captionMatches)
        return 2;
      else
        return 0;
    }
    // Unknown item classes get type 0 and are later cast to Photo in onBindViewHolder, where the
    // ClassCastException is caught and shown as an error.
    return 0;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
    // viewType was fixed when the holder was created, so a recycled holder always matches its
    // layout.
    PostViewHolder holder = (PostViewHolder) viewHolder;
    boolean isPureText = holder.viewType == 2;
    boolean isStoryBar = holder.viewType == 1;
    boolean isAd = holder.viewType == 3;
    boolean isPhoto = holder.viewType == 0;

    // Only type 0 changes feedMode; text posts (type 2) share the post branch below but leave it
    // unchanged.
    if (isPhoto) {
      if (feedMode == -1) {
        feedMode = 1;
      } else {
        feedMode = 0;
      }
    }
    // Set on every bind of any type, so markSeen targets the adapter bound most recently.
    activeInstance = this;

    if (isStoryBar) {
      // Publishes this bar's RecyclerView to ShowListRunnable through a static field.
      ShowListRunnable.storyRecyclerView = holder.storyRecyclerView;
      LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
      holder.storyRecyclerView.setLayoutManager(layoutManager);
      // A new StoryAdapter is built on each bind of the bar and holds storyNames and seenFlags by
      // reference, so the in-place edits below show after notifyDataSetChanged.
      storyAdapter = new StoryAdapter(activity, storyNames, seenFlags);
      holder.storyRecyclerView.setAdapter(storyAdapter);
      
      // Aliases, not copies: every change below rewrites the storyNames and seenFlags fields.
      List<String> names = storyNames;
      List<Boolean> flags = seenFlags;

      // Swaps 100 pairs of entries, always moving a name together with its flag so the lists stay
      // aligned; skipped when there are fewer than two names.
      if (names.size() > 1) {
        int high = names.size() - 1;
        for (int i = 0; i < 100; i++) {
          int x = com.appodeal.ads.networking.a_2.f(1, high);
          int y = com.appodeal.ads.networking.a_2.f(1, high);
          String tempName = names.get(x);
          boolean tempFlag = flags.get(x);
          names.set(x, names.get(y));
          flags.set(x, flags.get(y));
          names.set(y, tempName);
          flags.set(y, tempFlag);
        }
      }

      // Moves every seen entry to the end, keeping the order within each group. i-- rechecks the
      // slot the removal shifted into, and the loop stops when i reaches the moved block. Example:
      // flags T,F,T,F become F,T,F,T, then F,F,T,T after two moves, and the loop ends at i = 2.
      int moved = 0;
      for (int i = 0; i < flags.size() && i != flags.size()-moved; i++) {
        if (flags.get(i)) {
          boolean f = flags.get(i);
          String n = names.get(i);
          flags.remove(i);
          flags.add(f);
          names.remove(i);
          names.add(n);
          i--;
          moved++;
        }
      }

      // Keeps the first entry for each name along with its flag. Unseen entries now come first, so
      // a name listed both unseen and seen keeps false. seenFlags here is the same list as flags.
      List<String> uniqueNames = new ArrayList<>();
      List<Boolean> uniqueFlags = new ArrayList<>();

      for (int i = 0; i < names.size(); i++) {
        String currentName = names.get(i);
        if (!uniqueNames.contains(currentName)) {
          uniqueNames.add(currentName);
          uniqueFlags.add(seenFlags.get(i));
        }
      }

      // Writes the deduplicated lists back into the shared lists so StoryAdapter and markSeen use
      // the new indices.
      names.clear();
      names.addAll(uniqueNames);
      seenFlags.clear();
      seenFlags.addAll(uniqueFlags);
      storyAdapter.notifyDataSetChanged();

    } else if (isAd) {
        // In the old layout, the content-stream view gets the NativeAd returned here only when it
        // is non-null; otherwise the view keeps its previous state.
        if (Home.useOldHomeFrag) {
        NativeAdView NativeAdView = holder.nativeAdContentStream;
        NativeAd NativeAd = com.appodeal.ads.networking.a_2.c();
        if (NativeAd != null) {
          NativeAdView.setNativeAd(NativeAd);
        }
      } else {
        // The new layout passes each ad view to NativeAdBinder; those views come from the ad
        // container layout inflated for type 3.
        NativeAdBinder.bindNativeAd(activity, holder.nativeAdView, holder.adTitleView, holder.usernameView, holder.adActionButton, holder.captionView, holder.adMediaView, holder.adIconView);
      }
    } else {
      // findViewById leaves a field null when the inflated layout lacks the id, so this view is
      // checked before use. Each bind starts with the progress bar hidden.
      if(holder.videoProgressBar != null)
        holder.videoProgressBar.setVisibility(View.GONE);
      try {
        // The local named posts shadows the field, hence this.posts; a null item ends the bind
        // early.
        Photo posts = (Photo) this.posts.get(position);
        if(posts == null)
          return;
        // lastPost still holds the post this recycled holder showed before; for the same user the
        // username load is skipped.
        boolean isTheSameUser = holder.lastPost != null && holder.lastPost.getUserID().equals(posts.getUserID());

        holder.lastPost = posts;

        if (!isTheSameUser)
          PostBinder.loadUsername(activity, posts, holder.usernameView, true, isPureText);

        if(holder.pinnedIndicator != null) {
          // Visibility is set both ways because a recycled holder may still show the indicator
          // from a previous post.
          if(seenPhotoIds.contains(holder.lastPost.getPhotoID())) {
            holder.pinnedIndicator.setVisibility(View.VISIBLE);
          } else {
            holder.pinnedIndicator.setVisibility(View.GONE);
          }
        }

        // Fade callbacks built around this holder, passed to PostBinder along with the holder's
        // views.
        FadeOutCallback fadeOutCallback = new FadeOutCallback(holder);
        FadeInCallback fadeInCallback = new FadeInCallback(holder);
        new PostBinder(activity, holder.lastPost, holder.usernameView, true, holder.timePostedView, holder.locationView, holder.locationWrapper, holder.editedBadge, holder.editedSeparator, holder.captionWrapper, holder.captionView, holder.viewMoreTextView, holder.imageWrapper, holder.likeCountView, holder.commentCountView, holder.shareCountView, holder.postImageView, holder.userImageView, holder.likeWrapper, holder.commentWrapper, holder.heartImageView, holder.optionsButton, holder.verifiedBadge, holder.heartOnPostImage, holder.shareWrapper, holder.shareButton, holder.playVideoView, holder.bookmarkButton, shuffled, holder.bannerContainer, postActions, isRefreshing, holder.bottomWrap, holder.repostHintButton, emojiRain, spanCount, holder.videoProgressBar, fadeOutCallback, fadeInCallback, holder.quickFollowButton, holder.bookmarkButtonImage, holder.belowUsernameWrapper).bind();
        // Only while feedMode is 1: a post with a video path starts playback in playVideoView and
        // stores its photo id in HintTextFormatter.lastVideoId. Any other post refreshes the photo
        // preview through FeedScrollHelper, using the layout manager and the full post list.
        if (feedMode == 1) {
          String playVideo = holder.lastPost.getVideoPath();

          if(playVideo != null && !playVideo.isEmpty()) {
            String photoID = holder.lastPost.getPhotoID();
            String userID = holder.lastPost.getUserID();
            String caption = holder.lastPost.getCaption();
            StyledPlayerView playVideoView = holder.playVideoView;

            VideoPlayerHelper.startPlayback(
                    Home.instance,
                    playVideoView,
                    photoID,
                    userID,
                    caption,
                    playVideo,
                    holder.videoProgressBar,
                    holder.postImageView,
                    4
            );
            HintTextFormatter.lastVideoId = photoID;
          } else {
            FeedScrollHelper.updatePhotoPreview(activity, layoutManager, this.posts);
          }
        }
      } catch (Exception e) {
        // Any failure while binding, including casting a non-Photo item, is caught: an error is
        // shown through ToastUsus and the stack trace is printed.
        ToastUsus.showError(activity);
        e.printStackTrace();
      }
    }
  }
  
  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view;
    final int immersive_layout, puretext_immersive_layout, newTab_ad_layout, storybar_layout_new, nsfw_layout;
    // Old-home mode reuses item_post_viewer for photos, text posts and the fallback; the new mode
    // has separate immersive layouts.
    if (Home.useOldHomeFrag) {
      immersive_layout = R.layout.item_post_viewer;
      puretext_immersive_layout = R.layout.item_post_viewer;
      newTab_ad_layout = R.layout.item_post_viewer_old_tab_ad_container;
      storybar_layout_new = R.layout.storybar_layout;
      nsfw_layout = R.layout.item_post_viewer;
    } else {
      immersive_layout = R.layout.item_post_viewer_immersive;
      puretext_immersive_layout = R.layout.item_post_viewer_puretext_immersive;
      newTab_ad_layout = R.layout.item_post_viewer_new_ad_container;
      storybar_layout_new = R.layout.storybar_layout_new;
      nsfw_layout = R.layout.item_post_viewer_immersive;
    }
    // i is the value from getItemViewType; values other than 0 to 3 fall back to nsfw_layout.
    if (i == 0)
      view = LayoutInflater.from(activity).inflate(immersive_layout, viewGroup, false);
    else if (i == 2)
      view = LayoutInflater.from(activity).inflate(puretext_immersive_layout, viewGroup, false);
    else if (i == 1)
      view = LayoutInflater.from(activity).inflate(storybar_layout_new, viewGroup, false);
    else if (i == 3)
      view = LayoutInflater.from(activity).inflate(newTab_ad_layout, viewGroup, false);
    else {
      view = LayoutInflater.from(activity).inflate(nsfw_layout, viewGroup, false);
    }

    // The holder keeps i so binding can branch without rechecking the item.
    return new PostViewHolder(view, i);
  }
  
  @Override
  public int getItemCount() {
    return posts.size();
  }

  /**
   * Looks up every view id any feed layout may contain. Ids missing from the inflated layout leave
   * their fields null, so code that binds a view absent from some layouts has to null-check it.
   */
  public final class PostViewHolder extends RecyclerView.ViewHolder {
    public TextView usernameView, timePostedView, locationView, captionView, viewMoreTextView, likeCountView, commentCountView, shareCountView, adTitleView;
    public RecyclerView storyRecyclerView;
    public View locationWrapper, editedBadge, editedSeparator, captionWrapper, imageWrapper, likeWrapper, commentWrapper, shareWrapper, optionsButton, videoProgressBar, shareButton, repostHintButton, pinnedIndicator, belowUsernameWrapper;
    public ImageView postImageView, heartImageView, verifiedBadge, bookmarkButtonImage, quickFollowButton;
    public CircleImageView userImageView;
    public SmallBangView heartOnPostImage, bookmarkButton;
    public ViewGroup bottomWrap;
    public FrameLayout bannerContainer;
    public NativeAdViewContentStream nativeAdContentStream;
    public com.appodeal.ads.NativeAdView nativeAdView;
    public StyledPlayerView playVideoView;
    public int viewType;
    public Photo lastPost;
    public FrameLayout adContainer;
    public NativeMediaView adMediaView;
    public NativeIconView adIconView;
    public Button adActionButton;

    public PostViewHolder(@NonNull View view, int type) {
      super(view);

      usernameView = view.findViewById(R.id.username);
      userImageView = view.findViewById(R.id.userImage);
      commentWrapper = view.findViewById(R.id.commentWrapper);
      likeWrapper = view.findViewById(R.id.likeWrapper);
      shareWrapper = view.findViewById(R.id.shareWrapper);
      shareButton = view.findViewById(R.id.shareButton);
      ImageView followButton = view.findViewById(R.id.followButton);
      captionWrapper = view.findViewById(R.id.captionWrapper);
      imageWrapper = view.findViewById(R.id.imageWrapper);
      quickFollowButton = view.findViewById(R.id.quickfollowbutton);
      adActionButton = view.findViewById(R.id.ad_actionbutton);
      adTitleView = view.findViewById(R.id.ad_title);
      nativeAdView = view.findViewById(R.id.native_item);
      adMediaView = view.findViewById(R.id.appodeal_media_view_content);
      adIconView = view.findViewById(R.id.appodeal_icon_view);
      heartImageView = view.findViewById(R.id.heartImageView);
      heartOnPostImage = view.findViewById(R.id.heartOnPostImage);
      likeCountView = view.findViewById(R.id.likeCount);
      commentCountView = view.findViewById(R.id.commentCount);
      shareCountView = view.findViewById(R.id.shareCount);
      captionView = view.findViewById(R.id.caption);
      locationView = view.findViewById(R.id.location);
      editedBadge = view.findViewById(R.id.editedBoolean);
      timePostedView = view.findViewById(R.id.timePosted);
      belowUsernameWrapper = view.findViewById(R.id.belowUsernameWrapper);
      viewMoreTextView = view.findViewById(R.id.viewmore_text);
      editedSeparator = view.findViewById(R.id.edited_Trenner);
      locationWrapper = view.findViewById(R.id.locationWrapper);
      optionsButton = view.findViewById(R.id.options);
      videoProgressBar = view.findViewById(R.id.videoProgressbar);
      postImageView = view.findViewById(R.id.postImage);
      verifiedBadge = view.findViewById(R.id.verified);
      repostHintButton = view.findViewById(R.id.repostHintButton);
      pinnedIndicator = view.findViewById(R.id.pinnedIndicator);
      bookmarkButton = view.findViewById(R.id.bookmarkButton);
      bookmarkButtonImage = view.findViewById(R.id.bookmarkButtonImg);
      bottomWrap = view.findViewById(R.id.bottomWrap);
      storyRecyclerView = view.findViewById(R.id.story_RecyclerView);
      bannerContainer = view.findViewById(R.id.bannerContainer);
      adContainer = view.findViewById(R.id.adContainer);
      nativeAdContentStream = view.findViewById(R.id.native_ad_view_content_stream);
      playVideoView = view.findViewById(R.id.playVideo);
      viewType = type;
    }
  }
}
