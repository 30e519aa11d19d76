/*
 * Binds one Photo to the views of a feed row and wires the row's taps, double taps and long
 * presses to the Firebase Realtime Database and Firestore. The constructor only stores the views
 * and derives hasImage and isTextPost. bind() then fills text, counts and media at once, starts
 * one-shot database reads whose callbacks later set the avatar, like, follow, verified and
 * bookmark states, and attaches the handlers, which call static helpers such as toggleLike,
 * openComments and openOptionsMenu. Static fields are shared by all binders: usernameCache and
 * bookmarkCache hold loaded usernames and bookmark flags, and likeAnimationRunning and
 * interactionRunning keep burst animations and like or share reads from overlapping. View counting
 * at the end of bind runs once per post per session through PhotoCache.seenIds.
 */
package app.comments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ablanco.zoomy.DoubleTapListener;
import com.ablanco.zoomy.LongPressListener;
import com.ablanco.zoomy.Zoomy;
import com.ablanco.zoomy.ZoomyConfig;
import com.applovin.exoplayer2.a.b0_2;
import com.applovin.exoplayer2.a.c0_2;
import com.appodeal.ads.u2_2;
import com.google.android.exoplayer2.analytics.y_2;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FieldValue;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.media.odomamedia.profile.ViewCommentsActivity;
import com.evrovan.media.odomamedia.profile.ViewPostActivity_Immersive;
import com.evrovan.media.odomamedia.profile.ViewPostActivity_OldHome;
import com.evrovan.media.odomamedia.ui.OptionMenu_Post;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.luolc.emojirain.EmojiRainLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import app.activity.PhotoLikesFragment;
import app.callbacks.SimpleCallback;
import app.callbacks.SimpleCallback2;
import app.callbacks.TextCopyDialogs;
import app.callbacks.TextLinkifier;
import app.callbacks.TimedDialogHelper;
import app.callbacks.VibrationHelper;
import app.caption.CaptionFilter;
import app.caption.ImageCache;
import app.database.FirebaseKeys;
import app.device.DeviceUtil;
import app.display.DisplayUtils;
import app.emoji.EmojiCounter;
import app.emoji.EmojiRainHelper;
import app.imageloader.ActivityHelper;
import app.media.VideoPlayerHelper;
import app.models.Notification;
import app.models.Photo;
import app.post.upload.AppUtils;
import app.post.upload.PhotoCache;
import app.post.upload.PhotoViewCountListener;
import app.scoring.PhotoViewTask;
import app.session.BlockUtils;
import app.session.SessionHelper;
import app.util.CompactNumberFormat;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Build one binder per post and call bind() on it. The anonymous listeners created in bind capture
 * this binder and its post, so a view shown again for another post needs a new bind to replace
 * them.
 */
public final class PostBinder {
    /**
     * Cache for isAutoPlayEnabled. Once autoPlayLoaded is true the preference is not read again,
     * so a later change to it is seen only after autoPlayLoaded is reset to false.
     */
    public static boolean autoPlayLoaded;
    public static boolean autoPlayEnabled = true;
    /**
     * Set by playLikeBang for the 700 ms the burst is shown. While it is true, further
     * playLikeBang calls from any binder return at once without animating.
     */
    public static boolean likeAnimationRunning;
    /**
     * One guard shared by toggleLike and the share click across all binders. While it is true, new
     * likes and shares on any post are ignored. toggleLike clears it only in its two read
     * callbacks.
     */
    public static boolean interactionRunning;
    /**
     * User ID to username, created lazily and filled by loadUsername. openOptionsMenu and the
     * maximize click read it directly, so loadUsername must have run at least once before they do.
     */
    public static HashMap usernameCache;
    /**
     * Post ID to a boxed Boolean bookmark flag, written only through setBookmarked. A missing key
     * means the state is not known yet: bind then reads it from the database, and the bookmark
     * click does nothing.
     */
    public static HashMap bookmarkCache;
    public BaseActivity activity;
    public Photo post;
    public TextView usernameText;
    /**
     * Chooses the immersive rules: the caption's double line breaks are collapsed, the line limits
     * are 25 or 2 instead of 10, and the flag is passed to the comments, profile and option
     * screens.
     */
    public boolean immersive;
    /**
     * When true, taps on the username and avatar run profileCallback instead of opening
     * UserProfileActivity.
     */
    public boolean useProfileCallback;
    public ViewGroup postContainer;
    public EmojiRainLayout emojiRainLayout;
    public View repostLabel;
    /**
     * Used only to build the preference key under which a feed-1 post's score is saved.
     */
    public boolean forYou;
    public SimpleCallback profileCallback;
    public FrameLayout immersiveFrameLayout;
    public StyledPlayerView videoPlayerView;
    /**
     * Optional. It is made visible for video posts and INVISIBLE for image and text posts, so it
     * keeps its layout space.
     */
    public View onTapText;
    public SmallBangView bookmarkBangView;
    public ImageView bookmarkIcon;
    public TextView timeText;
    public TextView locationText;
    public View moreText;
    public View locationContainer;
    public View editedBadge;
    public View editedContainer;
    public View captionContainer;
    public TextView captionText;
    public View mediaContainer;
    public TextView likeTabCount;
    public TextView commentsTabCount;
    public TextView sharesTabCount;
    public ImageView mediaImage;
    public ImageView avatarImage;
    public View likeButton;
    public View commentButton;
    public View shareButton;
    public ImageView likeIcon;
    public SmallBangView likeBangView;
    public View optionsButton;
    public View verifiedBadge;
    public View shareButton2;
    /**
     * Only the values 1 and 2 get special handling in bind: they hide localAiLabel and save the
     * post's score under a feed-specific preference key. Any other value shows the label.
     */
    public final int feedType;
    /**
     * Run after a single tap on the video shows or hides its controller. The hidden callback also
     * runs after the maximize button opens fullscreen.
     */
    public SimpleCallback controllerShownCallback;
    public SimpleCallback controllerHiddenCallback;
    public ImageView followIcon;
    public View localAiLabel;
    public boolean hasImage;
    public boolean isTextPost;

