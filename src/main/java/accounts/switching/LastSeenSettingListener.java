/*
 * Copies the stored last-seen preference into local storage through LastSeen.saveLastSeenEnabled.
 * A missing value counts as true, so last seen stays enabled until turned off; a cancelled read
 * saves nothing.
 */
package accounts.switching;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.settings.LastSeen;

public final class LastSeenSettingListener implements ValueEventListener {
    public final Context context;

    public LastSeenSettingListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot value) {
        // Default used when the node does not exist; only a stored false saves false.
        boolean showLastSeen = true;

        if (value.exists()) {
            showLastSeen = value.getValue(Boolean.class).booleanValue();
        }

        LastSeen.saveLastSeenEnabled(showLastSeen, this.context);
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError value) {
    }
}
