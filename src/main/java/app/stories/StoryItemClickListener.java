/*
 * Opens the story viewer for a tapped row's user, passing the user id and the row position from
 * binding as "userid" and "adapterindex".
 */
package app.stories;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.stories.StoryActivity;

public final class StoryItemClickListener implements View.OnClickListener {

    public final StoryAdapter adapter;
    public final String userId;
    /**
     * Fixed at bind time; if the list changes without a rebind, this can differ from the row's
     * current position.
     */
    public final int adapterIndex;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, StoryActivity.class);
        intent.putExtra("userid", userId);
        intent.putExtra("adapterindex", adapterIndex);
        adapter.activity.startActivity(intent);
    }

    public StoryItemClickListener(StoryAdapter storyAdapter, String str, int i) {
        this.adapter = storyAdapter;
        this.userId = str;
        this.adapterIndex = i;
    }
}
