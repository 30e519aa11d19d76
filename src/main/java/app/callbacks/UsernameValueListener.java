/*
 * Fills a notification row's username text from a database read and caches the result in the
 * adapter's usernameCache under the looked-up key. An empty stored value shows the
 * deleted-username string and is cached as that. A missing one also shows that string but caches
 * nothing.
 */
package app.callbacks;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.nnkphbs.patriots.R;

public final class UsernameValueListener implements ValueEventListener {
    public final LikeNotificationAdapter adapter;
    public final TextView textView;
    public final String username;

    public UsernameValueListener(final LikeNotificationAdapter adapter, final TextView textView, final String username) {
        this.adapter = adapter;
        this.textView = textView;
        this.username = username;
        // Tagging happens at construction, before the read starts, so a newer listener for the
        // same view replaces the tag and the check in onDataChange can tell the current listener
        // from a stale one.
        textView.setTag(this);
    }

    @Override
    public void onDataChange(@NonNull final DataSnapshot snapshot) {
        // A lookup superseded by a newer bind of the same recycled row is ignored.
        if (textView.getTag() != this) {
            return;
        }
        textView.setBackgroundResource(0);
        if (snapshot.exists()) {
            String usernameString = snapshot.getValue().toString();
            if (TextUtils.isEmpty(usernameString)) {
                usernameString = adapter.context.getString(R.string.deleted_username);
            }
            textView.setText(usernameString);
            adapter.usernameCache.put(username, usernameString);
        } else {
            textView.setText(adapter.context.getString(R.string.deleted_username));
        }
    }

    @Override
    public void onCancelled(@NonNull final DatabaseError error) {
    }
}
