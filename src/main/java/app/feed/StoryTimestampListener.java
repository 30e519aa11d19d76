/*
 * Handles one user's story timestamp for the owner's story list. A missing node, or a story
 * already in extraItems, only counts a step. An expired story has its node deleted and the step
 * counted. A fresh story triggers a read of whether the current user viewed it, and only after
 * that read is the storyid appended with a matching seen flag and the step counted.
 */
package app.feed;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.models.StoryView;

public final class StoryTimestampListener implements ValueEventListener {
    public final HomeFragment2 owner;
    /**
     * Cutoff in milliseconds; a story whose last timestamp is at or before it counts as expired.
     */
    public final long threshold;
    /**
     * Forwarded unchanged to every onLoadStep call.
     */
    public final int index;

    public StoryTimestampListener(HomeFragment2 owner, long threshold, int index) {
        this.owner = owner;
        this.threshold = threshold;
        this.index = index;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

        if (owner.getContext() != null) {
            ToastUsus.show(owner.getActivity(),
                    owner.getContext().getString(R.string.error_occurred_story_load));

        }
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {

        if (snapshot.exists()) {

            final String storyid = snapshot.getKey();

            StoryView storyView = snapshot.getValue(StoryView.class);


            // Skips storyids already listed so each appears at most once; the else branch still
            // counts the step.
            if (!HomeFragment2.extraItems.contains(storyid)) {

                // Example: with threshold T, a last timestamp equal to T is expired, while T + 1
                // is kept.
                boolean storyHasExpired = (Long) storyView.getLastTimestamp() <= threshold;

                if (storyHasExpired) {
                    // Remove from node
                    Home.getRootRef().child("Story_LastTimestamp").child(storyid).removeValue();
                    owner.onLoadStep(index);
                } else {

                    // "Zugesehen" abfragen
                    Home.getRootRef().child("StoryInteraction").child(storyView.getStoryid()).child("Views").child(Home.getUid())
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                                    if (dataSnapshot.exists()) {
                                        // The seen flag is added before the id in the same
                                        // callback, which keeps extraIds and extraItems the same
                                        // length and aligned by position.
                                        HomeFragment2.extraIds.add(true);
                                    } else {
                                        HomeFragment2.extraIds.add(false);
                                    }
                                    HomeFragment2.extraItems.add(storyid);
                                    owner.onLoadStep(index);
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });

                }


            } else {
                owner.onLoadStep(index);
            }

        } else {
            // Step without modification
            owner.onLoadStep(index);
        }

    }
}
