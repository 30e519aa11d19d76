/*
 * Collects one user's recent posts from a Firestore document into a list shared with the other
 * per-user listeners, then counts the completion on the owner. The completion that brings
 * scrollCount up to the size of usernames sorts the shared list newest first and replaces
 * HomeFragment2.postIds with the sorted post ids.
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

public final class UserPostsCompleteListener implements OnCompleteListener<DocumentSnapshot> {
    public final HomeFragment2 owner;
    public final String key;
    public final List posts;
    public final List usernames;

    public UserPostsCompleteListener(HomeFragment2 owner, String username, List posts, List usernames) {
        this.owner = owner;
        this.key = username;
        this.posts = posts;
        this.usernames = usernames;
    }

    @Override
    public void onComplete(@NonNull Task<DocumentSnapshot> task) {

        if (task.isSuccessful()) {

            try {
                DocumentSnapshot document = task.getResult();
                if (document.exists()) {

                    HashMap<String, Object> newdata = (HashMap<String, Object>) document.getData();
                    ArrayList<Pair2<String, Long>> array = new ArrayList<>();
                    // Retrieve Arrays, load to posts
                    List arrayToAdd = (List) newdata.get("Posts");

                    if (arrayToAdd == null) {
                        // Falls back to a field named after the username when the document has no
                        // Posts field.
                        arrayToAdd = (List) newdata.get(key);
                    }

                    if (arrayToAdd != null) {

                        for (Object agObjectItem : arrayToAdd) {

                            // Container
                            HashMap agItem = (HashMap) agObjectItem;

                            // Entries may use first/second or a/b keys; an entry with neither pair
                            // complete is skipped. A value that is not a Long throws, and the
                            // catch then drops this user's whole array, because addAll has not run
                            // yet.
                            if (agItem.get("first") != null && agItem.get("second") != null) {
                                // arg1 is the post id, arg2 the timestamp
                                array.add(new Pair2(agItem.get("first").toString(), (Long) agItem.get("second")));
                            } else if (agItem.get("a") != null && agItem.get("b") != null) {
                                array.add(new Pair2(agItem.get("a").toString(), (Long) agItem.get("b")));
                            }
                        }

                        posts.addAll(array);

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        // Counted after success, failure or a caught error alike, so a single bad user cannot keep
        // the batch from finishing.
        owner.scrollCount++;
        final int userlistfinalsize = usernames.size();

        // Example with 3 users: the third completion makes scrollCount 3, which triggers the sort.
        if (owner.scrollCount >= userlistfinalsize) {


            // Die Posts aller Nutzer wurden ausgelesen
            Collections.sort(posts, new ByTimestampComparator());

            ArrayList<String> sortedList = new ArrayList<>();
            for (int i = 0; i < posts.size(); i++) {
                sortedList.add(((Pair2<String, Long>) posts.get(i)).first);
            }


            HomeFragment2.postIds.clear();
            HomeFragment2.postIds.addAll(sortedList);


            // completedLoads was reset to 0 by RecentPostsListener, so onLoaded fires only if
            // another step has already raised it to 1 before this increment.
            owner.completedLoads++;
            if (owner.completedLoads >= 2) {
                owner.followingLoader.onLoaded();
            }


        }
    }
}
