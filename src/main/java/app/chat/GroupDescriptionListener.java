/*
 * Shows a group's welcome description once per device, or every time when the group is set to
 * always show it. It runs only if the outer snapshot exists, then chains two single-value reads.
 * The reads use queries built from the ChatGruppen reference, groupId and the keys
 * ShowWelcomeDialogAlways and Beschreibung. A default SharedPreferences flag, keyed per group,
 * records that the dialog was shown. Cancellation is ignored at all three levels.
 */
package app.chat;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

public final class GroupDescriptionListener implements ValueEventListener {
    public final MessageActivity activity;
    public final String groupId;

    public GroupDescriptionListener(MessageActivity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // The outer snapshot gates the whole chain. If it is absent, neither group entry is read.
        if (snapshot.exists()) {
            Query infoQuery = android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"),
                    this.groupId, "Infos", "ShowWelcomeDialogAlways");
            // Single-value listeners read once and are not kept attached, so later changes do not
            // re-show the dialog.
            infoQuery.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    // always show dialog, or only if user hasn't seen the dialog yet --> let's check it
                    boolean alwaysShow = snapshot.exists();

                    // The preference key has groupId appended, so each group has its own "seen"
                    // flag.
                    String hsIDkey = android.support.v4.media.c_2.i("GROUP_DIALOG_SEEN___").append(groupId).toString();
                    final SharedPreferences spHS = PreferenceManager
                            .getDefaultSharedPreferences(activity.getApplicationContext());

                    // The default is false, so a group never shown before counts as unseen.
                    boolean dialogShown = spHS.getBoolean(hsIDkey, false);

                    // If always-show is set, the dialog shows. If not, it shows only when unseen;
                    // an already-seen group returns here before the description is read.
                    boolean canShow = alwaysShow || !dialogShown;
                    if (!canShow) {
                        return;
                    }

                    Query descriptionQuery = android.support.v4.media.b_2.a(Home.getRootReference().child("ChatGruppen"),
                            groupId, "Infos", "Beschreibung");
                    descriptionQuery.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            // This guards the dialog and the string lookup below, which both need
                            // the activity.
                            if (activity == null) {
                                return;
                            }

                            if (!snapshot.exists()) {
                                return;
                            }

                            // The stored value is turned to text with toString and trimmed. A
                            // whitespace-only description becomes empty and exits without a
                            // dialog.
                            String beschreibung = snapshot.getValue().toString().trim();
                            if (TextUtils.isEmpty(beschreibung)) {
                                return;
                            }
                            DialogOneButton dialog = new DialogOneButton(
                                    activity,
                                    "",
                                    beschreibung,
                                    activity.getString(R.string.ok_caps),
                                    null, false);
                            dialog.createAndShow();

                            // The seen flag is written only after a dialog was actually shown. A
                            // group without a description is therefore checked again next time.
                            // apply writes asynchronously.
                            SharedPreferences.Editor editor = spHS.edit();
                            editor.putBoolean(hsIDkey, true);
                            editor.apply();
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
