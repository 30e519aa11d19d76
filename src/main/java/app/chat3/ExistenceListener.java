/*
 * Firebase read handler that tells ChatsFragment whether chats are still to exist: loadChats gets
 * true when the snapshot holds no data. A cancelled read passes false, the same value as when data
 * exists.
 */
package app.chat3;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class ExistenceListener implements ValueEventListener {

    public final ChatsFragment fragment;

    public ExistenceListener(ChatsFragment f) {
        fragment = f;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        final boolean chatsYetToExist = !(dataSnapshot.exists());
        fragment.loadChats(chatsYetToExist);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        fragment.loadChats(false);
    }
}
