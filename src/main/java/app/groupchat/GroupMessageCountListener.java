/*
 * Controls the message count line on the group info screen using two reads. This listener receives
 * a flag: true hides the line, while false or a missing node starts a second single read of the
 * count. That second read uses the ChatGruppen root child, the group id and the keys Dynamisch and
 * MessageCount. The inner listener writes the label, a colon and the number, and it hides the line
 * when the count is missing or the read fails.
 */
package app.groupchat;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Firebase-Listener zur Nachrichtenzählung in der Gruppen-Info-Activity.
 * Blendet die Zählung aus, wenn der gelesene Wert true ist; sonst wird die Anzahl aus der Realtime-DB geladen.
 */
public final class GroupMessageCountListener implements ValueEventListener {
    public final ActivityGroupInfo activity;

    public GroupMessageCountListener(ActivityGroupInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Defaults to false, so a group without the flag still gets its count loaded.
        boolean locked = false;
        if (dataSnapshot.exists()) {
            locked = dataSnapshot.getValue(Boolean.class);
        }
        if (locked) {
            activity.binding.messageCountText.setVisibility(View.GONE);
        } else {
            android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"), activity.groupId, "Dynamisch", "MessageCount")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            if (activity == null) return;
                            if (dataSnapshot.exists()) {
                                long count = (long) dataSnapshot.getValue();
                                // The number is appended as is, so for example 1500 shows as
                                // "1500" with no separators.
                                activity.binding.messageCountText.setText(activity.getString(R.string.MessageCount) + ": " + count);
                            } else {
                                activity.binding.messageCountText.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            activity.binding.messageCountText.setVisibility(View.GONE);
                        }
                    });
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {}
}
