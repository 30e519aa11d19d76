/*
 * Handles a click on the username view by scrolling the profile grid back to its first item, the
 * header.
 */
package app.comments;

import android.view.View;

public final class ScrollToTopListener implements View.OnClickListener {

    private final ProfileController profile;

    public ScrollToTopListener(ProfileController profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        profile.recyclerView.scrollToPosition(0);
    }
}
