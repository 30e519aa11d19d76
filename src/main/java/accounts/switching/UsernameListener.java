/*
 * One-shot listener for a user row in MutedUsersAdapter: when the stored username exists, its
 * string form replaces the row's username text; a missing value or a cancelled read leaves the
 * text as it was.
 */
package accounts.switching;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class UsernameListener implements ValueEventListener {
    public final MutedUsersAdapter.MutedUserViewHolder holder;

    public UsernameListener(MutedUsersAdapter.MutedUserViewHolder holder, String uid) {
        this.holder = holder;
    }

    @Override
    public final void onDataChange(DataSnapshot value) {
        if (value.exists()) {
            holder.usernameView.setText(value.getValue().toString());
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError error) {
    }
}
