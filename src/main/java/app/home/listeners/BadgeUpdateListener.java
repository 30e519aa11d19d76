/*
 * Last link of the popup chain. It takes the likes count kept by AbosCountListener, the comments
 * count it was built with, and its own snapshot as the abos count, and derives an "others"
 * remainder from Home.lastSyncTime. When all four numbers sum to zero the popup is hidden.
 * Otherwise it is shown, scheduled to hide after 12 seconds, made to open tab 2 on tap, and each
 * row is shown only when its number is positive.
 */
package app.home.listeners;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;

public final class BadgeUpdateListener implements ValueEventListener {
    public final AbosCountListener abosListener;
    /**
     * Number read by AbosCountListener; shown in the comments row.
     */
    public final long abosCount;

    public BadgeUpdateListener(AbosCountListener abosCountListener, long j) {
        this.abosListener = abosCountListener;
        this.abosCount = j;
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
        // Others is the total unseen number minus the three named counts, floored at zero:
        // lastSyncTime 10 with 3, 2 and 1 gives 4, while lastSyncTime 4 gives -2, which becomes 0.
        long j2 = (Home.lastSyncTime - this.abosListener.commentsCount) - this.abosCount;
        long j3 = j2 - j;
        if (j3 < 0) {
            j3 = 0;
        }
        AbosCountListener abosCountListener = this.abosListener;
        long j4 = abosCountListener.commentsCount;
        long j5 = this.abosCount;
        Home home = abosCountListener.parent.home;
        // All four values are non-negative only if the stored counts are, so a sum of zero or less
        // means there is nothing to show.
        if (j4 + j5 + j + j3 <= 0) {
            home.binding.activityPopup.container.setVisibility(View.GONE);
            return;
        }
        home.binding.activityPopup.container.setVisibility(View.VISIBLE);
        // Each shown popup posts its own hide task, so an earlier task can hide a popup that was
        // shown again later.
        new Handler().postDelayed(new HomeHideRunnable(home), 12000);
        home.binding.activityPopup.card.setOnClickListener(new ChatOpenClickListener(home));
        // Each row follows its own count, so stale rows from a previous popup are hidden again.
        if (j4 > 0) {
            home.binding.activityPopup.likesRow.setVisibility(View.VISIBLE);
            androidx.appcompat.widget.a_2.i("", j4, home.binding.activityPopup.likesText);
        } else {
            home.binding.activityPopup.likesRow.setVisibility(View.GONE);
        }
        if (j5 > 0) {
            home.binding.activityPopup.commentsRow.setVisibility(View.VISIBLE);
            androidx.appcompat.widget.a_2.i("", j5, home.binding.activityPopup.commentsText);
        } else {
            home.binding.activityPopup.commentsRow.setVisibility(View.GONE);
        }
        if (j > 0) {
            home.binding.activityPopup.abosRow.setVisibility(View.VISIBLE);
            androidx.appcompat.widget.a_2.i("", j, home.binding.activityPopup.abosText);
        } else {
            home.binding.activityPopup.abosRow.setVisibility(View.GONE);
        }
        if (j3 > 0) {
            home.binding.activityPopup.othersRow.setVisibility(View.VISIBLE);
            androidx.appcompat.widget.a_2.i("", j3, home.binding.activityPopup.othersText);
            return;
        }
        home.binding.activityPopup.othersRow.setVisibility(View.GONE);
    }
}
