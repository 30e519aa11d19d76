/*
 * Reads how many users the current user follows, then lists up to the first 100 keys under
 * Following for the same uid. It hands both to the owner's checkFollowingStamps together with
 * callbacks that hide or show its red hint. The second read is started only from inside the first
 * read's callback, so the count is always known before the keys are gathered.
 */
package app.feed;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;

import java.util.ArrayList;
import java.util.List;

// Load count of how many people this user is following
public final class FollowingCountListener implements ValueEventListener {
    public final HomeFragment2 owner;

    public FollowingCountListener(HomeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

        long followingCount;

        // A missing node counts as zero, and the key read below still starts, so
        // checkFollowingStamps runs even then.
        if (dataSnapshot.exists()) {
            followingCount = dataSnapshot.getValue(Long.class);
        } else {
            followingCount = 0L;
        }

        // Filled inside the nested callback; the iterator is taken only after the loop ends, so it
        // covers every collected key.
        List<String> list = new ArrayList<>();
        // The copy exists because the anonymous listener can capture only effectively final
        // locals.
        final long count = followingCount;

        // This same user again with Following node
        Home.getRootRef().child("Following").child(Home.getUid())
                // Zu viele followings? -> Trotzdem nur die ersten 100 prüfen.
                .limitToFirst(100)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // Follows this user at least one user?
                        if (dataSnapshot.exists()) {
                            // Adding followed users

                            for (DataSnapshot child : dataSnapshot.getChildren()) {

                                String uuid = child.getKey();

                                list.add(uuid);

                            }

                        }

                        // Initialer Aufruf
                        owner.checkFollowingStamps(count, list.iterator(),
                                new FollowingsLoadedCallback(owner),
                                new LoadFailedCallback(owner));
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });

    }


    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }


}
