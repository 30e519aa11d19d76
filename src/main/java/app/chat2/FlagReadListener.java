/*
 * Sets the adapter's isCurrentUserAdmin flag from one database value. The flag becomes true only
 * when the integer read equals 1; a missing value or a cancelled read sets it to false.
 */
package app.chat2;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class FlagReadListener implements ValueEventListener {
    public final ChatMessageAdapter owner;

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        owner.isCurrentUserAdmin = false;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            Integer value = dataSnapshot.getValue(Integer.class);
            // Example: a stored 1 gives true, while 0 or 2 give false.
            owner.isCurrentUserAdmin = value == 1;
        } else {
            owner.isCurrentUserAdmin = false;
        }
    }

    // Constructor-Parameterzufuhr
    public FlagReadListener(ChatMessageAdapter owner) {
        this.owner = owner;
    }
}
