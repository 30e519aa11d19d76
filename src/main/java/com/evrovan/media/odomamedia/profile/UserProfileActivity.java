package com.evrovan.media.odomamedia.profile;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.OptionMenu_Profile;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

import app.comments.ProfileController;
import app.follow.BlockStatusListener;
import app.follow.ClearAndRefreshClickListener;
import app.follow.ClearProfileClick;
import app.follow.FollowStatusListener;
import app.follow.NotificationStateListener;
import app.follow.ProfileActionClick;
import app.follow.ToggleProfileClick;
import app.models.Notification;
import app.models.Photo;
import app.models.UserProfile;
import app.ui.binding.UserProfileBinding;

/**
 * A user's profile: title bar with the username, verified badge and the bell for post
 * notifications, and the grid of the user's posts that ProfileController fills. Opened with the
 * extra "SearchedUserid"; "justSeenPostID" marks the post the user came from, "calledFromImmersive"
 * and "startedFromMessageActivity" tell where it was opened from.
 */
public class UserProfileActivity extends BaseActivity {
    /** The profile shown last; the follow helpers keep its counts in step with their writes. */
    public static UserProfile cachedUser;
    /** Photos the shown profile's grid has fetched, reused until a refresh drops them. */
    public static HashMap<String, Photo> cachedData;
    /** Whether the current user gets post notifications of the shown profile. */
    public static boolean notificationsOn;
    /** True while a profile screen is in the foreground. */
    public static boolean isShowing;
    /** Set for profiles opened from the immersive feed, where the follow animation has no room. */
    public static boolean skipFollowAnimation;

    public UserProfileBinding binding;
    public ProfileController controller;
    public String userId;
    public String profileUserId;
    public String justSeenPostId;
    public boolean startedFromMessageActivity;
    /** The own profile's editing view (edit and add-story buttons) rather than the visitors' view. */
    public boolean editable;
    /** One post per row instead of the grid. */
    public boolean compact;
    public boolean blocked;
    /** The current user's follow state towards this profile, handed to each new grid. */
    public boolean following;
    public boolean requested;
    /** The profile's owner made it private (UserEigenschaftenspeicher/{user}/PrivateProfile). */
    public boolean privateProfile;
    /** An image picked on this screen and not used yet. */
    public Uri selectedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        userId = getIntent().getStringExtra("SearchedUserid");
        // Kept apart for the notification settings path of this profile.
        profileUserId = userId;
        justSeenPostId = getIntent().getStringExtra("justSeenPostID");
        // Static and set on every open, so a profile opened outside the immersive feed resets it
        // to false.
        skipFollowAnimation = getIntent().getBooleanExtra("calledFromImmersive", false);
        startedFromMessageActivity = getIntent().getBooleanExtra("startedFromMessageActivity", false);
        // Every read below uses both ids, so without either the screen closes.
        if (userId == null || Home.getCurrentUserId() == null) {
            finish();
            return;
        }

        binding.backButton.setOnClickListener(v -> finish());
        binding.reloadButton.setOnClickListener(new ClearAndRefreshClickListener(this));
        binding.notificationBell.setOnClickListener(v -> toggleNotifications());
        // Mute, block, report, share and link of this profile.
        binding.menuButton.setOnClickListener(v -> OptionMenu_Profile.newInstance(userId, this)
                .show(getSupportFragmentManager(), "optionmenu"));
        binding.clearProfileButton.setOnClickListener(new ClearProfileClick(this));
        binding.toggleProfileButton.setOnClickListener(new ToggleProfileClick(this));
        // The own profile can switch between its editing view and the view others get.
        if (userId.equals(Home.getCurrentUserId())) {
            editable = true;
            binding.editModeButton.setVisibility(View.VISIBLE);
            binding.editModeButton.setOnClickListener(new ProfileActionClick(this));
        }

