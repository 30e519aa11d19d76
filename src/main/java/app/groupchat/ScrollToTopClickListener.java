/*
 * Scrolls the group creation screen's scroll view back to the top when clicked. fullScroll with
 * FOCUS_UP also moves focus to the topmost focusable view.
 */
package app.groupchat;

import android.view.View;
import android.widget.ScrollView;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup1;

public final class ScrollToTopClickListener implements View.OnClickListener {
    public final CreateGroup1 group;

    public ScrollToTopClickListener(CreateGroup1 group) {
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        group.binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
