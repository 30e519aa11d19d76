/*
 * Appends the global chat's message count to a given description and shows the result in the
 * description view. On a read error, only the plain description is shown.
 */
package app.groupchat;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo_GlobalChat;
import com.evrovan.nnkphbs.patriots.R;

import app.util.CompactNumberFormat;

/**
 * Zeigt die Nachrichtenanzahl des globalen Chats unterhalb der Beschreibung an.
 */
public final class GlobalChatMessageCountListener implements ValueEventListener {
    public final ActivityGroupInfo_GlobalChat chat;
    public final String text;

    public GlobalChatMessageCountListener(ActivityGroupInfo_GlobalChat chat, String text) {
        this.chat = chat;
        this.text = text;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (chat == null) return;
        // A missing node leaves the count at 0, so the count line still appears, showing zero.
        long count = 0L;
        if (dataSnapshot.exists()) {
            count = (long) dataSnapshot.getValue();
        }
        // After the part built from text and "\n\n", the localized label, a colon and the count
        // formatted by CompactNumberFormat.formatWithCommas are appended.
        String s = android.support.v4.media.c_2.i(androidx.concurrent.futures.b_2.c(new StringBuilder(), text, "\n\n"))
                .append(chat.getString(R.string.MessageCount)).append(": ")
                .append(CompactNumberFormat.formatWithCommas(count)).toString();
        chat.binding.descriptionText.setText(s);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        chat.binding.descriptionText.setText(text);
    }
}
