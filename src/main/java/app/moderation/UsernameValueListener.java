/*
 * Receives the one-time username read for a reporter row and, when the node exists, shows its
 * value as text in the holder's usernameView.
 */
package app.moderation;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class UsernameValueListener implements ValueEventListener {
    public final ReporterListAdapter.ReporterViewHolder holder;

    public UsernameValueListener(ReporterListAdapter.ReporterViewHolder reporterViewHolder, String str) {
        this.holder = reporterViewHolder;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // A missing node leaves whatever text the view already had, such as the text from a
        // previous bind.
        if (dataSnapshot.exists()) {
            holder.usernameView.setText(dataSnapshot.getValue().toString());
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
