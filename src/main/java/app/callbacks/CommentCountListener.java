/*
 * Reacts to one Realtime Database read for a profile grid row. If the entry is present,
 * followsYouWrapper becomes visible. An absent entry or a cancelled read leaves the view as it
 * was.
 */
package app.callbacks;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** Shows the follows-you marker when the looked-up entry exists */
public final class CommentCountListener implements ValueEventListener {
	public final ProfileGridAdapter adapter;
	public final ProfileGridAdapter.GridViewHolder holder;

	public CommentCountListener(ProfileGridAdapter adapter, ProfileGridAdapter.GridViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
		// Returns without touching the holder when the adapter no longer has an activity.
		if (adapter.activity == null)
			return;

		// This only ever sets the marker visible; nothing here hides it.
		if (dataSnapshot.exists()) {
			holder.followsYouWrapper.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onCancelled(@NonNull DatabaseError databaseError) {
	}
}
