package app.groupchat;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Firebase-Listener: setzt den gelesenen Wert als Text im ViewHolder.
 */
public final class MemberCountValueListener implements ValueEventListener {
    public final GroupUserAdapter.UserViewHolder holder;

    public MemberCountValueListener(GroupUserAdapter.UserViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Shows the stored value as text. A missing node makes getValue() null, so a dash is shown.
     */
    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        Object value = dataSnapshot.getValue();
        String memberCount = value != null ? value.toString() : "-";
        holder.usernameView.setText(memberCount);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        // A dash stands in for the value when the read fails.
        holder.usernameView.setText("-");
    }
}
