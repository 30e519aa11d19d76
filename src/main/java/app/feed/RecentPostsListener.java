/*
 * Turns a snapshot of usernames into two loads for the owner. One is a Firestore read of each
 * user's RecentPosts document, handled by UserPostsCompleteListener into one shared posts list.
 * The other is a story timestamp read for at most 75 of those users, handled by
 * StoryTimestampListener. Before the story reads it resets the owner's counters, clears its feed
 * lists and seeds the story lists with the current user's uid.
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

import app.callbacks.Pair2;

public final class RecentPostsListener implements ValueEventListener {
    public final HomeFragment2 owner;
    /**
     * Keys are appended to this list, and the same list goes to every UserPostsCompleteListener,
     * so its size is the number of completions they wait for.
     */
    public final List usernames;

    public RecentPostsListener(HomeFragment2 owner, List usernames) {
        this.owner = owner;
        this.usernames = usernames;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {

        int count = 0;
        if (snapshot.exists()) {
            for (DataSnapshot child : snapshot.getChildren()) {
                count++;
                final String usrnm = child.getKey();
                usernames.add(usrnm);
            }
        }
        final int totalUsers = count;

        if (snapshot.exists() && totalUsers < snapshot.getChildrenCount()) {
            return;
        }


        // Loading all posts of user
        owner.completedLoads = 0;
        List userlistfinal = usernames;
        /** Reset for this reload session */
        owner.scrollCount = 0;
        // Shared by all per-user listeners: each one appends its posts, and the one whose
        // completion brings the count up to the list size sorts them.
        ArrayList<Pair2<String, Long>> posts = new ArrayList<>();
        // With no usernames, no read starts, so the sort in UserPostsCompleteListener does not run
        // for this batch.
        for (Object o : userlistfinal) {
            String username = (String) o;
            Home.getFirestoreRoot().document("RecentPosts").collection("Users").document(username)
                    .get()
                    .addOnCompleteListener(new UserPostsCompleteListener(owner,
                            username, posts, usernames));


        }

        final List testlist = usernames;

        owner.pendingCount = 0;

        // Users
        List activeUsers = testlist;

        if (activeUsers == null) {
            activeUsers = null;
        } else {

            List<String> activeUsersRandomized = new ArrayList<>();
            // Example: 120 users give n = 75, so 75 names are drawn one at a time and each drawn
            // name is removed from the copy, giving distinct picks; with 40 users, n equals the
            // size and the list is used as is.
            int n = 75;

            if (n > activeUsers.size()) {
                n = activeUsers.size();
            }

            // Bei mehr als 75 Nutzern eine zufällige Auswahl treffen
            if (n != activeUsers.size()) {
                List<String> randomizedAllUsers = new ArrayList(activeUsers);

                while (activeUsersRandomized.size() < n) {
                    int zufallsnummer = com.appodeal.ads.networking.a_2.f(0, randomizedAllUsers.size() - 1);
                    activeUsersRandomized.add((String) randomizedAllUsers.get(zufallsnummer));
                    randomizedAllUsers.remove(zufallsnummer);
                }

                activeUsers = activeUsersRandomized;
            }
        }

        owner.clearFeedLists();


        /** Eigener Username fügt Story hinzu */
        HomeFragment2.extraItems.add(Home.getUid());
        // extraIds is kept parallel to extraItems: each item gets one seen flag, here false for
        // the user's own entry.
        HomeFragment2.extraIds.add(false);

        // Wie viele Stories, die vor weniger als einem Tag veröffentlicht wurden, gibt es?
        final long timeOneDayAgo = System.currentTimeMillis() - 86400000L;
        // Each StoryTimestampListener receives the total number of story reads as its index, not
        // its own position.
        final int usernameCount = activeUsers.size();
        for (Object o : activeUsers) {
            String name = (String) o;
            android.support.v4.media.session.d_2.a("Story_LastTimestamp", name)
                    .addListenerForSingleValueEvent(new StoryTimestampListener(owner, timeOneDayAgo, usernameCount));
        }


    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // On cancellation only an error toast appears; no post or story reads are started.
        ToastUsus.showError(owner.getActivity());

    }
}
