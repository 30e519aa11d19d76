/*
 * Fills one ModListAdapter row once the username read finishes. An existing value becomes the row
 * text, and the row then opens WacheZentrum_Moderator_Aktionsliste with the user key and the name.
 * A missing value shows a not-found message with the key, and a cancelled read only shows an error
 * toast.
 */
package app.moderation;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.report.WacheZentrum_Moderator_Aktionsliste;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

// fetches the actual username

public final class UsernameLoadListener implements ValueEventListener {

    public UsernameLoadListener(ModListAdapter modListAdapter, final ModListAdapter.UserViewHolder viewHolder, final int position) {
        this.adapter = modListAdapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            // exists() means the value is non-null, so toString is not called on null here; a
            // value that is not a string is shown in its string form.
            final String username = snapshot.getValue().toString();
            viewHolder.usernameText.setText(username);
            viewHolder.wrapEverything.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Intent intent = new Intent(adapter.context, WacheZentrum_Moderator_Aktionsliste.class);
                    // The key is read from the adapter's list at click time, using the position
                    // stored when the row was bound.
                    intent.putExtra("userID", adapter.usernames.get(position));
                    intent.putExtra("username", username);
                    adapter.context.startActivity(intent);
                }
            });
        } else {
            String username = adapter.usernames.get(position);
            // This branch sets no click handler; the text is the fixed message followed by the
            // key, for example "Username nicht gefunden: u42".
            viewHolder.usernameText.setText("Username nicht gefunden: " + adapter.usernames.get(position));
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        // The toast needs an activity; without one, a cancelled read leaves the row as it was
        // bound.
        if (adapter.activity != null) {
            ToastUsus.showErrorToast(adapter.activity);
        }
    }

    public final ModListAdapter adapter;
    public final ModListAdapter.UserViewHolder viewHolder;
    public final int position;
}
