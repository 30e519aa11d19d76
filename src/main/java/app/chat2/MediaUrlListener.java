/*
 * Reacts to one database value for a message row. When the value exists, its string is passed with
 * 3 to a_2.d. The result, the row's holder and 3 go into a b0_2 task that is posted through
 * ActivityHelper.postToUi using the adapter's context. A cancelled read or a missing value leaves
 * the row unchanged.
 */
package app.chat2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.imageloader.ActivityHelper;

public final class MediaUrlListener implements ValueEventListener {
    public final ChatMessageAdapter owner;
    public final ChatMessageAdapter.MessageViewHolder entry;

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            String targetUid = com.appodeal.ads.networking.a_2.d(dataSnapshot.getValue(String.class), 3);
            Context context = owner.context;
            // The result is not applied here but handed to postToUi together with the adapter's
            // context.
            ActivityHelper.postToUi(context, new com.applovin.exoplayer2.a.b0_2(targetUid, entry, 3));
        }
    }


    // Constructor-Parameterzufuhr
    public MediaUrlListener(ChatMessageAdapter owner, ChatMessageAdapter.MessageViewHolder entry) {
        this.owner = owner;
        this.entry = entry;
    }
}
