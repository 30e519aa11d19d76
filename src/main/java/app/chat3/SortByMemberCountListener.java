/*
 * Sets group sort order 1, used by the member-count entry, then calls refresh.
 */
package app.chat3;

import android.view.View;

public final class SortByMemberCountListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v) {
        GroupChatsFragment.setSortOrder(1);
        GroupChatsFragment.refresh();
    }
}
