/*
 * Runs when a story upload succeeds, receiving the uploaded file's Uri. It writes the story record
 * under the given reference and id, then records the user's latest story in Story_LastTimestamp,
 * the node StoryStateListener reads. It then calls FeedAdapter.markSeen(0), adds 5 reputation,
 * stores the local time in preferences and closes AddStoryActivity.
 */
package app.stories;

import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.stories.AddStoryActivity;

import app.callbacks.SimpleCallback2;

import app.feed.FeedAdapter;

import app.models.Story;
import app.models.StoryView;

public final class StoryUploadCallback extends SimpleCallback2 {

    public final AddStoryActivity activity;
    public final String storyId;
    public final String userId;
    public final DatabaseReference databaseReference;

    @Override
    public void einfachesCallback(Object obj) {
        Uri uri = (Uri) obj;
        // ServerValue.TIMESTAMP is replaced by the server's time when written, so the stored time
        // does not depend on the device clock; the last field starts at 0.
        Story story = new Story(storyId, uri.toString(), userId, ServerValue.TIMESTAMP, 0L);
        databaseReference.child(storyId).setValue(story);
        Home.getRootReference().child("Story_LastTimestamp").child(userId).setValue(new StoryView(storyId, ServerValue.TIMESTAMP));
        FeedAdapter.markSeen(0);
        Home.addReputation(5, true);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
        // Unlike the database entries, this stores the device clock in milliseconds; apply()
        // writes asynchronously.
        editor.putLong("KEY___LAST_STORY_TIMESTAMP", System.currentTimeMillis()).apply();
        // Runs last, after all writes are issued; none of the database writes is awaited.
        activity.finish();
    }

    public StoryUploadCallback(AddStoryActivity activity, String storyId, String userId, DatabaseReference databaseReference) {
        this.activity = activity;
        this.storyId = storyId;
        this.userId = userId;
        this.databaseReference = databaseReference;
    }
}
