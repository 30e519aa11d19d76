/*
 * Updates the chat overview entry at ChatUebersicht/<chatId> for a newly sent message in response
 * to a read of that entry. If the entry exists, its fields are written one by one and the
 * recipient's unread counter is read and incremented; if not, a whole ChatOverview object is
 * written in one call. sentByUser1 decides which side counts as the recipient. Every outcome,
 * including a cancelled read, ends by calling activity.updateChatOverviewTimestamp with the sender
 * and recipient ids.
 */
package app.chat;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import chat.model.ChatOverview;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.nnkphbs.patriots.R;

public final class LastMessageUpdater implements ValueEventListener {
  public final MessageActivity activity;
  /**
   * True when the sender is stored as user 1. Each branch below then treats the user-2 fields as
   * the recipient's side, and the user-1 fields otherwise.
   */
  public final boolean sentByUser1;
  public final String chatId;
  public final String text;
  /**
   * photoUrl and videoUrl only choose the lastMessage label when text is empty; this class never
   * writes the URLs themselves.
   */
  public final String photoUrl;
  public final String videoUrl;
  public final String senderId;
  public final String recipientId;

  public LastMessageUpdater(MessageActivity activity, boolean sentByUser1, String chatId,
                            String text, String photoUrl, String videoUrl, String senderId,
                            String recipientId) {
    this.activity = activity;
    this.sentByUser1 = sentByUser1;
    this.chatId = chatId;
    this.text = text;
    this.photoUrl = photoUrl;
    this.videoUrl = videoUrl;
    this.senderId = senderId;
    this.recipientId = recipientId;
  }

  @Override
  public final void onCancelled(@NonNull DatabaseError databaseError) {
    // A failed read still runs the activity's timestamp update, so that step does not depend on
    // the overview being readable.
    this.activity.updateChatOverviewTimestamp(this.senderId, this.recipientId);
  }

  @Override
  public final void onDataChange(@NonNull DataSnapshot snapshot) {
    if (snapshot.exists()) {
      // Resets the recipient's seen flag: user 2's when user 1 sent the message, user 1's
      // otherwise.
      if (this.sentByUser1) {
        Home.getRootReference()
            .child("ChatUebersicht")
            .child(this.chatId)
            .child("lastMessageSeenByUser2")
            .setValue(false);
      } else {
        Home.getRootReference()
            .child("ChatUebersicht")
            .child(this.chatId)
            .child("lastMessageSeenByUser1")
            .setValue(false);
      }

      // Non-empty text is always stored as is. Empty text shows the localized photo label if
      // photoUrl is set, else the video label if videoUrl is set, else the empty text itself.
      // Example: empty text with both URLs set gives the photo label.
      if (TextUtils.isEmpty(this.text) && !TextUtils.isEmpty(this.photoUrl)) {
        Home.getRootReference()
            .child("ChatUebersicht")
            .child(this.chatId)
            .child("lastMessage")
            .setValue(this.activity.getString(R.string.photo));
      } else if (TextUtils.isEmpty(this.text) && !TextUtils.isEmpty(this.videoUrl)) {
        Home.getRootReference()
            .child("ChatUebersicht")
            .child(this.chatId)
            .child("lastMessage")
            .setValue(this.activity.getString(R.string.video));
      } else {
        Home.getRootReference()
            .child("ChatUebersicht")
            .child(this.chatId)
            .child("lastMessage")
            .setValue(this.text);
      }

      if (this.sentByUser1) {
        Home.getRootReference()
            .child("ChatUebersicht")
            .child(this.chatId)
            .child("lastMessageFromUser1")
            .setValue(true);
      } else {
        Home.getRootReference()
            .child("ChatUebersicht")
            .child(this.chatId)
            .child("lastMessageFromUser1")
            .setValue(false);
      }

      // ServerValue.TIMESTAMP is replaced by the database server's time when written, so the
      // device clock does not matter.
      Home.getRootReference()
          .child("ChatUebersicht")
          .child(this.chatId)
          .child("lastMessageTimestamp")
          .setValue(ServerValue.TIMESTAMP);

      // Only the recipient's unread counter changes. It is read once and then written back, as two
      // separate steps rather than one transaction.
      if (this.sentByUser1) {
        Home.getRootReference()
            .child("ChatUebersicht")
            .child(this.chatId)
            .child("countNewMessagesUser2")
            .addListenerForSingleValueEvent(new ValueEventListener() {
              @Override
              public void onDataChange(@NonNull DataSnapshot snapshot) {
                long count = (Long) snapshot.getValue();
                // A stored -1 restarts the count at 1; any other value is incremented. Example: 4
                // becomes 5, and -1 becomes 1.
                long newCount = count != -1 ? count + 1 : 1;

                Home.getRootReference()
                    .child("ChatUebersicht")
                    .child(chatId)
                    .child("countNewMessagesUser2")
                    .setValue(newCount);

                // Called once the counter write has been issued, without waiting for it to
                // complete.
                activity.updateChatOverviewTimestamp(senderId, recipientId);
              }

              @Override
              public void onCancelled(@NonNull DatabaseError databaseError) {
                activity.updateChatOverviewTimestamp(senderId, recipientId);
              }
            });
      } else {
        Home.getRootReference()
            .child("ChatUebersicht")
            .child(this.chatId)
            .child("countNewMessagesUser1")
            .addListenerForSingleValueEvent(new ValueEventListener() {
              @Override
              public void onDataChange(@NonNull DataSnapshot snapshot) {
                long count = (Long) snapshot.getValue();
                // Same -1 restart rule as for user 2's counter.
                long newCount = count != -1 ? count + 1 : 1;

                Home.getRootReference()
                    .child("ChatUebersicht")
                    .child(chatId)
                    .child("countNewMessagesUser1")
                    .setValue(newCount);

                activity.updateChatOverviewTimestamp(senderId, recipientId);
              }

              @Override
              public void onCancelled(@NonNull DatabaseError databaseError) {
                activity.updateChatOverviewTimestamp(senderId, recipientId);
              }
            });
      }

    } else {
      // No overview yet: the id that sorts first is stored as user 1
      boolean isSenderIdSmaller = this.senderId.compareTo(this.recipientId) < 0;

      // The counter pair is chosen by id order, and -1 is the value the increment branch above
      // restarts at 1. Example: sender "a7", recipient "b2": compareTo is negative, so count1 =
      // -1, count2 = 1 and seenByUser2 = false.
      int count1 = isSenderIdSmaller ? -1 : 1;
      int count2 = isSenderIdSmaller ? 1 : -1;
      boolean seenByUser2 = !isSenderIdSmaller;

      // Several boolean arguments are isSenderIdSmaller or its negation, so swapping two of them
      // still compiles but stores different flags; keep them in the constructor's parameter order.
      ChatOverview chatOverview = new ChatOverview(
          this.senderId,
          this.recipientId,
          isSenderIdSmaller,
          !isSenderIdSmaller,
          this.text,
          isSenderIdSmaller,
          ServerValue.TIMESTAMP,
          count1,
          count2,
          isSenderIdSmaller,
          seenByUser2
      );

      // setValue replaces everything at this path with the new object.
      Home.getRootReference()
          .child("ChatUebersicht")
          .child(this.chatId)
          .setValue(chatOverview);

      this.activity.updateChatOverviewTimestamp(this.senderId, this.recipientId);
    }
  }
}
