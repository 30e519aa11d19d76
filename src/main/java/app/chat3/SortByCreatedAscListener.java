/*
 * Sets group sort order 2, used by the ascending-created entry, then calls refresh.
 */
package app.chat3;

import android.view.View;

public final class SortByCreatedAscListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v) {
        GroupChatsFragment.setSortOrder(2);
        GroupChatsFragment.refresh();
    }
}
