/*
 * Shares a user profile as plain text through the system chooser. It reads the user's record once
 * under "Users". The listener then builds a text from the formatted intro line, the quoted bio if
 * present, four compact counts and the store URL, and sends it as both subject and body. Nothing
 * happens if the context is null or the record does not exist; a cancelled read shows an error
 * toast on activity.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.settings.SettingsPage;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.models.UserProfile;
import app.util.CompactNumberFormat;

// Teilt ein Nutzerprofil mit anderen Apps.
public final class ProfileShareHelper {

    /**
     * activity is used only for the error toast, while context supplies strings and starts the
     * chooser. The listener is single-value, so it fires once.
     */
    public static void shareUserProfile(final Activity activity, final Context context, final String userId) {
        // Hole die Nutzerdaten, gebe dann in der Callback-Methode die Daten raus
        android.support.v4.media.session.d_2
                .a("Users", userId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (context == null) {
                            return;
                        }
                        // A missing profile ends silently, without a toast.
                        if (!dataSnapshot.exists()) {
                            return;
                        }
                        UserProfile userProfile = dataSnapshot.getValue(UserProfile.class);

                        Intent i = new Intent(Intent.ACTION_SEND);

                        String useranme = userProfile.getUsername();
                        String fullName = userProfile.getFullName();

                        // The template receives full name, app name and username, in that order.
                        String writtenBy = String.format(context.getString(R.string.user_x_is_on_app),
                                fullName,
                                context.getString(com.ablanco.zoomy.R.string.app_name),
                                useranme);
                        // Trimming makes a whitespace-only bio count as empty, so nothing is
                        // appended. A real bio follows a blank line, in quotes.
                        String bio = userProfile.getBio().trim();
                        String profileInfo = "";
                        if (!TextUtils.isEmpty(bio)) {
                            writtenBy += ("\n\n\"" + bio + "\"");
                        }

                        profileInfo = writtenBy;

                        // Alle wichtigen Profil-Daten in eine vernünftige Form bringen
                        // \n entspricht dem Zeilenumbruch
                        profileInfo += "\n" + "\n";
                        // Each count line reads "label: value", with the value shortened by
                        // CompactNumberFormat. The lines are separated by single newlines, and a
                        // blank line precedes the first.
                        profileInfo += context.getString(R.string.posts);
                        profileInfo += ": ";
                        profileInfo += CompactNumberFormat.formatCountShort(userProfile.getPostCount());

                        profileInfo += "\n";
                        profileInfo += context.getString(R.string.followers);
                        profileInfo += ": ";
                        profileInfo += CompactNumberFormat.formatCountShort(userProfile.getFollowerCount());

                        profileInfo += "\n";
                        profileInfo += context.getString(R.string.followings);
                        profileInfo += ": ";
                        profileInfo += CompactNumberFormat.formatCountShort(userProfile.getFollowingCount());

                        profileInfo += "\n";
                        profileInfo += context.getString(R.string.xxx_reputation);
                        profileInfo += ": ";
                        profileInfo += CompactNumberFormat.formatCountShort(userProfile.getReputation());

                        profileInfo += "\n\n";
                        // The store URL closes the text after another blank line.
                        profileInfo += SettingsPage.getStoreUrl(context);
                        String currentText = profileInfo;
                        String caption = currentText;

                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_SUBJECT, caption);
                        i.putExtra(Intent.EXTRA_TEXT, caption);
                        // createChooser shows the picker titled with share_using.
                        context.startActivity(Intent.createChooser(i, context.getString(R.string.share_using)));
                    }

                    // Only read failures reach here; a missing record goes through onDataChange.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Fehler
                        ToastUsus.showError(activity);
                    }
                });

    }
}
