/*
 * Computes the unseen-notifications number for the likes tab. The value this listener receives is
 * stored as Home.lastUpdateTime. LastNotifiesSeenCount is then read, and Home.lastSyncTime becomes
 * the difference, or the full value when nothing has been seen. A positive result sets the likes
 * badge, otherwise the badge is removed. While Home.startupFlag is set, a positive result also
 * starts the popup chain NewCountsListener, AbosCountListener, BadgeUpdateListener.
 */
package app.home.listeners;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;

import java.util.Objects;

public final class LikesCountListener implements ValueEventListener {
    public final Home home;

    public LikesCountListener(Home home) {
        this.home = home;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // A missing node skips everything, so lastUpdateTime, lastSyncTime and the badge keep
        // their previous values.
        if (dataSnapshot.exists()) {
            Home.lastUpdateTime = (Long) dataSnapshot.getValue();
            android.support.v4.media.c_2.c(Home.getRootReference().child("UserEigenschaftenspeicher"), "LastNotifiesSeenCount").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override // com.google.firebase.database.ValueEventListener
                public final void onCancelled(@NonNull DatabaseError databaseError) {
                }

                @Override // com.google.firebase.database.ValueEventListener
                public final void onDataChange(@NonNull DataSnapshot dataSnapshot2) {
                    if (dataSnapshot2.exists()) {
                        // For example, 40 received and 35 seen gives 5 unseen.
                        Home.lastSyncTime = Home.lastUpdateTime - ((Long) dataSnapshot2.getValue()).longValue();
                    } else {
                        Home.lastSyncTime = Home.lastUpdateTime;
                    }
                    Objects.requireNonNull(LikesCountListener.this.home);
                    if (Home.lastSyncTime > 0) {
                        Home.navView.getOrCreateBadge(R.id.likes___bottomnav).setNumber((int) Home.lastSyncTime);
                        if (Home.startupFlag) {
                            android.support.v4.media.c_2.c(Home.getRootReference().child("UserEigenschaftenspeicher"), "NewLikesCount").addListenerForSingleValueEvent(new NewCountsListener(LikesCountListener.this.home));
                        }
                    } else {
                        Home.navView.removeBadge(R.id.likes___bottomnav);
                    }
                    // Cleared after any result, positive or not, so only the first result after
                    // the flag is set can start the popup chain.
                    Home.startupFlag = false;
                }
            });
        }
    }
}
