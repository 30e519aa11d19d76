/*
 * Receives the one-time read started by the sheet's share-to-apps row and sends the post to
 * another app. The read value fills the name slot of the SeeWholeInApp text, alongside the quoted
 * caption, the app name and the store URL; a subject is cut to about 40 characters. Text-only
 * posts go straight to the chooser. Otherwise a wait dialog is shown and either a video is
 * downloaded or the image is loaded. The sheet is dismissed once the work starts.
 */
package app.share;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.ablanco.zoomy.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.settings.SettingsPage;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import app.callbacks.DownloadHelper2;
import app.imageloader.ActivityHelper;

public final class ShareDataListener implements ValueEventListener {
    public final String caption;
    public final String imagePath;
    /**
     * Its getActivity decides whether the result is still used; if the sheet is detached, the
     * result is dropped.
     */
    public final ShareBottomSheet owner;
    public final boolean textOnly;
    public final String videoPath;

    /**
     * Read errors show a toast only while the sheet is attached, and the sheet is not dismissed.
     */
    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        if (owner.getActivity() != null) {
            ToastUsus.showError(owner.getActivity());
        }
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // A detached sheet drops the result without being dismissed.
        if (owner.getActivity() == null) {
            return;
        }
        if (!dataSnapshot.exists()) {
            ToastUsus.showError(owner.getActivity());
            return;
        }

        // The value is turned into a string and used as the second format argument. It is non-null
        // because exists() was checked.
        String fullName = dataSnapshot.getValue().toString();

        if (textOnly) {
            final Context context = owner.getContext();
            final String text = caption;
            final String storeURL = SettingsPage.getStoreUrl(context);
            String formattedText = "";
            // A caption Hi becomes the quoted "Hi" followed by two newlines. An empty or null
            // caption leaves formattedText empty.
            if (!TextUtils.isEmpty(text)) {
                formattedText = "\"" + text + "\"\n\n";
            }
            final String appName = context.getString(R.string.app_name).replace(" ", "");
            final String appLabelURL = context.getString(com.evrovan.nnkphbs.patriots.R.string.SeeWholeInApp);
            // Arguments fill the template in this order: quoted caption, read value, app name
            // without spaces, store URL.
            String humanURL = String.format(appLabelURL, formattedText, fullName, appName, storeURL);
            String subjectText = formattedText;
            // Kürze den Eintrag ein wenig ab, falls er zu lang ist
            if (subjectText.length() > 40) {
                subjectText = subjectText.substring(0, 39) + "...";
            }
            subjectText += " (" + context.getString(R.string.app_name) + ")";
            android.content.Intent shareIntent = new android.content.Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subjectText);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, humanURL);
            context.startActivity(android.content.Intent.createChooser(shareIntent, context.getString(com.evrovan.nnkphbs.patriots.R.string.share_using)));
        }
        else {
            final FragmentActivity activity = owner.getActivity();
            final Context context = owner.getContext();
            final String text = caption;
            final String imagePath = this.imagePath;
            final String videoPath = this.videoPath;

            String tmpImagePath = imagePath;
            // This local shadows the field. It is true when the image path is empty, so here true
            // means a video is downloaded, not a text share.
            boolean textOnly = TextUtils.isEmpty(tmpImagePath);

            // Lade jetzt ein Bild oder Video herunter
            final DialogWarte dialog = new DialogWarte(context, false);
            dialog.createAndShow();

            final String storeURL = SettingsPage.getStoreUrl(context);
            String formattedText = "";
            if (!TextUtils.isEmpty(text)) {
                formattedText = "\"" + text + "\"\n\n";
            }
            final String appName = context.getString(R.string.app_name).replace(" ", "");
            final String appLabelURL = context.getString(com.evrovan.nnkphbs.patriots.R.string.SeeWholeInApp);
            String humanURL = String.format(appLabelURL, formattedText, fullName, appName, storeURL);
            String subjectText = formattedText;
            // Kürze den Eintrag ein wenig ab, falls er zu lang ist
            if (subjectText.length() > 40) {
                subjectText = subjectText.substring(0, 39) + "...";
            }
            subjectText += " (" + context.getString(R.string.app_name) + ")";

            // For video, the first dialog is swapped for dialog2 and the file is saved as
            // video_77.mp4, with ShareVideoCallback and ErrorToastCallback receiving dialog2. For
            // an image, the first dialog goes to ShareImageLoadCallback.
            if (textOnly) {
                dialog.dismiss();

                // Video als Inhalt
                final DialogWarte dialog2 = new DialogWarte(activity);
                // 2nd indicator view: show that a download is going on
                dialog2.createAndShow();

                // Lade das Video passend runter
                DownloadHelper2.downloadFromStorage(activity,
                        videoPath,
                        false,
                        "video_77.mp4", // Dateiname
                        false,
                        new ShareVideoCallback(activity, dialog2, humanURL, subjectText),
                        new ErrorToastCallback(activity, dialog2),
                        true
                );
            } else {
                // Bild als Inhalt
                ActivityHelper.withRequestManager(context, new ShareImageLoadCallback(imagePath, activity, context, humanURL, subjectText, dialog));
            }
        }

        // Dismissal happens right after the work starts. The activity and context were captured
        // beforehand, and the callbacks keep their own references to them.
        owner.dismiss();
    }

    public ShareDataListener(ShareBottomSheet owner, boolean textOnly, String caption, String imagePath, String videoPath) {
        this.owner = owner;
        this.textOnly = textOnly;
        this.caption = caption;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
    }
}
