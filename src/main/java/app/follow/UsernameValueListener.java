/*
 * Fills a blocked-user row's username from a database read. An existing value is shown through its
 * toString, a missing value leaves the text as it was, and a cancelled read is ignored.
 */
package app.follow;

public final class UsernameValueListener implements com.google.firebase.database.ValueEventListener {
    public final BlockedUsersAdapter.BlockedUserViewHolder holder;

    @Override
    public final void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
        if (snapshot.exists()) {
            holder.username.setText(snapshot.getValue().toString());
        }
    }

    @Override
    public final void onCancelled(@androidx.annotation.NonNull com.google.firebase.database.DatabaseError databaseError) {}

    public UsernameValueListener(BlockedUsersAdapter.BlockedUserViewHolder holder) {
        super();
        this.holder = holder;
    }

}
