/*
 * Adds a mention of a message's sender to the chat input. On click it reads
 * Users/<senderId>/username once from the Firebase Realtime Database. On success it adds the
 * mention to MessageActivity's static message field, focuses it and shows the keyboard. A missing
 * username or a cancelled read shows an error toast.
 */
package app.chat2;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

public final class ShowUsernameClickListener implements View.OnClickListener {
    public final ChatMessageAdapter host;
    public final ChatNachrichtBasisklasse message;

    public ShowUsernameClickListener(ChatMessageAdapter chatMessageAdapter, ChatNachrichtBasisklasse chatNachrichtBasisklasse) {
        this.host = chatMessageAdapter;
        this.message = chatNachrichtBasisklasse;
    }

    @Override
    public final void onClick(View view) {
        Home.getRootReference()
                .child("Users")
                .child(host.senderIdOf(message))
                .child("username")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        if (host.activity != null) {
                            ToastUsus.showErrorToast(host.activity);
                        }
                    }

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // A user node with no username is treated the same as a failed read.
                        if (dataSnapshot.exists()) {
                            String mention = android.support.v4.media.c_2.i("@").append(dataSnapshot.getValue().toString()).toString();
                            TextView textView = MessageActivity.replyMessageView;
                            // Any exception while editing the field is printed and swallowed, so
                            // the mention is then simply not inserted.
                            try {
                                String str = mention + " ";
                                Editable text = MessageActivity.messageEditText.getText();
                                // A space is added after both the mention and the current text, so
                                // a mention at the very end still counts. Example: text "hi M"
                                // becomes "hi M ", which contains "M ", so nothing is added twice.
                                if (!(text.toString() + " ").contains(str)) {
                                    Editable editable = MessageActivity.messageEditText.getText();
                                    // Input with any non-whitespace content gets a separating
                                    // space before the mention; blank input gets the mention
                                    // appended directly.
                                    if (editable.toString().trim().length() > 0) {
                                        MessageActivity.messageEditText.append(" " + str);
                                    } else {
                                        MessageActivity.messageEditText.append(str);
                                    }
                                    // Focus and keyboard errors are caught on their own, so the
                                    // text already inserted stays even if the keyboard can't be
                                    // shown.
                                    try {
                                        MessageActivity.messageEditText.requestFocus();
                                        ((InputMethodManager) MessageActivity.instance.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(MessageActivity.messageEditText, InputMethodManager.SHOW_IMPLICIT);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        e.getMessage();
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } else if (host.activity != null) {
                            ToastUsus.showErrorToast(host.activity);
                        }
                    }
                });
    }
}
