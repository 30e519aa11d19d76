/*
 * Fills a profile grid row's views label from one database read. The label is the localized
 * "Views" string, then ": ", then the count formatted by CompactNumberFormat. A missing entry
 * shows 0, and a cancelled read leaves the text unchanged.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.nnkphbs.patriots.R;

import app.util.CompactNumberFormat;

public final class ViewCountListener implements ValueEventListener {
	public final ProfileGridAdapter adapter;
	public final ProfileGridAdapter.GridViewHolder holder;

	public ViewCountListener(ProfileGridAdapter adapter, ProfileGridAdapter.GridViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
		boolean doesExist = dataSnapshot.exists();
		// Stays 0 when the entry does not exist.
		int views = 0;
		// The Integer read here is unboxed into the int.
		if (doesExist)
			views = dataSnapshot.getValue(Integer.class);
		
		holder.viewsText.setText(adapter.activity.getString(R.string.Views) + ": " + CompactNumberFormat.formatCount(views));
	}

	@Override
	public final void onCancelled(@NonNull DatabaseError databaseError) {

	}
}
