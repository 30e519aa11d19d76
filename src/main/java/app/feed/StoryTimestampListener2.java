/*
 * Handles one Story_LastTimestamp snapshot for the following feed. A missing entry, an
 * already-listed key or an expired entry ends with checkStory(index) right away, and an expired
 * entry also has its stored value removed. A live story first triggers a lookup of the current
 * user's view under StoryInteraction. It then appends its key and viewed flag to the fragment's
 * static lists before calling checkStory. Neither onCancelled handler calls checkStory.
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

/**
 * Checks a user's last story timestamp against cutoffTime.
 *
 * If the story is expired (not newer than cutoffTime), removes the Story_LastTimestamp
 * entry. Otherwise, checks whether the current user has viewed the story to set the
 * viewed flag. Each path reports back to the fragment.
 */
public final class StoryTimestampListener2 implements ValueEventListener {

    public final FollowingFragment owner;
    /**
     * cutoffTime is in epoch milliseconds, and a timestamp at or below it counts as expired.
     */
    public final long cutoffTime;
    /**
     * index is passed unchanged to every checkStory call.
     */
    public final int index;

    public StoryTimestampListener2(FollowingFragment owner, long cutoffTime, int index) {
        this.owner = owner;
        this.cutoffTime = cutoffTime;
        this.index = index;
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        if (owner.getContext() != null) {
            ToastUsus.showToast(owner.getActivity(), owner.getContext().getString(R.string.error_occurred_story_load));
        }
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (!dataSnapshot.exists()) {
            owner.checkStory(index);
            return;
        }

        String storyId = dataSnapshot.getKey();
        StoryView value = dataSnapshot.getValue(StoryView.class);

        // A key already in storyIds is not added again, so no story is listed twice.
        if (FollowingFragment.storyIds.contains(storyId)) {
            owner.checkStory(index);
            return;
        }

        // The cutoff is now minus 24 hours. A timestamp 25 hours old is removed, while one 1 hour
        // old goes on to the view check.
        if ((Long) value.getLastTimestamp() <= cutoffTime) {
            // Story expired — clean up
            Home.getRootReference().child("Story_LastTimestamp").child(storyId).removeValue();
            owner.checkStory(index);
        } else {
            // Check if current user has viewed this story
            Home.getRootReference().child("StoryInteraction")
                    .child(value.getStoryid())
                    .child("Views")
                    .child(Home.getCurrentUserId())
                    .addListenerForSingleValueEvent(new ValueEventListener() {

                        @Override
                        public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            if (dataSnapshot.exists()) {
                                // The flag is added before the key, so position i in viewedFlags
                                // matches position i in storyIds.
                                FollowingFragment.viewedFlags.add(true);
                            } else {
                                FollowingFragment.viewedFlags.add(false);
                            }
                            FollowingFragment.storyIds.add(storyId);
                            owner.checkStory(index);
                        }

                        @Override
                        public final void onCancelled(@NonNull DatabaseError databaseError) {
                            // Ignored
                        }
                    });
        }
    }
}
