/*
 * Click handler, set on the activity popup card by BadgeUpdateListener, that asks Home to select
 * tab 2.
 */
package app.home.listeners;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;

public final class ChatOpenClickListener implements View.OnClickListener {
    public final Home home;

    public ChatOpenClickListener(Home home) {
        this.home = home;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.home.selectTab(2, false);
    }
}
