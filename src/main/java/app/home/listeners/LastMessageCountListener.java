/*
 * Derives the extra unread count for the chat badge from two one-shot values: the value this
 * listener receives and a second read under GlobalChat. Home.extraCount becomes the first value
 * minus the second, never below zero, and Home.updateChatBadge then redraws the badge. If
 * GcState.hasLeftGc is set when the second read arrives, nothing is updated.
 */
package app.home.listeners;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;

import app.chat4.GcState;

public final class LastMessageCountListener implements ValueEventListener {
    public final Home home;

    public LastMessageCountListener(Home home) {
        this.home = home;
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Declared final so the inner listener can capture it. A missing node counts as zero.
        final long j;
        if (dataSnapshot.exists()) {
            j = ((Long) dataSnapshot.getValue()).longValue();
        } else {
            j = 0;
        }
        android.support.v4.media.c_2.c(Home.getRootReference().child("GlobalChat"), "LastMessageCount").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override // com.google.firebase.database.ValueEventListener
            public final void onCancelled(@NonNull DatabaseError databaseError) {
            }

            @Override // com.google.firebase.database.ValueEventListener
            public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Checked when the second read arrives, so leaving the chat between the two reads
                // also suppresses the update.
                if (GcState.hasLeftGc) {
                    return;
                }
                long j2;
                if (dataSnapshot.exists()) {
                    j2 = ((Long) dataSnapshot.getValue()).longValue();
                } else {
                    j2 = 0;
                }
                // For example, 120 and 115 give 5; 100 and 110 give -10, which is clamped to 0.
                LastMessageCountListener.this.home.extraCount = j - j2;
                if (LastMessageCountListener.this.home.extraCount < 0) {
                    LastMessageCountListener.this.home.extraCount = 0L;
                }
                LastMessageCountListener.this.home.updateChatBadge();
            }
        });
    }
}
