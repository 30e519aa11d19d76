/*
 * Shows a search row's verified badge when the looked-up node exists and hides it otherwise; a
 * cancelled read leaves it as it was.
 */
package app.brivelin;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class VerifiedListener implements ValueEventListener {
    public final SearchAdapter.ResultViewHolder holder;

    public VerifiedListener(SearchAdapter.ResultViewHolder resultViewHolder) {
        this.holder = resultViewHolder;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(DatabaseError error) {
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            this.holder.verifiedView.setVisibility(View.VISIBLE);
        } else {
            // Hiding explicitly matters because holders are recycled: without it, a badge set for
            // an earlier verified user would carry over.
            this.holder.verifiedView.setVisibility(View.GONE);
        }
    }
}
