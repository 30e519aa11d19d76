/*
 * Long-press handler on a member row. It vibrates briefly and shows a two-entry option menu
 * anchored at the row; each entry opens a cancel/yes dialog, and only yes changes anything. Making
 * someone admin writes 1 to their entry under ChatGruppen/<adapter.currentUserId>/Mitglieder and
 * marks the row locally. Removal decrements memberCount, deletes the member entry and the user's
 * ChatUebersichtListe entry, and lowers the Discover count for public groups. It then writes a
 * BlockedUIDs flag for the invite link and drops the row from the adapter's lists.
 */
package app.groupchat;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FieldValue;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.ChatMessageStyleOptionMenu;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;

import app.callbacks.VibrationHelper;
import app.hints.HintTextFormatter;

public final class MemberOptionsLongClickListener implements View.OnLongClickListener {
  public final SelectableMemberAdapter adapter;
  public final String userId;
  public final int position;
  public final SelectableMemberAdapter.SelectableMemberViewHolder holder;

  public MemberOptionsLongClickListener(SelectableMemberAdapter adapter, String userId, int position,
                                        SelectableMemberAdapter.SelectableMemberViewHolder holder) {
    this.adapter = adapter;
    this.userId = userId;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public final boolean onLongClick(View view) {
    VibrationHelper.vibrateShort(adapter.context);

    View.OnClickListener makeAdminListener = new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        View.OnClickListener confirmListener = new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            // Writes 1 for the member, the same value stored into adminFlags below, so the row
            // redraws without a reload.
            Home.getRootReference().child("ChatGruppen")
                .child(adapter.currentUserId)
                .child("Mitglieder")
                .child(userId).setValue(1);
            ToastUsus.showInfo(adapter.activity,
                adapter.context.getString(R.string.ThisUserIsAnAdminNow));
            // The flag is set at the position captured when this listener was created.
            adapter.adminFlags.set(position, 1);
            adapter.notifyDataSetChanged();
          }
        };
        new DialogTwoButtons(adapter.context, "", adapter.context.getString(R.string.MakeThisUserAdmin),
            adapter.context.getString(R.string.cancel),
            adapter.context.getString(R.string.yes), null, confirmListener
        ).createAndShow();
      }
    };

    View.OnClickListener removeListener = new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        View.OnClickListener confirmListener = new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
              // ServerValue.increment applies the -1 on the server, so concurrent changes to
              // memberCount are not lost.
              android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"),
                  adapter.currentUserId, "Infos", "memberCount").setValue(
                      ServerValue.increment(-1));
              // remove intern
              android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"),
                  adapter.currentUserId, "Infos", "HideJoinedLeftHints")
                  .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot datasnapshot) {
                      // showHints is true only when HideJoinedLeftHints exists and is false: a
                      // stored true gives false, a stored false gives true, and a missing value
                      // gives false.
                      boolean showHints = false;
                      if (datasnapshot.exists()) {
                        showHints = !datasnapshot.getValue(Boolean.class);
                      }
                      if (showHints) {
                        // The name comes from nameCache, which MemberStatusListener fills once the
                        // row's name has loaded.
                        String userName = (String) adapter.nameCache.get(userId);
                        HintTextFormatter.postRemovedHint(adapter.currentUserId, userName);
                      }
                        // The member entry is removed after the hint decision, and the failure
                        // branch removes it too, so a failed flag read never blocks the removal.
                        Home.getRootReference().child("ChatGruppen")
                            .child(adapter.currentUserId)
                            .child("Mitglieder")
                            .child(userId).removeValue();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                      Home.getRootReference().child("ChatGruppen")
                          .child(adapter.currentUserId)
                          .child("Mitglieder")
                          .child(userId).removeValue();
                    }
                  });
              // remove extern
              Home.getRootReference()
                  .child("ChatUebersichtListe")
                  .child(userId)
                  .child(adapter.currentUserId)
                  .removeValue();
              android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"),
                  adapter.currentUserId, "Infos", "Public")
                  .addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot datasnapshot) {
                  boolean isPublic = false;
                  // Only a stored true counts as public; a missing value or false skips the
                  // Firestore update.
                  if (datasnapshot.exists() && datasnapshot.getValue(Boolean.class)) {
                    isPublic = true;
                  }
                  if (isPublic) {
                      // FieldValue.increment lowers memberCount on the server; a Firestore update
                      // fails if the document does not exist.
                      Home.getFirestoreCollection().
                          document("Discover").
                          collection("GroupChats")
                          .document(adapter.currentUserId)
                          .update("memberCount", FieldValue.increment(-1));
                  }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                }
              });
              android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"),
                  adapter.currentUserId, "Infos", "inviteLink")
                  .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                      if (dataSnapshot.exists()) {
                        // When an invite link is stored, the user id is written as true under
                        // BlockedUIDs of the node that b_2.b gives for that link.
                        android.support.v4.media.b_2.b("GroupInviteLinks",
                            dataSnapshot.getValue().toString(), "BlockedUIDs")
                            .child(userId).setValue(true);
                      }
                      // usernames and adminFlags lose the same index so the two lists stay
                      // aligned; both callbacks do this, so the row disappears even when the link
                      // read fails.
                      adapter.usernames.remove(position);
                      adapter.adminFlags.remove(position);
                      adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                      // After a failed link read, the removal is still reported with the Removed
                      // message.
                      ToastUsus.showInfo(adapter.activity,
                          adapter.context.getString(R.string.Removed));
                      adapter.usernames.remove(position);
                      adapter.adminFlags.remove(position);
                      adapter.notifyDataSetChanged();
                    }
                  });
          }
        };
        new DialogTwoButtons(adapter.context, "", adapter.context.getString(R.string.RemoveUserFromGroup),
            adapter.context.getString(R.string.cancel),
            adapter.context.getString(R.string.yes), null, confirmListener
        ).createAndShow();
      }
    };

    // Three parallel lists: entry i of each holds the label, the handler and the icon of menu item
    // i; both icons are null.
    ArrayList<String> optionNames = new ArrayList<>();
    ArrayList<View.OnClickListener> optionClickListeners = new ArrayList<>();
    ArrayList<Drawable> optionIcons = new ArrayList<>();

    optionNames.add(adapter.context.getString(R.string.MakeThisUserAdmin));
    optionClickListeners.add(makeAdminListener);
    optionIcons.add(null);
    optionNames.add(adapter.context.getString(R.string.Remove));
    optionClickListeners.add(removeListener);
    optionIcons.add(null);

    ChatMessageStyleOptionMenu optionMenu = new ChatMessageStyleOptionMenu(adapter.context, optionNames,
        optionIcons, optionClickListeners);

    // Anchors the menu at the long-pressed row.
    optionMenu.setzePosition(holder.itemView);
    optionMenu.createAndShow();

    // Returning false tells Android that the long press was not consumed.
    return false;
  }
}
