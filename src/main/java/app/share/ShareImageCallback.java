/*
 * Glide target that turns a loaded bitmap into an image share. It writes the bitmap as a PNG into
 * the app's external pictures directory and exposes that file through a FileProvider content URI.
 * It then opens a chooser with an ACTION_SEND intent carrying the text, subject and stream. If
 * saving or loading fails, it dismisses the waiting dialog and shows an error toast instead.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class ShareImageCallback extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {

    public final Activity activity;
    public final Context context;
    public final String text;
    public final String subject;
    public final DialogWarte dialog;

    public ShareImageCallback(Activity activity, Context context, String text, String subject, DialogWarte dialog) {
        this.activity = activity;
        this.context = context;
        this.text = text;
        this.subject = subject;
        this.dialog = dialog;
    }

    // receives the loaded bitmap
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;

        // save bitmap to the app's external pictures directory
        File cachePath = null;

        try {
            // The file name is fixed, so each share overwrites the previous image instead of
            // adding a new file.
            File cacheFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_77.png");
            FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
            // PNG is lossless, so Bitmap.compress ignores the quality value 90 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.close();
            cachePath = cacheFile;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ToastUsus.showErrorToast(activity);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // cachePath is assigned only after the write and close both finish, so any exception above
        // ends here. The dialog is dismissed, a toast is shown if an activity exists, and no
        // intent is sent.
        if (cachePath == null) {
            dialog.dismiss();
            if (activity != null) {
                ToastUsus.showErrorToast(activity);
            }
            return;
        }

        // getUriForFile succeeds only if the authority matches a declared FileProvider whose paths
        // cover this file. The content URI lets the receiving app read the image without a raw
        // file path.
        Uri imageUri = FileProvider.getUriForFile(Objects.requireNonNull(context.getApplicationContext()), "com.example.nnkphbs.patriots.provider", cachePath);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

        dialog.dismiss();

        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_using)));
    }

    /**
     * There is nothing to release, because the bitmap is used within onResourceReady and never
     * kept.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        dialog.dismiss();
        if (activity != null) {
            ToastUsus.showErrorToast(activity);
        }
    }

}
