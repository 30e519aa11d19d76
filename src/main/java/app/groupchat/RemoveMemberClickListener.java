/*
 * Removes the member at a stored list position from the adapter's userIds and then lets the group
 * refresh its members. Without a group, it only redraws the adapter.
 */
package app.groupchat;

import android.view.View;

/**
 * Listener zum Entfernen eines Mitglieds aus der lokalen Mitgliederliste.
 */
public final class RemoveMemberClickListener implements View.OnClickListener {
    public final GroupUserAdapter adapter;
    /**
     * Captured at construction and used as the index for the removal.
     */
    public final int position;

    public RemoveMemberClickListener(GroupUserAdapter adapter, GroupUserAdapter.UserViewHolder holder, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.group != null) {
            adapter.userIds.remove(position);
            adapter.group.updateMembers();
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
