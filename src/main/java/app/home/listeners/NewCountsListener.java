/*
 * First link of the popup chain started by LikesCountListener. It reads its snapshot as a long,
 * with a missing node counting as zero, then requests the NewCommentsCount entry and passes itself
 * and the number to AbosCountListener. BadgeUpdateListener later reaches Home through this
 * object's home field and shows the number in the likes row.
 */
package app.home.listeners;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;

public final class NewCountsListener implements ValueEventListener {
    public final Home home;

    public NewCountsListener(Home home) {
        this.home = home;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        long j;
        if (dataSnapshot.exists()) {
            j = ((Long) dataSnapshot.getValue(Long.class)).longValue();
        } else {
            j = 0;
        }
        android.support.v4.media.c_2.c(Home.getRootReference().child("UserEigenschaftenspeicher"), "NewCommentsCount").addListenerForSingleValueEvent(new AbosCountListener(this, j));
    }
}
