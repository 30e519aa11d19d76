/*
 * Receives a saved video File and dismisses the waiting dialog. It then asks the media scanner to
 * index the file. When the scan completes, it opens a chooser with an ACTION_SEND video intent
 * carrying the text, the subject and the content URI reported by the scan.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.nnkphbs.patriots.R;

import java.io.File;

import app.callbacks.SimpleCallback2;

public final class ShareVideoCallback extends SimpleCallback2 {

    public final Activity activity;
    public final DialogWarte dialog;
    public final String text;
    public final String subject;

    public ShareVideoCallback(Activity activity, DialogWarte dialog, String text, String subject) {
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
        this.subject = subject;
    }

    @Override
    public void einfachesCallback(Object returned) {
        if (activity == null) return;

        dialog.dismiss();

        // returned must be a File; any other type makes this cast throw ClassCastException.
        File file = (File) returned;

        // save our file to the media library
        MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                // The intent is built inside onScanCompleted because the uri it streams is known
                // only once the scan reports back.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_using)));
            }
        });
    }
}
