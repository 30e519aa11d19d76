/*
 * Shows the other user's presence in the message screen's status text. Running it registers a
 * listener on onlinestatus/<otherUserId> through the activity's listenerManager under a fixed key.
 * When that flag is false, a second listener on lastseen/<otherUserId> is registered to show
 * offline or a last-seen time. Every path that sets the status text also hides the typing hint.
 */
package app.chat;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.post.upload.AppUtils;

public final class OnlineStatusRunnable implements Runnable {
  public final MessageActivity activity;

  public OnlineStatusRunnable(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    ValueEventListener valueEventListenerOnlineStatus = new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot snapshot) {
        // A missing online-status node counts as offline.
        boolean z = false;
        if (snapshot.exists()) {
          z = ((Boolean) snapshot.getValue()).booleanValue();
        }

        if (z) {
          MessageActivity act = activity;
          act.binding.statusText.setText(act.getString(R.string.formatted_online));
          activity.hideTypingHint();

        } else {
          // Not online: show the last seen time instead
          ValueEventListener valueEventListener2 = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
              System.err.println("Listener was cancelled");
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
              // A missing last-seen value shows the plain offline text.
              if (!snapshot.exists()) {
                MessageActivity act = activity;
                act.binding.statusText.setText(act.getString(R.string.formatted_offline));
                activity.hideTypingHint();
                return;
              }

              try {
                // The value must be a Long. Any other type throws, is caught below and leaves the
                // status text unchanged.
                long longValue = ((Long) snapshot.getValue()).longValue();

                // Zero is handled the same way as a missing value.
                if (longValue == 0) {
                  MessageActivity act = activity;
                  act.binding.statusText.setText(act.getString(R.string.formatted_offline));
                  activity.hideTypingHint();
                  return;
                }

                String formattedTime =
                    AppUtils.formatTimeWithOptions(longValue,
                        true,
                        activity,
                        false,
                        false);

                MessageActivity act = activity;
                // The lowercased last-seen label and the formatted time are joined with one space.
                act.binding.statusText.setText(act.getString(R.string.last_seen).toLowerCase() + " " + formattedTime);
                activity.hideTypingHint();

              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          };

          MessageActivity act = activity;
          // This registration happens inside the online-status callback, so it runs again each
          // time the status reads false.
          act.listenerManager.addListener(
              "IMMERLISTENER___LASTSEEN_HASH",
              valueEventListener2,
              act.rootRef.child("lastseen")
                  .child(activity.otherUserId));
        }
      }

      // A cancelled status read leaves the screen unchanged.
      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {

      }
  };

    MessageActivity act = this.activity;
    act.listenerManager.addListener(
        "IMMERLISTENER___ONLINESTATUS_HASH",
        valueEventListenerOnlineStatus,
        act.rootRef.child("onlinestatus")
            .child(activity.otherUserId));
}
}
