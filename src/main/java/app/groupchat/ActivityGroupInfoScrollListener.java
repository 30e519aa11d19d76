/*
 * Scrolls the group info screen's scroll view back to its top when the attached view is clicked.
 */
package app.groupchat;

import android.view.View;
import android.widget.ScrollView;

import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;

/**
 * Scroll-To-Top-Button in der Gruppen-Info-Activity.
 */
public final class ActivityGroupInfoScrollListener implements View.OnClickListener {
    public final ActivityGroupInfo activity;

    public ActivityGroupInfoScrollListener(ActivityGroupInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // FOCUS_UP makes fullScroll jump to the top end of the content rather than the bottom.
        activity.binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
