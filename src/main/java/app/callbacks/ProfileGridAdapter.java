/*
 * Binds a profile screen's RecyclerView grid: a header row with the profile's photo, stats, bio,
 * social links and follow controls, then post tiles, or a hint row when there are no posts or
 * access is withheld. getItemViewType maps each FeedItem subclass to a view-type number,
 * onCreateViewHolder inflates the layout for that number, and GridViewHolder looks its views up
 * once so onBindViewHolder can fill them. The header bind starts several single-value Firebase
 * reads whose listeners get this adapter and the holder, so they write into the row after the bind
 * has returned. The three show*Button helpers keep the shared ProfileState follow flags in step
 * with whichever follow button is visible.
 */
package app.callbacks;

import android.graphics.PorterDuff;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.Query;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.SquareImageView;
import com.evrovan.nnkphbs.patriots.R;

import app.display.DisplayUtils;
import app.imageloader.ActivityHelper;
import app.imageloader.ImageLoader;
import app.models.EmptyHintItem;
import app.models.EmptyItem;
import app.models.FeedItem;
import app.models.HeaderItem;
import app.models.Photo;
import app.models.PinnedItem;
import app.models.UserProfile;
import app.post.upload.AppUtils;
import app.profile.ProfileState;
import app.util.CompactNumberFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ProfileGridAdapter extends RecyclerView.Adapter {

    /**
     * Not read or written anywhere in this class.
     */
    public boolean isLoadingMore;

    public BaseActivity activity;
    public ProfileState profileState;
    public ArrayList<FeedItem> items;
    public Query query;
    public boolean isFollowed;
    public boolean isPreview;
    public HashMap<String, String> displayNames;
    public boolean isProtected;
    /**
     * Starts empty in the constructor; a post tile shows its pin indicator only when its id is in
     * this list, so callers fill it before binding.
     */
    public List<String> pinnedPostIds;

    /**
     * Chooses both the media-type argument for the post image URL (2 gives 6, 3 gives 5, anything
     * else 4) and the caption text size of text-only posts.
     */
    public int gridType;
    public boolean showEditButtons;

    public String userId;
    public boolean isOwnProfile;
    /**
     * Read once in the constructor, so changing the preference later does not affect an adapter
     * that already exists.
     */
    public boolean nsfwBlurTurnedOff;

    public UserProfile profile;
    /**
     * Holds post data keyed by post id; a tile whose id is missing here gets no media or like
     * count but still gets a click listener.
     */
    public HashMap<String, Photo> postsById;
    /**
     * Gates post binding: a tile whose id has no entry here, or a false one, stops binding before
     * any image, listener or like count is set.
     */
    public HashMap<String, Boolean> postLiked;

    public CommentCallback longPressHandler;
    public SimpleCallback clickHandler;

    /**
     * A PinnedItem whose id equals this value gets view type 5 instead of 0, which shows the
     * just-seen overlay.
     */
    public String highlightPostId;


    public ProfileGridAdapter(BaseActivity activity, ProfileState profileState, HashMap<String, String> displayNames,
                              Query query, String userId, UserProfile userProfile, HashMap<String,
            Photo> postsById, HashMap<String, Boolean> postLiked, ArrayList<FeedItem> items,
                              int gridType, boolean isPreview, boolean showEditButtons,
                              boolean isFollowed, String highlightPostId, boolean isProtected,
                              SimpleCallback clickHandler, CommentCallback longPressHandler) {

        // With a null activity the constructor returns before assigning anything, so every field
        // keeps its Java default.
        if (activity == null) return;

        this.activity = activity;
        this.query = query;
        this.userId = userId;
        this.postsById = postsById;
        this.postLiked = postLiked;
        this.items = items;
        this.gridType = gridType;
        this.showEditButtons = showEditButtons;
        this.profileState = profileState;
        this.displayNames = displayNames;
        this.profile = userProfile;
        this.isPreview = isPreview;
        this.isFollowed = isFollowed;
        this.highlightPostId = highlightPostId;
        this.isProtected = isProtected;

        this.longPressHandler = longPressHandler;
        this.clickHandler = clickHandler;

        this.pinnedPostIds = new ArrayList<>();

        // Compares the signed-in user's id against the profile being shown; this call runs first,
        // so a null userId yields false rather than an exception.
        this.isOwnProfile = Home.getCurrentUserId().equals(this.userId);

        // The stored flag is later negated and passed to ImageLoader.load for post tiles; it
        // defaults to false when the key has never been written.
        this.nsfwBlurTurnedOff = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                .getBoolean("KEY___TURNED_OFF_BLUR_NSFW", false);
    }

    @Override
    public int getItemViewType(int position) {

        // Types returned: 0 for a pinned post, 5 for the highlighted pinned post, 2 header, 3
        // empty hint, 4 empty; onCreateViewHolder accepts exactly these numbers, and 1 is never
        // produced.
        FeedItem item = items.get(position);

        if (item instanceof PinnedItem) {

            String postID = ((PinnedItem) item).getPostID();

            // The null check comes first because postID.equals(null) would simply be false, while
            // highlightPostId.equals would fail on null.
            if (highlightPostId != null && postID.equals(highlightPostId)) {
                return 5;
            }
            return 0;
        }
        else if (item instanceof HeaderItem) return 2;
        else if (item instanceof EmptyHintItem) return 3;
        else if (item instanceof EmptyItem) return 4;

        // Any other FeedItem subclass aborts layout, so adding a new item type needs a branch here
        // and in onCreateViewHolder.
        throw new IllegalArgumentException();
    }

    /**
     * Caches the views of one row; fields not present in the inflated layout stay null, so binding
     * code must touch only the fields of its own view type.
     */
    public static final class GridViewHolder extends RecyclerView.ViewHolder {

        /**
         * Stored so onBindViewHolder can branch on the type chosen at creation without calling
         * getItemViewType again.
         */
        public int viewType;

        // =========================
        // ===== POSTS =============
        // =========================

        public View wrapAll;
        public SquareImageView gridImage;
        public TextView captionView;
        public View captionContainer;
        public View captionLine;
        public View videoIndicator;

        public View pinnedIndicator;

        public FrameLayout adContainer;
        public TextView likeCount;
        public View justSeenWrapper;

        public GridViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            this.viewType = viewType;

            // POST ITEM
            wrapAll = itemView.findViewById(R.id.wrapAll);
            // These post lookups run for every view type; on header and hint layouts findViewById
            // returns null for IDs the layout lacks.
            gridImage = itemView.findViewById(R.id.gridImageView);
            captionView = itemView.findViewById(R.id.textView);
            // Both fields point at the same view, so visibility set through captionContainer also
            // applies to captionView.
            captionContainer = itemView.findViewById(R.id.textView);
            captionLine = itemView.findViewById(R.id.textViewLine);
            videoIndicator = itemView.findViewById(R.id.videoIndicator);
            pinnedIndicator = itemView.findViewById(R.id.pinnedIndicator);
            adContainer = itemView.findViewById(R.id.adContainer);
            likeCount = itemView.findViewById(R.id.likeCount);
            justSeenWrapper = itemView.findViewById(R.id.justSeenWrapper);

            // HEADER ITEM
            if (viewType == 2) {
                // The header views are looked up inside their container boxes, and the boxes are
                // expected in the header layout; a missing box would throw here.
                View statsbox = itemView.findViewById(R.id.statsbox);
                postsCount = statsbox.findViewById(R.id.postsCount);
                postCountWrapper = statsbox.findViewById(R.id.postcountWrapper);
                followingCount = statsbox.findViewById(R.id.followingCount);
                followingWrapper = statsbox.findViewById(R.id.followingWrapper);
                followerWrapper = statsbox.findViewById(R.id.followerWrapper);
                bioBox = itemView.findViewById(R.id.biobox);
                viewsText = bioBox.findViewById(R.id.views);
                reputationText = bioBox.findViewById(R.id.reputation);
                joinedText = bioBox.findViewById(R.id.joinedInfo);
                bioText = bioBox.findViewById(R.id.bio);
                fullNameText = bioBox.findViewById(R.id.fullname);
                viewMoreText = bioBox.findViewById(R.id.viewmoretext);
                bioTextWrapper = bioBox.findViewById(R.id.bioTextWrapper);

                View pfBox = itemView.findViewById(R.id.profileimagebox);
                lastSeenText = pfBox.findViewById(R.id.lastSeen);
                profileImage = pfBox.findViewById(R.id.profileImage);

                View socialmediaBox = itemView.findViewById(R.id.socialmediabox);
                // The outer lookup and this inner one use the same ID; the inner search starts at
                // the found view itself, which findViewById includes.
                socialMediaBox = socialmediaBox.findViewById(R.id.socialmediabox);
                youtubeButton = socialmediaBox.findViewById(R.id.youtubelink);
                instaButton = socialmediaBox.findViewById(R.id.instalink);
                telegramButton = socialmediaBox.findViewById(R.id.telegramlink);
                tiktokButton = socialmediaBox.findViewById(R.id.tiktoklink);
                twitterButton = socialmediaBox.findViewById(R.id.twitterlink);
                websiteButton = socialmediaBox.findViewById(R.id.website);

                followerCountText = itemView.findViewById(R.id.followerCount);
                followButton = itemView.findViewById(R.id.FollowButton);
                followingButton = itemView.findViewById(R.id.following_button);
                requestedButton = itemView.findViewById(R.id.RequestedFollowButton);
                messageButton = itemView.findViewById(R.id.MessageButton);
                followsYouWrapper = itemView.findViewById(R.id.FollowsYouWrapper);

                bannerContainer = itemView.findViewById(R.id.bannerContainer);

                editProfileButton = itemView.findViewById(R.id.editprofile);
                addStoryButton = itemView.findViewById(R.id.addStory);

                profileButtonsWrapper = itemView.findViewById(R.id.buttonsProfileFragmentWrapper);
                followMessageWrapper = itemView.findViewById(R.id.followmessage_wrapper);
                ownProfileHint = itemView.findViewById(R.id.thisisyourprofile_hint);

                subscribeButton = itemView.findViewById(R.id.subToNotifiesButton);
                subscribeIcon = itemView.findViewById(R.id.subToNotifiesButtonIcon);
                subscribeText = itemView.findViewById(R.id.subToNotifiesButtonText);
            }

            // =========================
            // ===== EMPTY HINT ========
            // =========================
            makeFirstPostWrapper = itemView.findViewById(R.id.makeFirstPostWrapper);
            // Like the post lookups, these two run for every view type and are null outside the
            // empty-hint layout.
            postsEmptyWrapper = itemView.findViewById(R.id.postsEmptyWrapper);
        }

        // =========================
        // ===== HEADER ============
        // =========================

        public TextView postsCount;
        public View postCountWrapper;

        public TextView followerCountText;
        public TextView followingCount;

        public View followerWrapper;
        public View followingWrapper;

        public View bioBox;
        public TextView viewsText;
        public TextView reputationText;
        public TextView joinedText;
        public TextView bioText;
        public TextView fullNameText;
        public TextView viewMoreText;
        public View bioTextWrapper;

        public TextView lastSeenText;
        public ImageView profileImage;

        public View socialMediaBox;

        public ImageButton youtubeButton;
        public ImageButton instaButton;
        public ImageButton telegramButton;
        public ImageButton tiktokButton;
        public ImageButton twitterButton;
        public ImageButton websiteButton;

        public View followButton;
        public View followingButton;
        public View requestedButton;

        public View messageButton;

        public View followsYouWrapper;

        public FrameLayout bannerContainer;

        public View editProfileButton;
        public View addStoryButton;

        public View profileButtonsWrapper;
        public View followMessageWrapper;
        public View ownProfileHint;
        public View makeFirstPostWrapper;
        public View postsEmptyWrapper;

        public View subscribeButton;
        public ImageView subscribeIcon;
        public TextView subscribeText;
    }

    // =========================
    // ===== HELPERS ===========
    // =========================

    public void showFollowingButton(final GridViewHolder h) {

        // Flags and visibility change together so later binds, which choose the button from
        // profileState, show the same state.
        profileState.isFollowing = true;//following state
        profileState.isRequested = false;//not requested state

        h.followButton.setVisibility(View.GONE);
        h.followingButton.setVisibility(View.VISIBLE);
        h.requestedButton.setVisibility(View.GONE);
    }

    /**
     * Besides showing the requested button, this rebinds its click listener each call, replacing
     * any earlier one.
     */
    public void showRequestedButton(final GridViewHolder h) {

        profileState.isFollowing = false;//not following state
        profileState.isRequested = true;//requested state

        h.followButton.setVisibility(View.GONE);
        h.followingButton.setVisibility(View.GONE);
        h.requestedButton.setVisibility(View.VISIBLE);

        h.requestedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // rate-limit follow/unfollow actions
                    if (!TimedDialogHelper.shouldShowAgain(activity, "IS_FOLLOWUNFOLLOW_ALLOWED",
                            1000L, true)
                    ) {
                        // The helper decides from the stored key and the 1000 ms interval whether
                        // the action may run; when it says no, only the timed dialog shows and the
                        // request stays.
                        TimedDialogHelper.showTimedDialog(activity,
                                activity.getString(R.string.YoureTooFast),
                                activity.getString(R.string.YoureTooFast_follow),
                                false);
                        return;
                    }

                    // Deletes the pending request at FollowRequests/<profile id>/<current user
                    // id>; the button switches to follow at once, without waiting for the write to
                    // finish.
                    Home.getRootReference().child("FollowRequests")
                            .child(userId)
                            .child(Home.getCurrentUserId())
                            .removeValue();

                    showFollowButton(h);
                }
                catch (Exception e) {
                    // Any failure in the rate check, the delete or the button switch is printed
                    // and the tap otherwise has no effect.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resets both flags to false, the state onBindViewHolder also falls back to when neither flag
     * is set.
     */
    public void showFollowButton(final GridViewHolder h) {

        profileState.isFollowing = false;//not following state
        profileState.isRequested = false;//not requested state

        h.followButton.setVisibility(View.VISIBLE);
        h.followingButton.setVisibility(View.GONE);
        h.requestedButton.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only GridViewHolder is created by onCreateViewHolder, so this cast always succeeds.
        GridViewHolder h = (GridViewHolder)holder;

        // -------------------------
        // CASES FOR CORRECT VIEWTYPES
        // -------------------------
        boolean isPostView      = h.viewType == 0 || h.viewType == 5;
        // Type 4 comes from EmptyItem and binds nothing; its layout is static.
        boolean isEmptyPrivate  = h.viewType == 4;
        boolean isEmptyGeneral  = h.viewType == 3;
        boolean isHighlighted   = h.viewType == 5;
        boolean isHeader        = h.viewType == 2;

        // =========================
        // =========================
        // ==== HEADER DATA ========
        // =========================
        // =========================
        if (isHeader) {

            // ==== PROFILE IMAGE ====
            String pic = profile.getProfilePhoto();
            // The profile photo value is passed with argument 4; the result is used both for
            // loading and for the share listener below.
            String profileImageUrl = com.appodeal.ads.networking.a_2.d(pic, 4);

            // Image loading is deferred through ActivityHelper.runWhenReady rather than done
            // inline; the lambda captures profileImageUrl, which therefore must stay effectively
            // final.
            ActivityHelper.runWhenReady(activity, () -> {
                ImageLoader.load(activity, profileImageUrl, 1,
                        h.profileImage, false, false);
            });

            // ==== SHARE PROFILE IMAGE ====
            ImageClickListener shareProfileImage = new ImageClickListener(this, profileImageUrl);
            // A long press is routed to the same listener as the preview tap, so both gestures
            // share the image.
            h.profileImage.setOnLongClickListener(new LongClickToClickAdapter(shareProfileImage));

            // In preview the tap goes straight to sharing; otherwise StoryStatusListener decides
            // after the Story_LastTimestamp read what a tap on the image does.
            if(isPreview) {

                h.profileImage.setOnClickListener(shareProfileImage);
            }
            // check if user has a story: get the timestamp of their last story
            else {

                // Single-value read: the listener fires once and is not kept attached, so later
                // story changes are not reflected until the next bind.
                Home.getRootReference().child("Story_LastTimestamp")
                        .child(userId)
                        .addListenerForSingleValueEvent(new StoryStatusListener(this, h, shareProfileImage));
            }

            // ==== STATS ====
            // set amount of posts
            h.postsCount.setText(CompactNumberFormat.formatDecimal(profile.getPostCount()));

            // set number of following
            h.followingCount.setText(CompactNumberFormat.formatDecimal(profile.getFollowingCount()));

            // set number of followers
            h.followerCountText.setText(CompactNumberFormat.formatDecimal(profile.getFollowerCount()));

            // ==== REPUTATION ====
            h.reputationText.setText(
                    activity.getString(R.string.Reputation__) + ": "
                    + CompactNumberFormat.formatCount(profile.getReputation())
            );

            // Reputation uses formatCount while the three stats use formatDecimal, so the two can
            // render the same number differently.
            h.fullNameText.setText(profile.getFullName());

            // ==== JOINED ====

            long joinTimestamp = profile.getTimestampJoined();

            // fall back to a fixed date when no join timestamp is stored
            if(joinTimestamp == 0) joinTimestamp = 1641419038660L;

            // A profile with a zero join timestamp gets the fixed value above, so the label always
            // has a date to show.
            String joinedAgo = AppUtils.formatRelative(joinTimestamp);
            h.joinedText.setText(String.format(activity.getString(R.string.JoinedOn_2), joinedAgo));

            // ==== BIO ====
            h.bioText.setText(profile.getBio());

            // The text is set before the empty check, so an empty bio is both cleared and hidden.
            if(TextUtils.isEmpty(profile.getBio())) h.bioText.setVisibility(View.GONE);

            // Writes the shared static DisplayUtils.scaledTextSize on every header bind; the bio
            // is then set 2 sp below it, for example 14 sp when the computed size is 16.
            DisplayUtils.scaledTextSize = DisplayUtils.computeScaledTextSize(activity);
            h.bioText.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.scaledTextSize - 2);

            // Usernames are linked before URLs, both applied to the text already set on the view.
            TextLinkifier.linkifyUsernamesInView(h.bioText, activity, activity);
            TextLinkifier.linkifyUrls(h.bioText, activity, activity);

            // Posted to the view's queue, so ExpandTextRunnable runs after this bind has returned
            // and the text and size above are in place.
            h.bioText.post(new ExpandTextRunnable(this, h));

            // The header bind ends the pull-to-refresh spinner, so a refresh counts as done once
            // the header is rebound, not when the async reads below finish.
            if (profileState.refreshLayout != null) profileState.refreshLayout.setRefreshing(false);

            // ==== LAST SEEN ====
            Home.getRootReference().child("onlinestatus").child(userId)
                    .addListenerForSingleValueEvent(new OnlineStatusListener(this, h));

            // ==== SOCIAL MEDIA LINKS ====
            if (isPreview) {

                // In preview the social links box is hidden without checking any link.
                h.socialMediaBox.setVisibility(View.GONE);
            }
            else {

                // Each of the six links follows the same pattern: a non-blank value gets a click
                // listener, a null or blank one greys the button with a MULTIPLY filter and
                // disables it.
                boolean hasAnySocial = false;

                // trim() makes a value of only spaces count as missing, e.g. "  " disables the
                // button.
                if (profile.getYoutubeLink() != null && !profile.getYoutubeLink().trim().isEmpty()) {

                    h.youtubeButton.setOnClickListener(new YoutubeClickListener(this));
                    hasAnySocial = true;
                }
                else {

                    h.youtubeButton.setColorFilter(
                            ContextCompat.getColor(activity, R.color.lightgray_lighter),
                            PorterDuff.Mode.MULTIPLY
                    );
                    h.youtubeButton.setEnabled(false);
                }

                if (profile.getInstaUsername() != null && !profile.getInstaUsername().trim().isEmpty()) {

                    h.instaButton.setOnClickListener(new InstagramClickListener(this));
                    hasAnySocial = true;
                }
                else {

                    h.instaButton.setColorFilter(
                            ContextCompat.getColor(activity, R.color.lightgray_lighter),
                            PorterDuff.Mode.MULTIPLY
                    );
                    h.instaButton.setEnabled(false);
                }

                if (profile.getTelegramlink() != null && !profile.getTelegramlink().trim().isEmpty()) {

                    h.telegramButton.setOnClickListener(new TelegramClickListener(this));
                    hasAnySocial = true;
                }
                else {

                    h.telegramButton.setColorFilter(
                            ContextCompat.getColor(activity, R.color.lightgray_lighter),
                            PorterDuff.Mode.MULTIPLY
                    );
                    h.telegramButton.setEnabled(false);
                }

                if (profile.getTiktokUsername() != null && !profile.getTiktokUsername().trim().isEmpty()) {

                    h.tiktokButton.setOnClickListener(new TiktokClickListener(this));
                    hasAnySocial = true;
                }
                else {

                    h.tiktokButton.setColorFilter(
                            ContextCompat.getColor(activity, R.color.lightgray_lighter),
                            PorterDuff.Mode.MULTIPLY
                    );
                    h.tiktokButton.setEnabled(false);
                }
                if (profile.getTwitterUsername() != null && !profile.getTwitterUsername().trim().isEmpty()) {

                    h.twitterButton.setOnClickListener(new TwitterClickListener(this));
                    hasAnySocial = true;
                }
                else {

                    h.twitterButton.setColorFilter(
                            ContextCompat.getColor(activity, R.color.lightgray_lighter),
                            PorterDuff.Mode.MULTIPLY
                    );
                    h.twitterButton.setEnabled(false);
                }
                if (profile.getWebsite() != null && !profile.getWebsite().trim().isEmpty()) {

                    h.websiteButton.setOnClickListener(new WebsiteClickListener(this));
                    hasAnySocial = true;
                }
                else {

                    h.websiteButton.setColorFilter(
                            ContextCompat.getColor(activity, R.color.lightgray_lighter),
                            PorterDuff.Mode.MULTIPLY
                    );
                    h.websiteButton.setEnabled(false);
                }

                // The box is hidden only when all six links are missing; with any one present the
                // disabled buttons stay visible and greyed.
                if (!hasAnySocial) {

                    h.socialMediaBox.setVisibility(View.GONE);
                }
            }

            // ---------------------------------------------------- //
            // ==== LISTENERS ===================================== //
            // ---------------------------------------------------- //

            // ==== FOLLOWERS CLICK ====
            if (!isPreview) h.followerWrapper.setOnClickListener(new FollowersClickListener(this));

            // ==== FOLLOWING CLICK ====
            if (!isPreview) h.followingWrapper.setOnClickListener(new FollowingClickListener(this));

            // ==== POST COUNT CLICK ====
            if (profile != null) {
                // PostsCountClickListener gets the holder too, unlike the other stat listeners.
                h.postCountWrapper.setOnClickListener(new PostsCountClickListener(this, h));
            }

            // ==== LONG CLICK BIO COPY ====
            if (activity != null) {

                // Reads the bio from the view after linkifying, so the copied text is the string
                // shown at bind time.
                String bioTextStr = h.bioText.getText().toString();

                PostLongClickListener lc = new PostLongClickListener(this, bioTextStr);
                // The same listener goes on the box and the text, so a long press on either copies
                // the bio.
                h.bioBox.setOnLongClickListener(lc);
                h.bioText.setOnLongClickListener(lc);

                // Hides the whole bio wrapper, not only the text view hidden earlier.
                if(TextUtils.isEmpty(bioTextStr)) h.bioTextWrapper.setVisibility(View.GONE);
            }

            // ==== VIEWS COUNT ====
            Home.getRootReference().child("UsersViews").child(userId)
                    .addListenerForSingleValueEvent(new ViewCountListener(this, h));

            // ==== IS FOLLOWED BY ====
            if(userId != null && Home.getCurrentUserId() != null) {

                Home.getRootReference().child("Following").child(userId).child(Home.getCurrentUserId())
                        .addListenerForSingleValueEvent(new CommentCountListener(this, h));
            }

            // =========================
            // ===== IS OWN PROF ======
            // =========================
            if (showEditButtons) {

                // The follow and message buttons are hidden on the editable profile, and the story
                // and edit buttons are wired instead.
                h.followMessageWrapper.setVisibility(View.GONE);

                h.addStoryButton.setOnClickListener(new StoryImagePickerListener(this));

                h.profileButtonsWrapper.setVisibility(View.VISIBLE);
                h.editProfileButton.setOnClickListener(new EditProfileListener(this));
            }
            // =========================
            // ===== IS OTHER PROF ====
            // =========================
            else {

                h.profileButtonsWrapper.setVisibility(View.GONE);

                // The signed-in user's own profile without edit buttons shows only the hint, with
                // no follow or message controls.
                if (isOwnProfile) {

                    h.ownProfileHint.setVisibility(View.VISIBLE);
                    h.followMessageWrapper.setVisibility(View.GONE);
                }
                else {

                    // isFollowed sets which listener the follow button gets, while profileState
                    // chooses which of the three buttons is visible. It is the controller's
                    // private-profile flag: a private profile gets a request, others a direct follow.
                    boolean isCurrentFollowing = isFollowed;

                    // Listeners are attached before the visibility helpers run, so whichever
                    // button ends up shown already reacts to taps.
                    h.messageButton.setOnClickListener(new MessageClick(this));

                    if (isCurrentFollowing) {
                        h.followButton.setOnClickListener(new FollowClickListener(this, h));
                    }
                    else {
                        h.followButton.setOnClickListener(new LikeClickListener2(this, h));
                    }
                    h.followingButton.setOnClickListener(new UnfollowClickListener(this, h));

                    // ==== ALREADY FOLLOWING ====
                    if (profileState.isFollowing) {

                        showFollowingButton(h);
                    }
                    // ==== FOLLOW REQUEST SENT ====
                    else if (profileState.isRequested) {

                        showRequestedButton(h);
                    }
                    else {

                        showFollowButton(h);
                    }
                }
            }

            View loadingView = profileState.loadingView;
            // The shared loading view is hidden once the header is bound, before the async reads
            // above complete.
            if(loadingView != null) loadingView.setVisibility(View.INVISIBLE);
        }
        // =========================
        // =========================
        // ==== PRIVATE PROFILE ====
        // =========================
        // =========================
        else if (isEmptyPrivate) {
            // nothing to bind
        }
        // =========================
        // =========================
        // ===== NO POSTS EXIST ====
        // =========================
        // =========================
        else if (isEmptyGeneral) {

            // Show make first post element when its your profile.
            if (isOwnProfile && showEditButtons) {

                // Both wrappers get an explicit visibility in each branch, so a recycled hint row
                // never shows both.
                h.makeFirstPostWrapper.setVisibility(View.VISIBLE);
                h.postsEmptyWrapper.setVisibility(View.GONE);

                // The first-post click is wired only in the editable own-profile case.
                h.makeFirstPostWrapper.setOnClickListener(new MakeFirstPostClick(this));
            }
            // Show "no posts yet" hint.
            else {

                h.makeFirstPostWrapper.setVisibility(View.GONE);
                h.postsEmptyWrapper.setVisibility(View.VISIBLE);
            }
        }
        // ==================================
        // ==================================
        // ===== POST ITEMS =================
        // ==================================
        // ==================================
        else if (isPostView) {

            // Types 0 and 5 come only from PinnedItem in getItemViewType, so this cast holds.
            String postID = ((PinnedItem) items.get(position)).getPostID();

            // -------------------------
            // CASE: POST NOT LIKED
            // -------------------------
            if (!postLiked.containsKey(postID) || postLiked.get(postID) == false) {

                return;
            }

            if(longPressHandler != null) {

                // The long-press listener stores the adapter position passed to this bind.
                h.wrapAll.setOnLongClickListener(new PositionLongClickListener(this, position));
            }

            Photo photo = postsById.get(postID);
            boolean hasVideo;

            if (photo != null) {

                // The like count is turned into a string before formatting; the likeCount view may
                // be absent from the layout, hence the null check.
                String longFormatLikes = "" + photo.getLikeCount();
                if(h.likeCount != null) h.likeCount.setText(
                        CompactNumberFormat.formatString(longFormatLikes, true));

                // Null paths and captions become empty strings so the isEmpty tests below decide
                // the post kind; for example a null image path with a video path set is a video
                // post.
                String imagePath = photo.getImagePath();
                if(imagePath == null) imagePath = "";

                String videoUrl = photo.getVideoPath();
                if(videoUrl == null) videoUrl = "";

                String thumbnailUrl = photo.getVideoThumbnail();
                if(thumbnailUrl == null) thumbnailUrl = "";

                String rawCaption = photo.getCaption();
                if(rawCaption == null) rawCaption = "";

                boolean hasImage = !imagePath.isEmpty();
                hasVideo = !videoUrl.isEmpty();
                boolean isTextOnlyPost = !hasVideo && !hasImage;

                // If no thumbnail → fallback
                if (hasVideo && thumbnailUrl.isEmpty()) {
                    thumbnailUrl = activity.getString(R.string.defaultpic_videothumbnail);
                }

                // -------------------------
                // BUILD FINAL IMAGE URL
                // -------------------------
                int mediaType;
                if (gridType == 2) mediaType = 6;
                else if (gridType == 3) mediaType = 5;
                else mediaType = 4;
                // Computed even for text-only and video posts, where it is not used.
                String finalImageUrl = com.appodeal.ads.networking.a_2.d(imagePath, mediaType);

                // -------------------------
                // SETTING VISIBILITY PIN
                // -------------------------
                if (pinnedPostIds.contains(postID)) {

                    h.pinnedIndicator.setVisibility(View.VISIBLE);
                }
                else {

                    h.pinnedIndicator.setVisibility(View.INVISIBLE);
                }

                // -------------------------
                // SETTING VISIBILITY IMAGE / TEXT CAPTION
                // -------------------------
                if (isTextOnlyPost) {

                    // INVISIBLE keeps the image's space in the layout while the caption shows in
                    // its place.
                    h.gridImage.setVisibility(View.INVISIBLE);
                    h.videoIndicator.setVisibility(View.INVISIBLE);

                    h.captionContainer.setVisibility(View.VISIBLE);
                    h.captionLine.setVisibility(View.VISIBLE);

                    String captionClean = rawCaption;
                    // Each replace is a single left-to-right pass, so three newlines become two,
                    // and four spaces become two.
                    captionClean = captionClean.replace("\n\n", "\n");
                    captionClean = captionClean.replace("  ", " ");

                    h.captionView.setText(captionClean);

                    // Caption size follows grid density: gridType 1 gives 15 sp, 2 gives 13 sp,
                    // anything else 11 sp.
                    if (gridType == 1) {
                        h.captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    }
                    else if (gridType == 2){
                        h.captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    }
                    else {
                        h.captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    }
                }
                else {

                    h.gridImage.setVisibility(View.VISIBLE);
                    h.captionContainer.setVisibility(View.INVISIBLE);
                    h.captionLine.setVisibility(View.INVISIBLE);

                    // Assigned exactly once in each branch so the lambda below can capture it as
                    // effectively final.
                    String urlToLoad;
                    if (hasImage) {

                        urlToLoad = finalImageUrl;
                    }
                    else if (hasVideo) {

                        urlToLoad = thumbnailUrl;
                    }
                    else {

                        urlToLoad = "";
                    }

                    ActivityHelper.runWhenReady(activity, () -> {
                        // The fifth argument is the negated blur preference from the constructor,
                        // so it is true unless that preference was switched on.
                        ImageLoader.load(activity, urlToLoad, 1,
                                h.gridImage, !this.nsfwBlurTurnedOff, false);
                    });

                    if (hasVideo) {

                        String defaultThumb = activity.getString(R.string.defaultpic_videothumbnail);

                        // A video shown with the default thumbnail, including one that had no
                        // thumbnail of its own, gets no video indicator; only a stored thumbnail
                        // shows it.
                        if (thumbnailUrl.equals(defaultThumb)) {

                            h.videoIndicator.setVisibility(View.INVISIBLE);
                        }
                        else {

                            h.videoIndicator.setVisibility(View.VISIBLE);
                        }
                    }
                    else {

                        h.videoIndicator.setVisibility(View.INVISIBLE);
                    }
                }
            }
            else {

                // With no photo data the tile's views keep whatever the recycled holder last
                // showed; only the click listener and the just-seen overlay are set.
                hasVideo = false;
            }

            // =================================
            // JUST SEEN WRAPPER
            // =================================
            if (isHighlighted) {

                // The highlighted tile hides the video indicator even when the branch above showed
                // it, because the overlay takes that place.
                h.justSeenWrapper.setVisibility(View.VISIBLE);
                h.videoIndicator.setVisibility(View.INVISIBLE);
            }
            else {

                h.justSeenWrapper.setVisibility(View.INVISIBLE);
            }

            // The listener gets the photo as it was at bind time, which may be null, and the
            // computed video flag.
            h.wrapAll.setOnClickListener(new PostClickListener(this, postID, photo, hasVideo));
        }
    }


    // =========================
    // ===== CREATE HOLDER =====
    // =========================
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        // Types 0 and 5 share one layout; the highlighted look of type 5 is applied in
        // onBindViewHolder.
        if (viewType == 0 || viewType == 5) { // post
            view = LayoutInflater.from(activity).inflate(R.layout.layout_grid_imageview, parent, false);
        }
        else if (viewType == 2) { // header

            view = LayoutInflater.from(activity).inflate(R.layout.layout_grid_header, parent, false);
        }
        else if (viewType == 3) {

            view = LayoutInflater.from(activity).inflate(R.layout.layout_grid_posts_empty_hint, parent, false);
        }
        else if (viewType == 4) { // no permission hint

            view = LayoutInflater.from(activity).inflate(R.layout.layout_grid_profile_private_hint, parent, false);
        }
        else {
            // Any other number, type 1 included, aborts; the accepted set must match
            // getItemViewType.
            throw new IllegalArgumentException();
        }

        return new GridViewHolder(view, viewType);
    }

    @Override
    public int getItemCount() {
        // Counts every FeedItem, header and hint rows included, not just posts.
        return items.size();
    }
}
