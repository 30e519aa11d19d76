/*
 * Handles a one-shot read of a user's profilePhoto value for a story row. When the value exists,
 * it hands two task objects to ActivityHelper.post with the adapter's activity. Each task gets the
 * string that a_2.d returns for the stored value, plus the row holder. The boolean given by
 * StoryAdapter, taken from its seen flags, picks which pair of tasks is posted.
 */
package app.stories;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.imageloader.ActivityHelper;
import app.imaging.ProfilePhotoTask;

public final class ProfilePhotoLoadListener implements ValueEventListener {

    public final StoryAdapter adapter;
    public final boolean isOwnStory;
    public final StoryAdapter.StoryViewHolder holder;

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // A missing node posts nothing, so the row's image views keep whatever they showed before.
        if (dataSnapshot.exists()) {
            String imageUrl = com.appodeal.ads.networking.a_2.d(dataSnapshot.getValue(String.class), 3);
            // Within a branch both tasks get the same URL and holder and differ only in class and
            // the trailing integer argument.
            if (isOwnStory) {
                ActivityHelper.post(adapter.activity, new com.applovin.exoplayer2.a.t_2(imageUrl, holder, 6));
                ActivityHelper.post(adapter.activity, new com.google.firebase.firestore.a_2(imageUrl, holder, 5));
            } else {
                ActivityHelper.post(adapter.activity, new com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2(imageUrl, holder, 4));
                ActivityHelper.post(adapter.activity, new ProfilePhotoTask(imageUrl, holder, 7));
            }
        }
    }

    public void onCancelled(@NonNull DatabaseError databaseError) {
    }

    public ProfilePhotoLoadListener(StoryAdapter storyAdapter, boolean z, StoryAdapter.StoryViewHolder storyViewHolder) {
        this.adapter = storyAdapter;
        this.isOwnStory = z;
        this.holder = storyViewHolder;
    }
}
