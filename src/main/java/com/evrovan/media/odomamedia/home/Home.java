package com.evrovan.media.odomamedia.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.home.listeners.BannedListener;
import app.home.listeners.LikesCountListener;
import app.home.listeners.ChildCountListener;
import app.home.listeners.FcmTokenListener;
import app.home.listeners.HomePageChangeListener;
import app.home.listeners.LastMessageCountListener;
import app.home.listeners.NetworkBanCheck;
import app.home.listeners.ProfileMissingListener;
import app.home.listeners.ProfileNameListener;
import app.home.listeners.RechtlichClickListener;
import app.home.listeners.ReputationUpdater;
import app.ui.binding.HomeBinding;
import com.evrovan.media.odomamedia.profile.Login;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.premium.PremiumSubHelper;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The program's start: a pager of the main pages (feed, chats, notifications, profile) under a
 * bottom navigation, and the static access to the signed-in user, the database roots and the
 * user's roles that the rest of the app reads.
 */
public class Home extends BaseActivity {
    /** Pages of the pager, in the order HomePageChangeListener maps them to navigation items. */
    public static final int PAGE_FEED = 0;
    public static final int PAGE_CHATS = 1;
    public static final int PAGE_NOTIFICATIONS = 2;
    public static final int PAGE_PROFILE = 3;

    /** Firestore collection that holds the app's documents (Discover, Triggers, RecentPosts ...). */
    public static final String FIRESTORE_ROOT = "App";

    /**
     * Both fields hold the same view, set together in onCreate.
     */
    public static BottomNavigationView bottomNavigation;
    public static BottomNavigationView navView;

    /** The living Home, for the parts that need its fragment manager or image picker. */
    public static Home instance;
    /**
     * Stays true while this Home exists, also under other screens. Only the current instance's
     * onDestroy clears it.
     */
    public static boolean isRunning;

    /** Notifications not yet seen (lastUpdateTime minus the seen count) and the total count. */
    public static long lastSyncTime;
    public static long lastUpdateTime;
    /** True until the first notification count has been read: only then the popup is shown. */
    public static boolean startupFlag = true;
    public static boolean exitPending;
    public static boolean useOldHomeFrag;

    public static String username;
    public static boolean usernameLoaded;

    public static boolean isModerator;
    public static boolean isHubModerator;
    public static boolean isLakaiModerator;
    public static boolean isAdmin;
    public static boolean isAnyModerator;

    public HomeBinding binding;
    /** Private chats with unread messages, and unread global-chat messages. */
    public int badgeCount;
    public long extraCount;

    /** The permanent listeners of this Home and where they listen, removed again in onDestroy. */
    private DatabaseReference bannedRef, notifiesRef, chatsRef, messageCountRef, lastMessageRef;
    private ValueEventListener bannedListener, notifiesListener, messageCountListener, lastMessageListener;
    private ChildEventListener chatsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the sign-in gate, so even a Home that finishes at once is the instance until
        // its onDestroy.
        instance = this;
        // Alive below other screens too: a chat opened from a push returns here instead of a new Home.
        isRunning = true;
        binding = HomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bottomNavigation = binding.bottomNavigation;
        navView = binding.bottomNavigation;

        // The classic home is a stored choice, which the post rows read from the same key.
        useOldHomeFrag = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getBoolean("KEY___USE_OLD_HOMEFRAG", false);
        binding.viewPager.setAdapter(new HomePagerAdapter(this));
        binding.viewPager.registerOnPageChangeCallback(new HomePageChangeListener(this));
        bottomNavigation.setOnItemSelectedListener(new HomeNavigationListener(this));
        findViewById(R.id.homeLegalLink).setOnClickListener(new RechtlichClickListener(this));