        DatabaseReference root = Home.getRootReference();
        // A profile whose owner blocked the current user shows only the hint.
        root.child("BlockedUsers").child(userId).child(Home.getCurrentUserId())
                .addListenerForSingleValueEvent(new BlockStatusListener(this));
        // FollowStatusListener hands the result to updateFollowState.
        root.child("Following").child(Home.getCurrentUserId()).child(userId)
                .addListenerForSingleValueEvent(new FollowStatusListener(this, false));
        // Read after the follow state, so the grid knows whether a private profile is open to the viewer.
        root.child("UserEigenschaftenspeicher").child(userId).child("PrivateProfile")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // A missing value or any value other than true counts as a public profile.
                        privateProfile = snapshot.exists() && Boolean.TRUE.equals(snapshot.getValue(Boolean.class));
                        loadGrid();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // After a failed read the grid still loads, with privateProfile unchanged
                        // (false on the first load).
                        loadGrid();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The leaving screen pauses before the next one resumes, so when one profile opens another
        // the flag ends true.
        isShowing = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowing = false;
    }

    /**
     * Builds a new controller for the grid; it loads the user record and then the posts. A private
     * profile shows only its header and the private hint to those who don't follow it, and its
     * follow button sends a request.
     */
    private void loadGrid() {
        // A pending request does not open a private profile; only following or being its owner
        // does.
        boolean open = following || userId.equals(Home.getCurrentUserId());
        controller = new ProfileController(this, userId, privateProfile, open, compact,
                binding.usernameText, binding.verifiedBadge, binding.loadingView,
                binding.refreshLayout, binding.recyclerView, editable,
                justSeenPostId, false, null);
        // The compact view shows one post per row.
        if (compact) controller.columnCount = 1;
        controller.isFollowing = following;
        controller.isRequested = requested;
        // Each reload points the static cache at the new controller's map, so photos of the
        // earlier grid are no longer reused.
        cachedData = controller.photoCache;
        binding.loadingView.setVisibility(View.VISIBLE);
        controller.loadProfile();
        // The user record is read for the follow counts the helpers below adjust.
        Home.getRootReference().child("Users").child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    cachedUser = snapshot.getValue(UserProfile.class);
                    // The count helpers match on getUserID, so a record without an id gets the
                    // profile's id.
                    if (cachedUser != null && cachedUser.getUserID() == null) cachedUser.setUserID(userId);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    /** Turns the post notifications of this profile on or off, then shows the new state. */
    private void toggleNotifications() {
        DatabaseReference node = android.support.v4.media.session.d_2.a("NotificationSettings", "PostSubbedNotifications")
                .child(profileUserId).child(Home.getCurrentUserId());
        // The change is based on the last known state; the read that follows shows the stored one.
        if (notificationsOn) {
            node.removeValue();
        } else {
            node.setValue(true);
        }
        node.addListenerForSingleValueEvent(new NotificationStateListener(this));
    }

    /** The follow state read by FollowStatusListener; the bell is offered to followers only. */
    public void updateFollowState(boolean following, boolean follow, boolean requested) {
        this.following = following;
        // A request is pending only while not following, e.g. following true and requested true
        // gives requested false.
        this.requested = requested && !following;
        if (controller != null) {
            controller.isFollowing = this.following;
            controller.isRequested = this.requested;
        }
        // The bell is offered only to followers of another user, never on the own profile.
        if (following && !userId.equals(Home.getCurrentUserId())) {
            android.support.v4.media.session.d_2.a("NotificationSettings", "PostSubbedNotifications")
                    .child(profileUserId).child(Home.getCurrentUserId())
                    .addListenerForSingleValueEvent(new NotificationStateListener(this));
        } else {
            binding.notificationBell.setVisibility(View.GONE);
        }
        // A state read after a follow action redraws the grid's header.
        if (follow && binding.recyclerView.getAdapter() != null) {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    // ---- statics the follow, block and moderation helpers call ----------------------------------

    public static void setBlocked(UserProfileActivity activity, boolean blocked) {
        // The helpers may call after the screen is gone or before its views exist.
        if (activity == null || activity.binding == null) return;
        activity.blocked = blocked;
        activity.binding.blockedHint.setVisibility(blocked ? View.VISIBLE : View.GONE);
        // While blocked, the whole grid area is hidden behind the hint.
        activity.binding.refreshLayout.setVisibility(blocked ? View.GONE : View.VISIBLE);
        if (blocked) {
            activity.binding.notificationBell.setVisibility(View.GONE);
            activity.binding.loadingView.setVisibility(View.GONE);
        }
    }

    /** Reloads the profile from the server with a new grid. */
    public static void refresh(UserProfileActivity activity) {
        // A finishing screen is not reloaded.
        if (activity == null || activity.isFinishing()) return;
        activity.loadGrid();
    }

    /** Reloads the user record (the follow counts) and the grid, after cachedUser was dropped. */
    public static void clearProfile(UserProfileActivity activity) {
        refresh(activity);
    }

    /** Switches between the grid and one post per row, and reloads. */
    public static void toggleProfile(UserProfileActivity activity) {
        if (activity == null) return;
        activity.compact = !activity.compact;
        refresh(activity);
    }

    /** Switches the own profile between its editing view and the visitors' view; then the callback. */
    public static void updateProfileAction(UserProfileActivity activity, boolean editable, app.callbacks.SimpleCallback callback) {
        if (activity == null) return;
        // The flag is set to the opposite of the passed state, so callers pass the current one:
        // passing true switches to the visitors' view.
        activity.editable = !editable;
        refresh(activity);
        if (callback != null) callback.einfachesCallback();
    }

    /** Tells userId that the current user asked to follow them. */
    public static void notifyFollowRequest(String userId, BaseActivity activity) {
        if (userId == null || activity == null) return;
        DatabaseReference notifications = Home.getRootReference().child("Notifications").child(userId);
        Notification notification = new Notification(Home.getCurrentUserId(),
                activity.getString(R.string.KEY___REQUESTED_FOLLOW_YOU), "", false,
                ServerValue.TIMESTAMP, -System.currentTimeMillis());
        // push gives each notification its own key, so earlier ones are never overwritten.
        notifications.push().setValue(notification);
        Home.countNotification(userId, 3);
    }

    /** Shows the subscribe button only while the current user follows userId. */
    public static void refreshSubscribeButton(BaseActivity activity, String userId, View button) {
        if (activity == null || button == null) return;
        Home.getRootReference().child("Following").child(Home.getCurrentUserId()).child(userId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        button.setVisibility(snapshot.exists() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
    }

    /** userId started (true) or stopped following someone. */
    public static void setFollowing(String userId, boolean following) {
        changeFollowingCount(userId, following);
    }

    public static void setFollowingStatus(String userId, boolean following) {
        changeFollowingCount(userId, following);
    }

    public static void updateFollowingCount(String userId, boolean following) {
        changeFollowingCount(userId, following);
    }

    /** userId stopped following the current user: their following count goes down. */
    public static void updateFollowState(String userId, boolean following) {
        changeFollowingCount(userId, following);
    }

    /** userId gained (true) or lost a follower. */
    public static void setFollowedBy(String userId, boolean followed) {
        changeFollowerCount(userId, followed);
    }

    public static void setFollowerStatus(String userId, boolean followed) {
        changeFollowerCount(userId, followed);
    }

    public static void updateFollowersCount(String userId, boolean followed) {
        changeFollowerCount(userId, followed);
    }

    private static void changeFollowingCount(String userId, boolean up) {
        // Only the cached profile changes, and only when its id matches; nothing is written to the
        // database.
        UserProfile user = cachedUser;
        if (user == null || userId == null || !userId.equals(user.getUserID())) return;
        // Never below zero: a count of 0 stays 0 on a decrement, 4 becomes 5 on an increment.
        user.setFollowingCount(Math.max(0, user.getFollowingCount() + (up ? 1 : -1)));
    }

    private static void changeFollowerCount(String userId, boolean up) {
        UserProfile user = cachedUser;
        // The same rule as for the following count: the cached profile only, with a matching id.
        if (user == null || userId == null || !userId.equals(user.getUserID())) return;
        // Never below zero: 0 stays 0 on a lost follower.
        user.setFollowerCount(Math.max(0, user.getFollowerCount() + (up ? 1 : -1)));
    }
}
