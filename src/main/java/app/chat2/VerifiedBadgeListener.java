/*
 * Shows or hides a chat row's verified badge depending on whether the user's node under
 * "verifiedusers" exists.
 */
package app.chat2;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class VerifiedBadgeListener implements ValueEventListener {
    public final ChatOverviewAdapter.ChatViewHolder holder;

    public VerifiedBadgeListener(ChatOverviewAdapter.ChatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDataChange(DataSnapshot verifiedDataSnapshot) {
        // Any existing node counts as verified, whatever its value. A failed read leaves the badge
        // hidden, because bindPrivateChat hides it before starting the query.
        if (verifiedDataSnapshot.exists()) {
            holder.verifiedView.setVisibility(View.VISIBLE);
        } else {
            holder.verifiedView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
