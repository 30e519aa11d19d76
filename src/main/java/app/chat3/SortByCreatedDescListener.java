/*
 * Sets group sort order 3, used by the descending-created entry, then calls refresh.
 */
package app.chat3;

import android.view.View;

public final class SortByCreatedDescListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v) {
        GroupChatsFragment.setSortOrder(3);
        GroupChatsFragment.refresh();
    }
}