    /**
     * Stores the views as given. bind checks postContainer, locationContainer, editedContainer,
     * followIcon, localAiLabel, onTapText, shareButton2, the bookmark pair and emojiRainLayout for
     * null; the rest are used directly. post must be non-null, because its paths are read here.
     */
    public PostBinder(BaseActivity activity, Photo post, TextView usernameText, boolean immersive, TextView timeText, TextView locationText, View locationContainer, View editedBadge, View editedContainer, View captionContainer, TextView captionText, View moreText, View mediaContainer, TextView likeTabCount, TextView commentsTabCount, TextView sharesTabCount, ImageView mediaImage, ImageView avatarImage, View likeButton, View commentButton, ImageView likeIcon, View optionsButton, View verifiedBadge, SmallBangView likeBangView, View shareButton, View shareButton2, StyledPlayerView videoPlayerView, SmallBangView bookmarkBangView, boolean useProfileCallback, FrameLayout immersiveFrameLayout, SimpleCallback simpleCallback, boolean forYou, ViewGroup postContainer, View repostLabel, EmojiRainLayout emojiRainLayout, int feedType, View onTapText, SimpleCallback simpleCallback2, SimpleCallback simpleCallback3, ImageView followIcon, ImageView bookmarkIcon, View localAiLabel) {
        this.activity = activity;
        this.post = post;
        this.usernameText = usernameText;
        this.immersive = immersive;
        this.useProfileCallback = useProfileCallback;
        this.postContainer = postContainer;
        this.emojiRainLayout = emojiRainLayout;
        this.repostLabel = repostLabel;
        this.forYou = forYou;
        this.profileCallback = simpleCallback;
        this.immersiveFrameLayout = immersiveFrameLayout;
        this.videoPlayerView = videoPlayerView;
        this.onTapText = onTapText;
        this.bookmarkBangView = bookmarkBangView;
        this.bookmarkIcon = bookmarkIcon;
        this.timeText = timeText;
        this.locationText = locationText;
        this.moreText = moreText;
        this.locationContainer = locationContainer;
        this.editedBadge = editedBadge;
        this.editedContainer = editedContainer;
        this.captionContainer = captionContainer;
        this.captionText = captionText;
        this.mediaContainer = mediaContainer;
        this.likeTabCount = likeTabCount;
        this.commentsTabCount = commentsTabCount;
        this.sharesTabCount = sharesTabCount;
        this.mediaImage = mediaImage;
        this.avatarImage = avatarImage;
        this.likeButton = likeButton;
        this.commentButton = commentButton;
        this.shareButton = shareButton;
        this.likeIcon = likeIcon;
        this.likeBangView = likeBangView;
        this.optionsButton = optionsButton;
        this.verifiedBadge = verifiedBadge;
        this.shareButton2 = shareButton2;
        this.feedType = feedType;
        this.controllerShownCallback = simpleCallback2;
        this.controllerHiddenCallback = simpleCallback3;
        this.followIcon = followIcon;
        this.localAiLabel = localAiLabel;
        this.hasImage = post.getImagePath() != null && !post.getImagePath().isEmpty();
        this.isTextPost = post.getVideoPath() == null || post.getVideoPath().isEmpty();
        this.isTextPost = !this.hasImage && this.isTextPost;
    }

    /**
     * Adds OptionMenu_Post without a container view under the tag "optionmenu".
     * commitAllowingStateLoss lets the transaction go through even after the activity has saved
     * its state, where commit() would throw.
     */
    public static void openOptionsMenu(PostBinder postBinder) {
        if (postBinder.activity == null) {
            ToastUsus.showErrorToast(postBinder.activity);
            return;
        }
        // True only for an immersive binder whose KEY___USE_OLD_HOMEFRAG preference is off (the
        // default is false). For example, an immersive binder with the preference on passes false.
        boolean isImmersiveActivity = !PreferenceManager.getDefaultSharedPreferences(postBinder.activity.getApplicationContext()).getBoolean("KEY___USE_OLD_HOMEFRAG", false) && postBinder.immersive;

        // The timestamp is cast to Long, so any other type throws here. The username comes from
        // usernameCache and is null for a user whose name has not been loaded yet.
        OptionMenu_Post optionMenuFrag = OptionMenu_Post.newInstance(
                postBinder.post.getPhotoID(),
                postBinder.post.getImagePath(),
                postBinder.post.getVideoPath(),
                postBinder.post.getUserID(),
                postBinder.activity,
                postBinder.videoPlayerView,
                isImmersiveActivity,
                (Long) postBinder.post.getTimestamp(),
                (String) usernameCache.get(postBinder.post.getUserID()),
                postBinder.post.getCaption()
        );

        FragmentManager fragManager = postBinder.activity.getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragManager.beginTransaction();
        fragTransaction.add(optionMenuFrag, "optionmenu");
        fragTransaction.commitAllowingStateLoss();
    }

    /**
     * Starts ViewCommentsActivity for the post and records the post in PhotoViewTask.commentedIds.
     * Any exception on the way is caught and shown as an error toast instead of propagating to the
     * click handler.
     */
    public static void openComments(PostBinder postBinder) {
        if (postBinder.activity != null) {
            {
                try {
                    String postID = postBinder.post.getPhotoID();
                    String userID = postBinder.post.getUserID();
                    String caption = postBinder.post.getCaption();
                    PreferenceManager.getDefaultSharedPreferences(postBinder.activity.getApplicationContext());
                    Intent intent = new Intent(postBinder.activity, ViewCommentsActivity.class);
                    intent.putExtra("postID", postID);
                    intent.putExtra("postUserID", userID);
                    intent.putExtra("postCaption", caption);
                    intent.putExtra("calledFromImmersive", postBinder.immersive);

                    // The comments screen gets this binder's count view and Photo through static
                    // fields rather than through the intent. Each openComments call overwrites
                    // them.
                    ViewCommentsActivity.commentsView = postBinder.commentsTabCount;
                    ViewCommentsActivity.commentsState = postBinder.post;
                    postBinder.activity.startActivity(intent);

                    // The post is recorded as soon as the screen is requested, whether or not a
                    // comment is then written. ensureInit runs first, as in every PhotoViewTask
                    // use in this class.
                    String photoId = postBinder.post.getPhotoID();
                    PhotoViewTask.ensureInit();
                    PhotoViewTask.commentedIds.add(photoId);
                } catch(Exception e) {
                    ToastUsus.showErrorToast(postBinder.activity);
                }
            }
        }
    }

    /**
     * Rebuilds the caption as: badge, newline, bold title, blank line, old caption. The bold span
     * covers the newline and the title; for example, with the 10-character badge and the title
     * "Hi" it runs from 10 to 13. Exceptions are only printed.
     */
    public static void showYoutubeTitle(TextView captionText, String title, BaseActivity activity) {
        try {
            if (title != null && !TextUtils.isEmpty(title)) {
                String oldCaption = captionText.getText().toString();
                String titleLine = "\n" + title;
                String badge = "\u25b6\ufe0f YouTube";
                String fullText = badge + titleLine + "\n\n" + oldCaption;

                int startOfTitle = badge.length();
                int endOfTitle = startOfTitle + titleLine.length();

                SpannableString spannable = new SpannableString(fullText);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spannable.setSpan(boldSpan, startOfTitle, endOfTitle, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                captionText.setText(spannable);

                // Links are applied after the styled text is set, so they are added to the text
                // now shown. The 7-line cap is set last, replacing the limit chosen in bind.
                TextLinkifier.linkifyUsernames(spannable, fullText, captionText, activity, activity);
                TextLinkifier.linkifyUrls(captionText, activity, activity);
                captionText.setMaxLines(7);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades the burst in, tilts it by nextGaussian() × 16 degrees (about two thirds of bursts lean
     * less than 16 degrees either way), pulses it and fires it, then fades it out after 700 ms.
     * Calls made during those 700 ms, or with a null view, do nothing.
     */
    public static void playLikeBang(SmallBangView likeBangView, Context context) {
        if (likeAnimationRunning) return;
        if (likeBangView == null) return;

        likeAnimationRunning = true;
        if (DeviceUtil.random == null) DeviceUtil.random = new Random();
        likeBangView.setRotation((float)(DeviceUtil.random.nextGaussian() * 16.0));
        likeBangView.animate().alpha(1.0f).setDuration(100);

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.pulse_like_new);
        likeBangView.startAnimation(anim);
        likeBangView.setAnimScaleFactor(1);
        likeBangView.a();

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread. likeAnimationRunning is cleared only when this
        // delayed run executes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                likeBangView.animate().alpha(0.0f).setDuration(300);
                likeAnimationRunning = false;
            }
        }, 700);
    }

