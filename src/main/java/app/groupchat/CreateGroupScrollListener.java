/*
 * Scrolls the group editing screen's scroll view to its top when the attached button is clicked.
 */
package app.groupchat;

import android.view.View;
import android.widget.ScrollView;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;

/**
 * Scroll-To-Top-Button in der Gruppen-Erstellungs-Activity.
 */
public final class CreateGroupScrollListener implements View.OnClickListener {
    public final CreateGroup2 group;

    public CreateGroupScrollListener(CreateGroup2 group) {
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        // FOCUS_UP selects the top end of the scroll content.
        group.binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
