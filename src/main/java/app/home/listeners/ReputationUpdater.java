/*
 * Adds a fixed bonus to a stored reputation value. The snapshot value is parsed as an int through
 * its string form, with a missing node counting as zero, and the sum is written as a Long. For
 * example, a stored 40 and a bonus of 5 write 45.
 */
package app.home.listeners;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;

public final class ReputationUpdater implements ValueEventListener {
    public final int bonus;

    public ReputationUpdater(int i) {
        this.bonus = i;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        int i;
        if (dataSnapshot.exists()) {
            // Going through toString accepts values stored either as numbers or as digit strings.
            // Text that is not an integer, such as 4.5, throws NumberFormatException, and nothing
            // is written.
            i = Integer.valueOf(dataSnapshot.getValue().toString()).intValue();
        } else {
            i = 0;
        }
        android.support.v4.media.c_2.c(Home.getRootReference().child("Users"), "reputation").setValue(Long.valueOf(i + this.bonus));
    }
}