    /**
     * Returns the whole days between postTime (epoch milliseconds) and now. Each division is
     * between longs and truncates: for example, 47 hours ago gives 1 and 23 hours ago gives 0. A
     * time less than a day in the future also gives 0.
     */
    public static long daysSince(long postTime) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date today = calendar.getTime();
        df.format(today);

        long daysSince;
        try {
            Date postDate = new Date(postTime);
            long diff = today.getTime() - postDate.getTime();
            long mins = diff / 1000 / 60;
            long hours = mins / 60;
            daysSince = Math.round(hours / 24);
        } catch (Exception ex) {
            ex.printStackTrace();
            daysSince = -1;
        }
        return daysSince;
    }

    // reads the preference only once and keeps the result
    public static boolean isAutoPlayEnabled(Context context) {
        if (autoPlayLoaded) return autoPlayEnabled;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // The default is true when the preference has never been written. The value is stored in
        // the static fields shared by all binders.
        autoPlayEnabled = prefs.getBoolean("KEY___IST_AUTO_PLAY_AKTIVIERT", true);
        autoPlayLoaded = true;
        return autoPlayEnabled;
    }

    /**
     * toggleLike passes isTextPost, so text posts get pulse_like_new, the same animation
     * playLikeBang uses, and other posts get pulse_like.
     */
    public static void pulseLikeIcon(View target, Context context, boolean showTextAnim) {
        if (showTextAnim) {
            target.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pulse_like_new));
        } else {
            target.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pulse_like));
        }
    }

    /**
     * Does nothing while the cache has not been created. After clearing, loadUsername shows the
     * placeholder bar again until each user's read returns.
     */
    public static void clearUsernameCache() {
        if (usernameCache != null)
            usernameCache.clear();
    }

    /**
     * Creates the cache on first use. The value is autoboxed to Boolean, and the bookmark code
     * casts it back.
     */
    public static void setBookmarked(String postID, boolean value) {
        if (bookmarkCache == null) bookmarkCache = new HashMap();
        bookmarkCache.put(postID, value);
    }

    /**
     * Shows the cached name at once, or a placeholder bar, and in both cases starts a fresh single
     * read of Users/<userID>/username. A cached name can therefore be replaced by a newer one when
     * the read returns. styleFlag and layoutFlag are not read here.
     */
    public static void loadUsername(Context context, Photo post, TextView usernameText, boolean styleFlag, boolean layoutFlag) {
        if (usernameCache == null) usernameCache = new HashMap();
        if (usernameCache.containsKey(post.getUserID())) {
            // Removes a placeholder background left on this view from an earlier binding.
            usernameText.setBackgroundResource(0);
            String username = (String) usernameCache.get(post.getUserID());
            if (context != null) {
                PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                        .getBoolean("KEY___USE_OLD_HOMEFRAG", false);
            }
            usernameText.setText(username);
        } else {
            // placeholder bar while the name is loading
            usernameText.setText("                             ");
            // The spaces give the bar its width while the drawable draws it. The read callback
            // removes the background again with setBackgroundResource(0).
            usernameText.setBackgroundResource(R.drawable.text_init_bar_nostroke);
        }

        Home.getDatabaseRoot().child("Users")
                .child(post.getUserID())
                .child("username")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // With a null context the callback changes nothing, so a placeholder shown
                        // earlier stays.
                        if (context == null) return;
                        usernameText.setBackgroundResource(0);
                        if (snapshot.exists()) {
                            String username = snapshot.getValue().toString();
                            PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                                    .getBoolean("KEY___USE_OLD_HOMEFRAG", false);
                            usernameText.setText(username);
                            // The cache is written only when the node exists. A missing name shows
                            // "-" and leaves no entry, so the next call shows the placeholder
                            // again.
                            usernameCache.put(post.getUserID(), snapshot.getValue().toString());
                        } else {
                            usernameText.setText("-");
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
    }

    /**
     * Reads the current user's like entry, then adds or removes the like. Writes go to
     * PhotoInteraction/<post>/Likes/<uid>, to the post's likeCount as a server-side increment, and
     * to LikedPosts/<uid>/Posts (the entry plus its count). The local Photo count and the like tab
     * change at once, without waiting for the writes. A double tap on a post that is already liked
     * only replays the animation and never unlikes.
     */
    public final void toggleLike(boolean fromDoubleTap) {
        if (activity == null) return;
        // Rate limit under the IS_LIKING_ALLOWED key with 200. A call refused here returns before
        // interactionRunning is touched.
        if (!TimedDialogHelper.shouldShowAgain(activity, "IS_LIKING_ALLOWED", 200, true)) {
            return;
        }
        // Only one like or share read may be pending across all binders. The flag is released only
        // in the two callbacks below.
        if (interactionRunning) return;
        interactionRunning = true;

        Home.getDatabaseRoot().child("PhotoInteraction")
                .child(post.getPhotoID())
                .child("Likes")
                .child(Home.getCurrentUserId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            if (fromDoubleTap) {
                                pulseLikeIcon(likeIcon, activity, isTextPost);
                                playLikeBang(likeBangView, activity);
                            } else {
                                // Like schon da, Klick auf den Button entfernt ihn
                                Home.getDatabaseRoot().child("PhotoInteraction")
                                        .child(post.getPhotoID())
                                        .child("Likes").child(Home.getCurrentUserId())
                                        .removeValue();

                                // The shown count never drops below 0. For example, a cached count
                                // of 0 stays 0 while the server value is still incremented by -1.
                                long likeC = post.getLikeCount() - 1;
                                if (likeC < 0) likeC = 0;

                                // ServerValue.increment is applied atomically on the server, so
                                // concurrent changes from other users add up instead of
                                // overwriting each other.
                                Home.getDatabaseRoot().child("Photo")
                                        .child(post.getPhotoID())
                                        .child("likeCount")
                                        .setValue(ServerValue.increment(-1));

                                post.setLikeCount(likeC);
                                likeTabCount.setText(CompactNumberFormat.formatString(likeC + "", true));
                                likeIcon.setSelected(false);

                                String postId = post.getPhotoID();
                                Home.getDatabaseRoot().child("LikedPosts")
                                        .child(Home.getCurrentUserId())
                                        .child("Posts")
                                        .child(postId)
                                        .removeValue();

                                Home.getDatabaseRoot().child("LikedPosts")
                                        .child(Home.getCurrentUserId())
                                        .child("Posts")
                                        .child("count")
                                        .setValue(ServerValue.increment(-1));

                                String photoId = post.getPhotoID();
                                PhotoViewTask.ensureInit();
                                PhotoViewTask.likedIds.remove(photoId);
                            }
                        } else {
                            // noch nicht geliked
                            Home.getDatabaseRoot().child("PhotoInteraction")
                                    .child(post.getPhotoID())
                                    .child("Likes").child(Home.getCurrentUserId())
                                    .setValue(true);

                            // The new local count is based on the value held in this Photo, not on
                            // the server's current count.
                            long likeC = post.getLikeCount() + 1;

                            Home.getDatabaseRoot().child("Photo")
                                    .child(post.getPhotoID())
                                    .child("likeCount")
                                    .setValue(ServerValue.increment(1));

                            post.setLikeCount(likeC);
                            likeTabCount.setText(CompactNumberFormat.formatString(likeC + "", true));

                            // A double tap plays the burst and pulses the icon. A tap on the
                            // button only selects the icon.
                            if (fromDoubleTap) {
                                playLikeBang(likeBangView, activity);
                                likeIcon.setSelected(true);
                                pulseLikeIcon(likeIcon, activity, isTextPost);
                            } else {
                                likeIcon.setSelected(true);
                            }

                            // Benachrichtigung
                            String postUploaderID = post.getUserID();
                            // A notification is sent only when someone other than the author likes
                            // the post.
                            String postID = post.getPhotoID();
                            Context ctx = activity;

                            if (!postUploaderID.equals(Home.getCurrentUserId())) {
                                DatabaseReference notifDb = Home.getDatabaseRoot().child("Notifications");
                                // The notification holds the liker's uid, the localized text, the
                                // post ID, true, a server timestamp and the negated local time. A
                                // later like therefore gets a smaller last value.
                                Notification notification = new Notification(
                                        FirebaseAuth.getInstance().getCurrentUser().getUid(),
                                        ctx.getString(R.string.key___liked_your_post),
                                        postID,
                                        true,
                                        ServerValue.TIMESTAMP,
                                        -System.currentTimeMillis()
                                );

                                // push() generates a new child key under the uploader's node. The
                                // key is passed through FirebaseKeys.sanitizeKey before being
                                // used, and countNotification adds 1 for the uploader.
                                String key = notifDb.child(postUploaderID).push().getKey();
                                key = FirebaseKeys.sanitizeKey(key);
                                notifDb.child(postUploaderID).child(key).setValue(notification);
                                Home.countNotification(postUploaderID, 1);
                            }

                            // Like hinzufuegen
                            String postId = post.getPhotoID();
                            Home.getDatabaseRoot().child("LikedPosts")
                                    .child(Home.getCurrentUserId())
                                    .child("Posts")
                                    .child(postId)
                                    .setValue(true);

                            Home.getDatabaseRoot().child("LikedPosts")
                                    .child(Home.getCurrentUserId())
                                    .child("Posts")
                                    .child("count")
                                    .setValue(ServerValue.increment(1));

                            String photoId = post.getPhotoID();
                            PhotoViewTask.ensureInit();
                            PhotoViewTask.likedIds.add(photoId);
                        }
                        // The flag is cleared once all writes have been issued; none of them is
                        // awaited.
                        interactionRunning = false;
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        interactionRunning = false;
                    }
                });
    }

    /**
     * Fills the views in this order: the seen-post statistic, repost label, follow lookup, time,
     * location, edited and AI labels, caption and its size, counts, media by type, avatar, like
     * state, handlers, verified badge and bookmark state, and finally the once-per-session view
     * count. It must run on the main thread, because it changes views directly.
     */
    public final void bind() {
        // The key returned by u2_2.d() selects the Statistics child. This counter goes up on every
        // bind, unlike the per-session view count at the end.
        String today = u2_2.d();
        Home.getDatabaseRoot().child("Statistics")
                .child(today)
                .child("Interaction")
                .child("PostsSeenCount")
                .setValue(ServerValue.increment(1));

        String rePostID = post.getRePostID();
        // A repost is any post with a non-empty rePostID. The label opens the original post and
        // picks the old-home or immersive viewer from KEY___USE_OLD_HOMEFRAG when it is tapped,
        // not when it is bound.
        boolean isRePost = rePostID != null && !rePostID.isEmpty();

        if (isRePost) {
            repostLabel.setVisibility(View.VISIBLE);
            repostLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goToPost;
                    boolean userFocusRightnow = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getBoolean("KEY___USE_OLD_HOMEFRAG", false);
                    if (userFocusRightnow) {
                        goToPost = new Intent(activity, ViewPostActivity_OldHome.class);
                    } else {
                        goToPost = new Intent(activity, ViewPostActivity_Immersive.class);
                    }
                    goToPost.putExtra("postID", rePostID);
                    activity.startActivity(goToPost);
                }
            });
        } else {
            repostLabel.setVisibility(View.GONE);
        }

        // The icon starts hidden and not clickable. It is looked up only for other users' posts,
        // and the Following read's result goes to LikeStateListener with this binder.
        if (followIcon != null) {
            followIcon.setVisibility(View.GONE);
            followIcon.setClickable(false);

            if (!post.getUserID().equals(Home.getCurrentUserId())) {
                Home.getDatabaseRoot().child("Following")
                        .child(Home.getCurrentUserId())
                        .child(post.getUserID())
                        .addListenerForSingleValueEvent(new LikeStateListener(this));
            }
        }

        try {
            // The timestamp must be a Long, or the catch below leaves timeText unchanged. Posts
            // less than a day old (daysSince returns 0) use formatRelative, older ones
            // formatTimeAgo.
            long timestamp = (Long) post.getTimestamp();
            if (daysSince(timestamp) == 0) {
                timeText.setText(AppUtils.formatRelative(timestamp));
            } else {
                timeText.setText(AppUtils.formatTimeAgo(timestamp, activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String location = post.getLocation();
        // A null or empty location hides both the text and its optional container.
        if (TextUtils.isEmpty(location)) {
            locationText.setVisibility(View.GONE);
            if (locationContainer != null) locationContainer.setVisibility(View.GONE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(location);
            if (locationContainer != null) locationContainer.setVisibility(View.VISIBLE);
        }

        if (postContainer != null) {
            postContainer.setVisibility(View.VISIBLE);
        }
        if (post.isWasEdited()) {
            editedBadge.setVisibility(View.VISIBLE);
            if (editedContainer != null) editedContainer.setVisibility(View.VISIBLE);
        } else {
            editedBadge.setVisibility(View.GONE);
            if (editedContainer != null) editedContainer.setVisibility(View.GONE);
        }

        if (localAiLabel != null) {
            // Only feedType 1 and 2 hide the label. 0 or any other value shows it.
            if (this.feedType == 1 || this.feedType == 2) {
                localAiLabel.setVisibility(View.GONE);
            } else {
                localAiLabel.setVisibility(View.VISIBLE);
            }
        }

        String caption = post.getCaption();
        // An empty caption only hides the container. captionText keeps the text it had, and the
        // line counting and linking below still run on it.
        if (TextUtils.isEmpty(caption)) {
            captionContainer.setVisibility(View.GONE);
        } else {
            captionContainer.setVisibility(View.VISIBLE);
            // Immersive media posts turn each pair of line breaks into one. For example, "a\n\nb"
            // becomes "a\nb", and three breaks in a row become two. Text posts keep their spacing.
            if (immersive && !isTextPost) {
                caption = caption.replace("\n\n", "\n");
            }
            captionText.setText(caption);

            String emojiOnlyRegex = "(?:[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83E\uDD00-\uD83E\uDDFF]|[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|[\u203C\u2049]\uFE0F?|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)+";
            if (caption.length() < 4 && caption.matches(emojiOnlyRegex)) {
                // With at most two emoji counted: 42 sp text, an entry animation, and a tap that
                // starts the emoji rain when a rain layout was given. Otherwise the text is 21 sp
                // and has no tap action.
                if (EmojiCounter.count(caption) <= 2) {
                    captionText.setTextSize(Dimension.SP, 42.0f);
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.one_emoji_message_animation);
                    captionText.startAnimation(animation);
                    String emojiCaption = caption;
                    captionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (emojiRainLayout != null) {
                                EmojiRainHelper.show(activity, emojiCaption, emojiRainLayout);
                            }
                        }
                    });
                } else {
                    captionText.setOnClickListener(null);
                    captionText.setTextSize(Dimension.SP, 21.0f);
                }
            } else {
                // Ordinary captions drop any earlier click listener and use the display text size
                // minus 2, which is also stored in DisplayUtils.cachedTextSize. For example, 16
                // gives 14 sp.
                captionText.setOnClickListener(null);
                if (activity != null) {
                    captionText.setTextSize(Dimension.SP, (DisplayUtils.cachedTextSize = DisplayUtils.getTextSize(activity)) - 2);
                }
            }
        }

        // The limit is reset first so that getLineCount in the posted runnable measures the whole
        // caption. The runnable runs on a later main-loop pass, after the new text has been laid
        // out.
        captionText.setMaxLines(Integer.MAX_VALUE);
        captionText.post(new Runnable() {
            @Override
            public void run() {
                int numberOfLines = captionText.getLineCount();
                // The limit is 10 lines by default, 25 for immersive text posts and 2 for
                // immersive media posts. For example, a 3-line caption on an immersive photo is
                // cut to 2 and the more text is shown.
                int maxLines = 10;

                if (immersive) {
                    if (isTextPost) {
                        maxLines = 25;
                    } else {
                        maxLines = 2;
                    }
                }

                boolean isExpandable = numberOfLines > maxLines;
                if (isExpandable) {
                    moreText.setVisibility(View.VISIBLE);
                    captionText.setMaxLines(maxLines);
                } else {
                    moreText.setVisibility(View.GONE);
                }

                // Opens the comments screen, where the whole caption is shown with the post.
                View.OnClickListener showMoreClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity == null) return;
                        openComments(PostBinder.this);
                    }
                };

                // Expands the caption in place and hides the more text. This is used only in the
                // old home layout.
                View.OnClickListener collapseClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        captionText.setMaxLines(Integer.MAX_VALUE);
                        moreText.setVisibility(View.GONE);
                    }
                };

                boolean useOldFocus = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                        .getBoolean("KEY___USE_OLD_HOMEFRAG", false);
                // In the new layout a truncated caption also opens comments when tapped. A caption
                // that fits keeps the listener set earlier in bind.
                if (useOldFocus) {
                    moreText.setOnClickListener(collapseClick);
                } else {
                    moreText.setOnClickListener(showMoreClick);
                    if (isExpandable) {
                        captionText.setOnClickListener(showMoreClick);
                    }
                }
            }
        });

        if (post != null) {
            // Counts are shown in compact form. toggleLike later changes the like tab in place
            // without a rebind.
            likeTabCount.setText(CompactNumberFormat.formatString(post.getLikeCount() + "", true));
            commentsTabCount.setText(CompactNumberFormat.formatString(post.getCommentCount() + "", true));
            sharesTabCount.setText(CompactNumberFormat.formatString(post.getShareCount() + "", true));
        }

        // Video, image and caption double taps all come here. The IS_LIKING_POST_ALLOWED check
        // with 400 comes before toggleLike's own check with 200, and toggleLike(true) only ever
        // adds a like.
        DoubleTapListener doubleTapListener = new DoubleTapListener() {
            @Override
            public void onDoubleTap(View v) {
                if (!TimedDialogHelper.shouldShowAgain(activity, "IS_LIKING_POST_ALLOWED", 400, true)) {
                    return;
                }
                toggleLike(true);
            }
        };

        String imagePath = post.getImagePath();
        String videoPath = post.getVideoPath();

        // A video path wins over an image path when both are set. isPureText is true only when
        // neither is set.
        boolean isVideo = videoPath != null && !videoPath.isEmpty();
        boolean isImage = imagePath != null && !imagePath.isEmpty();
        boolean isPureText = !isVideo && !isImage;

        // mediaImage is cleared of any bitmap left from an earlier post and stays visible. The
        // controller starts hidden until a single tap shows it.
        if (isVideo) {
            mediaContainer.setVisibility(View.VISIBLE);
            videoPlayerView.setVisibility(View.VISIBLE);
            mediaImage.setImageBitmap(null);
            mediaImage.setVisibility(View.VISIBLE);
            if (onTapText != null) onTapText.setVisibility(View.VISIBLE);
            videoPlayerView.hideController();

            if (videoPlayerView != null) {
                // A single tap toggles the controller and flips setUseController with it, so the
                // player's built-in controller stays off while hidden; the matching callback then
                // runs. A double tap likes the post, and a long press vibrates and opens the
                // option menu.
                GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (videoPlayerView.isControllerFullyVisible()) {
                            videoPlayerView.setUseController(false);
                            videoPlayerView.hideController();
                            if (controllerHiddenCallback != null) {
                                controllerHiddenCallback.einfachesCallback();
                            }
                        } else {
                            videoPlayerView.setUseController(true);
                            videoPlayerView.showController();
                            if (controllerShownCallback != null) {
                                controllerShownCallback.einfachesCallback();
                            }
                        }
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        doubleTapListener.onDoubleTap(captionText);
                        return true;
                    }

                    // onDown must return true for GestureDetector to go on and report taps, double
                    // taps and long presses for the rest of this gesture.
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public void onShowPress(MotionEvent e) {
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return false;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        VibrationHelper.vibrateMedium(activity);
                        openOptionsMenu(PostBinder.this);
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                        return false;
                    }
                };

                GestureDetector gestureDetector = new GestureDetector(activity, gestureListener);
                ConsumingTouchListener wrapperListener = new ConsumingTouchListener(gestureDetector);
                // ConsumingTouchListener returns the detector's result, so the player view
                // consumes these touches itself instead of passing them to its own handling.
                videoPlayerView.setOnTouchListener(wrapperListener);
            }

            // Usernames and URLs are linked in each branch only after the caption's final text has
            // been set above.
            TextLinkifier.linkifyUsernamesInView(captionText, activity, activity);
            TextLinkifier.linkifyUrls(captionText, activity, activity);

            View maximizeButton = videoPlayerView.findViewById(R.id.maximizeButton);
            if (maximizeButton != null) {
                // finalCaption is the caption after the immersive line-break collapse. After
                // opening fullscreen, the inline controller is switched off and the hidden
                // callback runs. A failure, for example a timestamp that is not a Long, shows an
                // error toast.
                String finalCaption = caption;
                maximizeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce_video_buttons));

                        try {
                            long postTime = (Long) post.getTimestamp();
                            VideoPlayerHelper.openFullscreen(activity, videoPlayerView, postTime, finalCaption, (String) usernameCache.get(post.getUserID()));
                            videoPlayerView.setUseController(false);
                            videoPlayerView.hideController();
                            if (controllerHiddenCallback != null) controllerHiddenCallback.einfachesCallback();
                        } catch (Exception e) {
                            if (activity != null) ToastUsus.showErrorToast(activity);
                            e.printStackTrace();
                        }
                    }
                });
            }

            View muteBtn = videoPlayerView.findViewById(R.id.muteVideoAudio);
            if (muteBtn != null) {
                muteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce_video_buttons));
                        // The mute flag is static in VideoPlayerHelper, so a toggle here applies
                        // to every player that reads it. The button is selected while sound is on.
                        VideoPlayerHelper.muted = !VideoPlayerHelper.muted;
                        VideoPlayerHelper.updateMuteIcon(muteBtn);
                    }
                });
                muteBtn.setSelected(!VideoPlayerHelper.muted);
            }

            String thumbUrl = post.getFfurl();
            // Only a non-empty thumbnail path starts a load. The path is transformed with a_2.d
            // before loading, as the image and avatar paths are further down with their own
            // arguments.
            if (thumbUrl != null && !thumbUrl.isEmpty()) {
                thumbUrl = com.appodeal.ads.networking.a_2.d(thumbUrl, 8);
                String finalFfurl = thumbUrl;
                ActivityHelper.loadImage(activity, new com.appodeal.ads.adapters.admob.native_ad.a_2(this, finalFfurl, 5));
            }
        } else if (isImage) {
            mediaContainer.setVisibility(View.VISIBLE);
            mediaImage.setVisibility(View.VISIBLE);
            videoPlayerView.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the space of the tap hint in the layout.
            if (onTapText != null) onTapText.setVisibility(View.INVISIBLE);

            imagePath = com.appodeal.ads.networking.a_2.d(imagePath, 8);
            String finalImagePath = imagePath;
            ActivityHelper.loadImage(activity, new c0_2(this, finalImagePath, 3));

            if (mediaImage != null) {
                // Zoomy's default config is replaced on each image bind with immersive mode off.
                // The registered image gets the shared double-tap like and a long-press option
                // menu.
                ZoomyConfig zoomConfig = new ZoomyConfig();
                zoomConfig.setImmersiveModeEnabled(false);
                Zoomy.setDefaultConfig(zoomConfig);
                Zoomy.Builder builder = new Zoomy.Builder(activity)
                        .target(mediaImage)
                        .doubleTapListener(doubleTapListener)
                        .longPressListener(new LongPressListener() {
                            @Override
                            public void onLongPress(View view) {
                                VibrationHelper.vibrateMedium(activity);
                                openOptionsMenu(PostBinder.this);
                            }
                        });
                builder.register();
            }

            TextLinkifier.linkifyUsernamesInView(captionText, activity, activity);
            TextLinkifier.linkifyUrls(captionText, activity, activity);
        } else {
            // Pure text posts are queued in PhotoViewTask here. Image and video posts are not
            // queued in this method.
            PhotoViewTask.enqueue(post.getPhotoID());

            if (onTapText != null) onTapText.setVisibility(View.INVISIBLE);

            if (CaptionFilter.containsYoutubeLink(caption)) {
                String videoId = CaptionFilter.extractVideoId(caption);
                String youtubeUrl = CaptionFilter.extractYoutubeUrl(caption);

                if (youtubeUrl != null) {
                    ActivityHelper.loadImage(activity, new y_2(this, youtubeUrl, 3));

                    // boundCaption is the caption when the title is requested. When the title
                    // arrives, the view is changed only if it still shows that text, so a view
                    // rebound to another post is left alone; the title is cached either way.
                    final String boundCaption = captionText.getText().toString();
                    SimpleCallback2 title = new SimpleCallback2() {
                        @Override
                        public void einfachesCallback(Object passedObject) {
                            String theTitle = (String) passedObject;
                            if (boundCaption.equals(captionText.getText().toString())) {
                                showYoutubeTitle(captionText, theTitle, activity);
                            }
                            ImageCache.titleCache.put(videoId, theTitle);
                        }
                    };

                    String currentText = captionText.getText().toString();
                    // the title is only added once
                    if (!currentText.startsWith("\u25b6\ufe0f YouTube")) {
                        // The title cache is created before the first lookup. A cached title is
                        // applied at once, and otherwise YoutubeTitleFetcher runs with the video
                        // ID and calls back into title.
                        if (ImageCache.titleCache == null) {
                            ImageCache.titleCache = new HashMap();
                        }

                        String cachedTitle = (String) ImageCache.titleCache.get(videoId);
                        if (cachedTitle == null) {
                            new CaptionFilter.YoutubeTitleFetcher(title)
                                    .execute(new String[]{videoId});
                        } else {
                            showYoutubeTitle(captionText, cachedTitle, activity);
                        }
                    }
                } else {
                    TextLinkifier.linkifyUsernamesInView(captionText, activity, activity);
                    TextLinkifier.linkifyUrls(captionText, activity, activity);
                }
            } else {
                TextLinkifier.linkifyUsernamesInView(captionText, activity, activity);
                TextLinkifier.linkifyUrls(captionText, activity, activity);
                if (mediaContainer != null) mediaContainer.setVisibility(View.GONE);
            }
        }

        // Missing node: the avatar is left as it was. Empty value: the default picture. Otherwise
        // the path is transformed and loaded through a target built with this binder. A null
        // activity skips everything.
        Home.getDatabaseRoot().child("Users")
                .child(post.getUserID())
                .child("profilePhoto")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot photoData) {
                        if (activity == null) return;
                        if (!photoData.exists()) return;

                        String profilePic = photoData.getValue().toString();
                        if (!TextUtils.isEmpty(profilePic)) {
                            profilePic = com.appodeal.ads.networking.a_2.d(profilePic, 3);
                            ActivityHelper.loadImage(activity, new b0_2(PostBinder.this, profilePic, 5));
                        } else {
                            avatarImage.setImageResource(R.drawable.default_profile_pic);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });

        // Sets the initial like icon from whether the current user's like entry exists. A
        // cancelled read leaves the icon unchanged.
        DatabaseReference likeDb = Home.getDatabaseRoot()
                .child("PhotoInteraction")
                .child(post.getPhotoID())
                .child("Likes")
                .child(Home.getCurrentUserId());

        likeDb.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    likeIcon.setSelected(true);
                } else {
                    likeIcon.setSelected(false);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLike(false);
            }
        });

        // Only the author, and only when the count at bind time is above 0, can long-press the
        // like button. This adds PhotoLikesFragment over android.R.id.content and puts it on the
        // back stack, so Back removes it.
        if (post.getUserID().equals(Home.getCurrentUserId()) && post.getLikeCount() > 0) {
            likeButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (activity == null) return true;

                    Fragment likesFragment = new PhotoLikesFragment();
                    Bundle bundle = new Bundle();
                    // The title fills the x_likes format with the local count. For example, 12
                    // likes fills the placeholder with "12".
                    String likesText = String.format(activity.getString(R.string.x_likes), "" + post.getLikeCount());
                    bundle.putString("postID", post.getPhotoID());
                    bundle.putString("title", likesText);
                    likesFragment.setArguments(bundle);

                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_with_alpha, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_with_alpha);
                    transaction.add(android.R.id.content, likesFragment, PhotoLikesFragment.class.getName());
                    transaction.addToBackStack(PhotoLikesFragment.class.getName());
                    transaction.commit();
                    return true;
                }
            });
        }

        View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares use the same interactionRunning guard as likes. The Shares/<post>/<uid>
                // read goes to ShareCheckListener with this binder, and the post is added to
                // sharedIds at once, before that read returns.
                if (interactionRunning) return;
                interactionRunning = true;

                Home.getDatabaseRoot().child("PhotoInteraction")
                        .child(post.getPhotoID())
                        .child("Shares")
                        .child(Home.getCurrentUserId())
                        .addListenerForSingleValueEvent(new ShareCheckListener(PostBinder.this));

                String postId = post.getPhotoID();
                PhotoViewTask.ensureInit();
                PhotoViewTask.sharedIds.add(postId);
            }
        };
        shareButton.setOnClickListener(shareListener);
        if (shareButton2 != null) {
            shareButton2.setOnClickListener(shareListener);
        }

        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openComments(PostBinder.this);
            }
        });

        GestureDetector.OnGestureListener txtHold = new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The long press offers copy options for the raw caption, not the displayed text
                // with a YouTube title. Blank captions give no vibration and no dialog.
                String postText = post.getCaption();
                if (postText == null || postText.trim().isEmpty()) return;
                VibrationHelper.vibrateShort(activity);
                TextCopyDialogs.showTextOptions(activity, postText);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                return false;
            }
        };
        GestureDetector.OnDoubleTapListener doubleTapDetector = new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                doubleTapListener.onDoubleTap(captionText);
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        };
        // The detector gets the long-press listener and the double-tap listener. Wrapping it in
        // GestureTouchListener lets links and clicks on the caption still work.
        GestureDetector textLongDoubleTapDetector = new GestureDetector(activity, txtHold);
        textLongDoubleTapDetector.setOnDoubleTapListener(doubleTapDetector);
        GestureTouchListener setListener = new GestureTouchListener(textLongDoubleTapDetector);
        captionText.setOnTouchListener(setListener);

        // The username and avatar share this listener. With useProfileCallback set, only the
        // callback runs, or nothing if it is null. Otherwise the author's profile opens with this
        // post's ID as justSeenPostID.
        View.OnClickListener usernameClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (useProfileCallback) {
                    if (profileCallback != null) {
                        profileCallback.einfachesCallback();
                    }
                } else {
                    Intent profI = new Intent(activity, UserProfileActivity.class);
                    profI.putExtra("SearchedUserid", post.getUserID());
                    profI.putExtra("calledFromImmersive", immersive);
                    profI.putExtra("justSeenPostID", post.getPhotoID());
                    activity.startActivity(profI);
                }
            }
        };
        usernameText.setOnClickListener(usernameClick);
        avatarImage.setOnClickListener(usernameClick);

        optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptionsMenu(PostBinder.this);
            }
        });

        // The badge shows when a child for the user exists under verifiedusers. A cancelled read
        // leaves it unchanged.
        Home.getDatabaseRoot().child("verifiedusers")
                .child(post.getUserID())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            verifiedBadge.setVisibility(View.VISIBLE);
                        } else {
                            verifiedBadge.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        // Colors depend on whether the post is pure text. A cached state is applied without a
        // read. Otherwise the state is read once and cached, and a cancelled read is stored and
        // shown as not bookmarked.
        if (bookmarkBangView != null && bookmarkIcon != null) {
            int selectedColor;
            if (isPureText) {
                selectedColor = R.color.yellow_bookmarked_color_puretext;
            } else {
                selectedColor = R.color.yellow_bookmarked_color;
            }

            int deselectedColor;
            if (isPureText) {
                deselectedColor = R.color.white_immersive_post_button_color_puretext;
            } else {
                deselectedColor = R.color.white_immersive_post_button_color;
            }

            if (bookmarkCache != null && bookmarkCache.containsKey(post.getPhotoID())) {
                boolean isMarked = (Boolean) bookmarkCache.get(post.getPhotoID());
                if (isMarked) {
                    bookmarkIcon.setImageResource(R.drawable.ic_bookmark3_filled);
                    bookmarkIcon.setColorFilter(ContextCompat.getColor(activity, selectedColor));
                } else {
                    bookmarkIcon.setImageResource(R.drawable.ic_bookmark3);
                    bookmarkIcon.setColorFilter(ContextCompat.getColor(activity, deselectedColor));
                }
            } else {
                // This post's bookmark reference is built from the Bookmarks node and "Posts"
                // through c_2.c, the same call the click handler uses for its writes.
                android.support.v4.media.c_2.c(Home.getDatabaseRoot()
                                .child("Bookmarks"),
                        "Posts")
                        .child(post.getPhotoID())
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                if (dataSnapshot.exists()) {
                                    setBookmarked(post.getPhotoID(), true);
                                    bookmarkIcon.setImageResource(R.drawable.ic_bookmark3_filled);
                                    bookmarkIcon.setColorFilter(ContextCompat.getColor(activity, selectedColor));
                                } else {
                                    setBookmarked(post.getPhotoID(), false);
                                    bookmarkIcon.setImageResource(R.drawable.ic_bookmark3);
                                    bookmarkIcon.setColorFilter(ContextCompat.getColor(activity, deselectedColor));
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                setBookmarked(post.getPhotoID(), false);
                                bookmarkIcon.setImageResource(R.drawable.ic_bookmark3);
                                bookmarkIcon.setColorFilter(ContextCompat.getColor(activity, deselectedColor));
                            }
                        });
            }

            bookmarkBangView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // does nothing until the bookmark state is known
                    if (bookmarkCache == null || !bookmarkCache.containsKey(post.getPhotoID())) return;
                    // The cache is flipped before the writes, so quick repeated taps alternate the
                    // state locally. Bookmarking plays the bang and adds 1 to
                    // Bookmarks/<uid>/Posts/count; removing bounces the view and subtracts 1.
                    boolean isPostBookmarked = !(Boolean) bookmarkCache.get(post.getPhotoID());
                    setBookmarked(post.getPhotoID(), isPostBookmarked);

                    if (isPostBookmarked) {
                        String postID = post.getPhotoID();
                        PhotoViewTask.ensureInit();
                        PhotoViewTask.savedIds.add(postID);

                        bookmarkBangView.setAnimScaleFactor(1);
                        bookmarkBangView.a();
                        bookmarkIcon.setImageResource(R.drawable.ic_bookmark3_filled);
                        bookmarkIcon.setColorFilter(ContextCompat.getColor(activity, selectedColor));
                        android.support.v4.media.c_2.c(Home.getDatabaseRoot()
                                        .child("Bookmarks"),
                                "Posts")
                                .child(post.getPhotoID())
                                .setValue(true);

                        Home.getDatabaseRoot().child("Bookmarks")
                                .child(Home.getCurrentUserId())
                                .child("Posts")
                                .child("count")
                                .setValue(ServerValue.increment(1));
                    } else {
                        String postID = post.getPhotoID();
                        PhotoViewTask.ensureInit();
                        PhotoViewTask.savedIds.remove(postID);

                        bookmarkBangView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce_keyboard_click));
                        bookmarkIcon.setImageResource(R.drawable.ic_bookmark3);
                        bookmarkIcon.setColorFilter(ContextCompat.getColor(activity, deselectedColor));
                        android.support.v4.media.c_2.c(Home.getDatabaseRoot()
                                        .child("Bookmarks"),
                                "Posts")
                                .child(post.getPhotoID())
                                .removeValue();

                        Home.getDatabaseRoot().child("Bookmarks")
                                .child(Home.getCurrentUserId())
                                .child("Posts")
                                .child("count")
                                .setValue(ServerValue.increment(-1));
                    }
                }
            });
        }

        // Captured for the view counting below. isRepostV2 repeats the repost test from the start
        // of bind.
        boolean isRepostV2 = post.getRePostID() != null && !post.getRePostID().isEmpty();
        String postID = post.getPhotoID();
        Context context = activity;
        boolean forYouActive = forYou;

        int feedType = this.feedType;
        String uploaderID = post.getUserID();

        if (postID != null) {
            if (PhotoCache.seenIds == null)
                PhotoCache.seenIds = new ArrayList<>();

            // every post is counted as viewed only once per session
            String selfUserID = Home.getCurrentUserId();
            // seenIds is a list, so contains scans every post seen so far. Without a signed-in
            // user nothing is counted and the post is not marked as seen.
            if (selfUserID != null && !PhotoCache.seenIds.contains(postID)) {
                PhotoCache.seenIds.add(postID);

                // For feeds 1 and 2, a cached score other than -1 is saved as the latest seen
                // score. Feed 1's key also depends on forYou through BlockUtils.keyFor.
                if (feedType == 1) {
                    if (PhotoCache.scores != null && PhotoCache.scores.containsKey(postID)) {
                        float score = (Float) PhotoCache.scores.get(postID);
                        if (context != null && score != -1) {
                            SharedPreferences.Editor editor =
                                    PreferenceManager.getDefaultSharedPreferences(
                                            context.getApplicationContext()).edit();
                            String key = BlockUtils.keyFor(forYouActive, "KEY___FORYOU_LATEST_SEEN_POST_SCORE");
                            editor.putFloat(key, score);
                            editor.apply();
                        }
                    }
                } else if (feedType == 2) {
                    if (PhotoCache.scores != null && PhotoCache.scores.containsKey(postID)) {
                        float score = (Float) PhotoCache.scores.get(postID);
                        if (context != null && score != -1) {
                            SharedPreferences.Editor editor =
                                    PreferenceManager.getDefaultSharedPreferences(
                                            context.getApplicationContext()).edit();
                            editor.putFloat("KEY___LATEST_SEEN_DISCOVER_TRENDING_SCORE", score);
                            editor.apply();
                        }
                    }
                }

                // update() merges these fields into the post's existing ForYou document. Unlike
                // set(), it fails when the document is missing and creates nothing.
                Map<String, Object> updateMap = new HashMap<>();
                updateMap.put("viewCountOnlyTrigger", FieldValue.increment(1));
                updateMap.put("boolPreventInfiniteLoop", false);
                updateMap.put("postUserID", uploaderID);
                updateMap.put("isVideo", isVideo);
                updateMap.put("isImagePost", isImage);
                updateMap.put("isPureText", isPureText);
                updateMap.put("isRepost", isRepostV2);

                Home.getFirestoreRoot()
                        .document("Discover")
                        .collection("Trending")
                        .document("Posts")
                        .collection("ForYou")
                        .document(postID)
                        .update(updateMap);

                // The Realtime Database view count goes up once per post per session. The per-user
                // UIDs entry is then read and handled by PhotoViewCountListener with the post and
                // user IDs.
                Home.getDatabaseRoot().child("PhotoInteraction")
                        .child(postID)
                        .child("Views")
                        .child("Count")
                        .setValue(ServerValue.increment(1));

                Home.getDatabaseRoot().child("PhotoInteraction")
                        .child(postID)
                        .child("Views")
                        .child("UIDs")
                        .child(selfUserID)
                        .addListenerForSingleValueEvent(new PhotoViewCountListener(postID, selfUserID));

                // Locking on the SessionHelper class keeps concurrent binds from interleaving the
                // load and the add. The post joins viewedPosts only while the session is active.
                synchronized (SessionHelper.class) {
                    SessionHelper.load(context);
                    if (context == null) return;
                    if (SessionHelper.active)
                        SessionHelper.viewedPosts.add(postID);
                }
            }
        }
    }
}