        // The sign-in gate: without a signed-in user nothing of the user's own is watched.
        // Starting the sign-in screen from here belongs to that screen's part.
        if (!isSignedIn(this)) {
            // Nothing below runs after the return, which leaves bannedRef null for onDestroy's
            // check.
            startActivity(new Intent(this, Login.class));
            finish();
            return;
        }
        startupFlag = true;
        // Not null here: the gate just checked the same FirebaseAuth user.
        String uid = getCurrentUserId();
        DatabaseReference root = getRootReference();
        root.child("Users").child(uid).addListenerForSingleValueEvent(new ProfileMissingListener(this));
        bannedRef = root.child("BannedUsers").child(uid);
        // addValueEventListener returns the listener it was given. Each one is kept with its
        // reference so onDestroy removes exactly it.
        bannedListener = bannedRef.addValueEventListener(new BannedListener(this));
        notifiesRef = root.child("UserEigenschaftenspeicher").child(uid).child("NotifiesCount");
        notifiesListener = notifiesRef.addValueEventListener(new LikesCountListener(this));
        chatsRef = root.child("Chats_AnzahlNeue").child(uid);
        chatsListener = chatsRef.addChildEventListener(new ChildCountListener(this));
        messageCountRef = root.child("GlobalChat").child("MessageCount");
        messageCountListener = messageCountRef.addValueEventListener(new LastMessageCountListener(this));
        // Leaving the global chat stores the user's read count (MessageActivity.syncMessageCount): recount then too.
        lastMessageRef = root.child("GlobalChat").child(uid).child("LastMessageCount");
        // Each change of the read count triggers one fresh read of the total with a new
        // LastMessageCountListener. A change on either side leads to the same recount.
        lastMessageListener = lastMessageRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                getRootReference().child("GlobalChat").child("MessageCount")
                        .addListenerForSingleValueEvent(new LastMessageCountListener(Home.this));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Clears the role flags first; they are filled in as the four reads answer.
        watchModerators();
        // The feed's premium icon and the premium-only limits read what this loads.
        new PremiumSubHelper(this).loadPremium();
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener());
        String address = deviceAddress();
        // Without an IPv4 address the ban check is skipped.
        if (address != null) {
            new NetworkBanCheck(this).einfachesCallback(address);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bannedRef is set only past the sign-in gate, together with the other four, so it stands
        // for all five.
        if (bannedRef != null) {
            bannedRef.removeEventListener(bannedListener);
            notifiesRef.removeEventListener(notifiesListener);
            chatsRef.removeEventListener(chatsListener);
            messageCountRef.removeEventListener(messageCountListener);
            lastMessageRef.removeEventListener(lastMessageListener);
        }
        // A newer Home may already have replaced instance. Only the current one clears instance
        // and isRunning.
        if (instance == this) {
            instance = null;
            isRunning = false;
        }
    }

    // ---- pages and navigation -------------------------------------------------------------------

    public void selectTab(int page, boolean smoothScroll) {
        binding.viewPager.setCurrentItem(page, smoothScroll);
    }

    /** Shows the unread private chats plus unread global-chat messages on the chats item. */
    public void updateChatBadge() {
        long count = badgeCount + extraCount;
        // A total of zero removes the badge instead of showing 0.
        if (count > 0) {
            BadgeDrawable badge = navView.getOrCreateBadge(R.id.chats___bottomnav);
            badge.setNumber((int) count);
        } else {
            navView.removeBadge(R.id.chats___bottomnav);
        }
    }

    /** The feed page plays full-screen media: the navigation turns dark there. */
    public void applyNightMode() {
        applyNavigationColors(R.color.home_nav_night_background, R.color.home_nav_night_icons);
    }

    public void applyDayMode() {
        applyNavigationColors(R.color.home_nav_day_background, R.color.home_nav_day_icons);
    }

    /** On the feed page the post item shows the plain post icon that suits the dark bar. */
    public void applyImmersiveIcon() {
        bottomNavigation.getMenu().findItem(R.id.post___bottomnav)
                .setIcon(R.drawable.ic_nav_post_immersive);
    }

    /** Elsewhere the post item shows the reputation a post earns (+15, see addReputation). */
    public void applyPlus15Icon() {
        bottomNavigation.getMenu().findItem(R.id.post___bottomnav)
                .setIcon(R.drawable.ic_nav_post_plus15);
    }

    private void applyNavigationColors(int background, int icons) {
        bottomNavigation.setBackgroundColor(ContextCompat.getColor(this, background));
        int color = ContextCompat.getColor(this, icons);
        // The open page's (checked) item in full colour, the others dimmed.
        ColorStateList tint = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{color, ColorUtils.setAlphaComponent(color, 0x73)});
        // 0x73 is 115 of 255, about 45% opacity for the other items. The checked set is listed
        // first because a ColorStateList takes the first set that matches, and the empty set
        // matches any state.
        bottomNavigation.setItemIconTintList(tint);
        bottomNavigation.setItemTextColor(tint);
    }

    // ---- the signed-in user -------------------------------------------------------------------

    public static String getCurrentUserId() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Null while signed out; callers check for it.
        return user == null ? null : user.getUid();
    }

    public static String getMyUid() {
        return getCurrentUserId();
    }

    public static String getUid() {
        return getCurrentUserId();
    }

    /** The signed-in user's name as read from Users/&lt;uid&gt;/username (see watchModerators). */
    public static String getUsername() {
        return username;
    }

    public static String getMyUsername() {
        return getUsername();
    }

    public static String getCurrentUsername() {
        return getUsername();
    }

    public static boolean isSignedIn(Activity activity) {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    /** Tells a signed-out user that the action needs an account. */
    public static void showSignInRequired(Activity activity) {
        new DialogOneButton(activity, activity.getString(R.string.sign_in_required),
                activity.getString(R.string.sign_in_required_desc), activity.getString(R.string.ok_caps),
                null, true).createAndShow();
    }

    // ---- database, documents and files ----------------------------------------------------------

    public static DatabaseReference getRootReference() {
        // Every alias below returns this same root of the default database.
        return FirebaseDatabase.getInstance().getReference();
    }

    public static DatabaseReference getDatabaseRef() {
        return getRootReference();
    }

    public static DatabaseReference getDatabaseRoot() {
        return getRootReference();
    }

    public static DatabaseReference getRootRef() {
        return getRootReference();
    }

    public static DatabaseReference getDbRef() {
        return getRootReference();
    }

    public static DatabaseReference getDatabaseReference() {
        return getRootReference();
    }

    /** Ban and moderation nodes (BannedUsers ...) live at the database root. */
    public static DatabaseReference getModerationRef() {
        return getRootReference();
    }

    public static CollectionReference getFirestoreCollection() {
        // Every alias below returns this same collection.
        return FirebaseFirestore.getInstance().collection(FIRESTORE_ROOT);
    }

    public static CollectionReference getFirestoreRoot() {
        return getFirestoreCollection();
    }

    public static CollectionReference getRootCollection() {
        return getFirestoreCollection();
    }

    public static CollectionReference getFirestore() {
        return getFirestoreCollection();
    }

    public static StorageReference getStorageRoot() {
        return FirebaseStorage.getInstance().getReference();
    }

    public static StorageReference getStorageRef() {
        return getStorageRoot();
    }

    // ---- counters -----------------------------------------------------------------------------

    /**
     * Counts a new notification for a user: the total that the likes badge compares with the seen
     * count, and the kind's own count for the activity popup (1 like, 2 comment, 3 follower).
     */
    public static void countNotification(String userId, int kind) {
        DatabaseReference counters = getRootReference().child("UserEigenschaftenspeicher").child(userId);
        // ServerValue.increment adds on the server, so counts from several senders are not lost.
        // Kind 2 raises NotifiesCount and NewCommentsCount by 1 each; any kind other than 1 and 2
        // counts as a follower.
        counters.child("NotifiesCount").setValue(ServerValue.increment(1L));
        String kindCount = kind == 1 ? "NewLikesCount" : kind == 2 ? "NewCommentsCount" : "NewAbbosCount";
        counters.child(kindCount).setValue(ServerValue.increment(1L));
    }

    public static void notifyUser(String userId, int kind) {
        countNotification(userId, kind);
    }

    /** Adds reputation to the signed-in user when counted (the flag). */
    public static void addReputation(int bonus, boolean counted) {
        // Without the flag, or while signed out, nothing is read or written.
        if (!counted || getCurrentUserId() == null) {
            return;
        }
        android.support.v4.media.c_2.c(getRootReference().child("Users"), "reputation")
                .addListenerForSingleValueEvent(new ReputationUpdater(bonus));
    }

    /** Stamps the signed-in user's latest activity of a kind (1: global chat message). */
    public static void trackActivity(int kind, boolean active) {
        if (!active || getCurrentUserId() == null) {
            return;
        }
        // The server fills in its own time in milliseconds. The kind becomes the child key, for
        // example "1".
        android.support.v4.media.c_2.c(getRootReference().child("UserEigenschaftenspeicher"), "LastActivity")
                .child(String.valueOf(kind)).setValue(ServerValue.TIMESTAMP);
    }

    // ---- roles --------------------------------------------------------------------------------

    /**
     * (Re)reads the signed-in user's name and roles: WacheZentrum/{Admins, Mods, HubMods, Lakai}
     * hold the uids of each role. Called at start and after an account switch.
     */
    public static void watchModerators() {
        final String uid = getCurrentUserId();
        // Reset before the reads, so signing out or switching to an account without roles clears
        // the old roles at once. Each role reads false until its answer arrives.
        isAdmin = false;
        isModerator = false;
        isHubModerator = false;
        isLakaiModerator = false;
        isAnyModerator = false;
        if (uid == null) {
            return;
        }
        DatabaseReference root = getRootReference();
        root.child("Users").child(uid).child("username").addListenerForSingleValueEvent(new ProfileNameListener());
        DatabaseReference roles = root.child("WacheZentrum");
        // Four independent reads. Each sets its own flag and recomputes isAnyModerator, which is
        // complete once all four have answered.
        for (final String role : new String[] {"Admins", "Mods", "HubMods", "Lakai"}) {
            roles.child(role).child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // An account switch meanwhile makes this answer stale.
                    if (!uid.equals(getCurrentUserId())) {
                        return;
                    }
                    boolean has = snapshot.exists();
                    switch (role) {
                        case "Admins": isAdmin = has; break;
                        case "Mods": isModerator = has; break;
                        case "HubMods": isHubModerator = has; break;
                        // The loop has only four roles, so the default is "Lakai".
                        default: isLakaiModerator = has; break;
                    }
                    isAnyModerator = isAdmin || isModerator || isHubModerator || isLakaiModerator;
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
        }
    }

    // ---- network ------------------------------------------------------------------------------

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the network counts as unavailable.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active.
        return info != null && info.isConnected();
    }

    /** This device's first non-loopback IPv4 address, which the ban check looks up. */
    private static String deviceAddress() {
        try {
            // Interfaces are tried in the order the system lists them, and the first match wins.
            // Any exception here, such as a null interface list, ends in null.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Loopback and IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
