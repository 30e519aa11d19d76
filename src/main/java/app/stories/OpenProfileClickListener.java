/*
 * Click handler that opens the profile screen for the user whose stories the story viewer is
 * showing, passing that user's id under the "SearchedUserid" extra.
 */
package app.stories;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.media.odomamedia.stories.StoryActivity;

public final class OpenProfileClickListener implements View.OnClickListener {

    public final StoryActivity activity;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserProfileActivity.class);
        // The id is read when the click happens, so it follows the activity's current userId
        // field.
        intent.putExtra("SearchedUserid", activity.userId);
        activity.startActivity(intent);
    }

    public OpenProfileClickListener(StoryActivity activity) {
        this.activity = activity;
    }
}
