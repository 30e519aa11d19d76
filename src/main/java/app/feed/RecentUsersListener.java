/*
 * Gathers the keys of a Realtime Database snapshot into the shared userIds list and starts two
 * loads from them. For each id it requests the Firestore RecentPosts/Users document, and all
 * UserStoriesListeners share one posts list. It also resets the fragment's static storyIds and
 * viewedFlags, seeds them with the current user, and starts Story_LastTimestamp reads for up to 75
 * of the ids through StoryTimestampListener2. loadPasses, userLoadCount and storyLoadCount are
 * zeroed before either load starts, so the listeners count from a fresh start.
 */
package app.feed;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects user ids from a snapshot, then loads each user's recent posts
 * from Firestore and the last story timestamps of a random sample of up to 75 users.
 */
public final class RecentUsersListener implements ValueEventListener {

    public final FollowingFragment fragment;
    public final List userIds;

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        int snapCount = 0;

        if (dataSnapshot.exists()) {
            for (DataSnapshot child : dataSnapshot.getChildren()) {
                snapCount++;
                String userId = child.getKey();
                userIds.add(userId);
            }
        }

        // Continue only if the snapshot is missing or every child has been collected
        if (dataSnapshot.exists() && snapCount < dataSnapshot.getChildrenCount()) {
            return;
        }

        fragment.loadPasses = 0;
        fragment.userLoadCount = 0;

        // Load each user's post list from Firestore
        List userPosts = new ArrayList<>();
        // Every listener gets the same userPosts and userIds lists, so whichever finishes last
        // sees all users' posts.
        for (String userId : (List<String>) userIds) {
            Home.getFirestoreCollection()
                    .document("RecentPosts")
                    .collection("Users")
                    .document(userId)
                    .get()
                    .addOnCompleteListener(new UserStoriesListener(fragment, userId, userPosts, userIds));
        }

        // Also load stories for these users (takes a random subset of up to 75)
        fragment.storyLoadCount = 0;
        List storyUserIds = userIds;
        List sample = null;
        if (storyUserIds != null) {
            sample = new ArrayList();
            // limit is the smaller of 75 and the list size. With 120 ids, 75 are taken from a
            // copy, and each picked index is removed from pool so no id is added twice. With 40
            // ids the list is used as it is.
            int limit = 75 <= storyUserIds.size() ? 75 : storyUserIds.size();
            if (limit != storyUserIds.size()) {
                // Random sample
                List pool = new ArrayList(storyUserIds);
                while (sample.size() < limit) {
                    int rand = com.appodeal.ads.networking.a_2.f(0, pool.size() - 1);
                    sample.add(pool.get(rand));
                    pool.remove(rand);
                }
            } else {
                sample = storyUserIds;
            }
        }

        // Existing lists are cleared in place. New ones are made only when either list is null.
        if (FollowingFragment.viewedFlags != null && FollowingFragment.storyIds != null) {
            FollowingFragment.viewedFlags.clear();
            FollowingFragment.storyIds.clear();
        } else {
            FollowingFragment.viewedFlags = new ArrayList();
            FollowingFragment.storyIds = new ArrayList();
        }

        // The current user's id always sits at index 0 with a false flag, which keeps the two
        // lists aligned by position from the start.
        FollowingFragment.storyIds.add(Home.getCurrentUserId());
        FollowingFragment.viewedFlags.add(false);

        long twentyFourHoursAgo = System.currentTimeMillis() - 86400000L;
        // The same sampleSize is given to every StoryTimestampListener2 and reaches checkStory
        // unchanged.
        int sampleSize = sample.size();
        for (String userId : (List<String>) sample) {
            android.support.v4.media.session.d_2.a("Story_LastTimestamp", userId)
                    .addListenerForSingleValueEvent(new StoryTimestampListener2(fragment, twentyFourHoursAgo, sampleSize));
        }
    }

    public RecentUsersListener(FollowingFragment fragment, List userIds) {
        this.fragment = fragment;
        this.userIds = userIds;
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        ToastUsus.showErrorToast(fragment.getActivity());
    }
}
