/*
 * Shows a row's verified badge when a matching verifiedusers entry exists and hides it otherwise.
 */
package app.follow2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class VerifiedListener implements ValueEventListener {
    public final FollowAdapter.ItemViewHolder holder;

    public VerifiedListener(FollowAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // Because both branches set visibility, a recycled row drops the previous user's badge
        // once this read returns. A cancelled read leaves the badge as it was.
        if(snapshot.exists()){
            holder.verifiedBadge.setVisibility(View.VISIBLE);
        }else{
            holder.verifiedBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
