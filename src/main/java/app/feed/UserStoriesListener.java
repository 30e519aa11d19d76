/*
 * Completes one user's read of a RecentPosts/Users document and counts it toward a shared finish.
 * Pairs of id and timestamp from the document are appended to the posts list that every listener
 * of one load shares. Whatever the outcome, userLoadCount goes up. The call that brings it to
 * userIds.size() sorts the shared list newest first and replaces the static sortedUserIds with the
 * ids. That step raises loadPasses, and refreshFeed runs only once loadPasses reaches 2.
 */
package app.feed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.callbacks.Pair2;

/**
 * Collects a single user's post entries from RecentPosts/Users/{userId}.
 * Once all users have loaded, sorts the entries by timestamp (newest first),
 * publishes their ids and notifies the fragment when both loads are done.
 */
public final class UserStoriesListener implements OnCompleteListener<DocumentSnapshot> {

    public final FollowingFragment fragment;
    public final String userId;
    public final List posts;
    public final List userIds;

    @Override
    public final void onComplete(@NonNull Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            try {
                DocumentSnapshot result = task.getResult();
                if (result.exists()) {
                    HashMap data = (HashMap) result.getData();
                    List postPairs = new ArrayList();
                    // The list is read from the Posts field, or from a field named by the user id
                    // when Posts is absent.
                    Object postsField = data.get("Posts");
                    if (postsField == null) {
                        postsField = data.get(userId);
                    }

                    if (postsField != null) {
                        for (HashMap entry : (List<HashMap>) postsField) {
                            // Entries may use first/second or a/b keys, and an entry with neither
                            // full pair is skipped. A value that is not a Long makes the cast
                            // throw. The catch below then logs it, and none of that document's
                            // pairs are added.
                            if (entry.get("first") != null && entry.get("second") != null) {
                                postPairs.add(new Pair2(
                                        entry.get("first").toString(),
                                        ((Long) entry.get("second")).longValue()
                                ));
                            } else if (entry.get("a") != null && entry.get("b") != null) {
                                postPairs.add(new Pair2(
                                        entry.get("a").toString(),
                                        ((Long) entry.get("b")).longValue()
                                ));
                            }
                        }
                        // Pairs are collected locally first and added in one step, so a failure
                        // partway leaves the shared list untouched.
                        posts.addAll(postPairs);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The count rises even after a failed task or an exception, so one bad document does not
        // block the finish. With 3 users, the third completion, in whatever order, does the
        // sorting.
        int totalUsers = userIds.size();
        List allPostPairs = posts;
        fragment.userLoadCount++;
        if (fragment.userLoadCount >= totalUsers) {
            // All users loaded — sort by timestamp newest first
            Collections.sort(allPostPairs, new StoryTimeComparator());

            // Extract sorted ids
            List sorted = new ArrayList();
            for (int i = 0; i < allPostPairs.size(); i++) {
                sorted.add((String) ((Pair2) allPostPairs.get(i)).first);
            }

            // The static list is cleared and refilled rather than replaced, so the same list
            // object is kept.
            FollowingFragment.sortedUserIds.clear();
            FollowingFragment.sortedUserIds.addAll(sorted);

            fragment.loadPasses++;
            if (fragment.loadPasses >= 2) {
                fragment.feedLoader.refreshFeed();
            }
        }
    }

    public UserStoriesListener(FollowingFragment fragment, String userId, List posts, List userIds) {
        this.fragment = fragment;
        this.userId = userId;
        this.posts = posts;
        this.userIds = userIds;
    }
}
