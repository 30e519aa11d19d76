/*
 * Starts media downloads behind a premium gate kept in default SharedPreferences. Each entry point
 * first checks the stored download counter: when it is a positive multiple of 8, the marketing
 * screen opens and the call stops; otherwise the counter goes up by one and the download proceeds.
 * startDownload requires write-storage permission, then hands the URL to ActivityHelper.
 * downloadFromStorage turns a Firebase Storage download URL into an object path and saves the
 * object into a DCIM/Camera folder named after the app, reporting through toasts and callbacks.
 */
package app.callbacks;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.evrovan.media.odomamedia.ui.premium.PremiumSubHelper;
import com.evrovan.media.odomamedia.ui.premium.marketing.PageAdapterPremiumMarketing;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.imageloader.ActivityHelper;

import java.io.File;
import java.net.URLDecoder;
import java.util.regex.Pattern;

public final class DownloadHelper2 {

    public static void startDownload(Activity activity,
                                     String mediaUrl,
                                     boolean isVideo,
                                     SimpleCallback callback) {

        // Check download limit
        if (checkDownloadLimit(activity)) {
            return;
        }

        // Count download
        incrementDownloadCount(activity);

        boolean hasPermission =
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (!hasPermission) {
            // When the permission is missing it is requested with code 1009, whether or not a
            // rationale is due; the result arrives in the activity's onRequestPermissionsResult.
            if (activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    ActivityCompat.requestPermissions(
                            activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1009
                    );
                } else {
                    ActivityCompat.requestPermissions(
                            activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1009
                    );
                }
            }
            // The download is not retried after the grant; the user sees a retry toast and has to
            // start again.
            ToastUsus.d(activity, activity.getString(R.string.try_again));
            return;
        }

        ToastUsus.d(activity, activity.getString(R.string.loading_with_dots));
        try {
            // Only exceptions thrown synchronously while starting are caught here; they are
            // reported to Crashlytics and the callback is still invoked.
            ActivityHelper.run(activity, new ImageRequestConfigurer(mediaUrl, activity, isVideo, callback));
        } catch (Exception e) {
            e.printStackTrace();

            ToastUsus.g(activity);
            FirebaseCrashlytics.getInstance().recordException(e);

            if (callback != null) {
                callback.einfachesCallback();
            }
        }
    }

    public static void downloadFromStorage(
            final Activity activity,
            String imageUrl,
            final boolean showToast,
            final String name,
            final boolean showUpdate,
            final SimpleCallback2 successCallback,
            final SimpleCallback failureCallback,
            boolean skipChecks) {

        // With skipChecks true, both the premium gate and the counter increment are bypassed.
        if (!skipChecks) {
            // Check download limit
            if (checkDownloadLimit(activity)) {
                return;
            }

            // Count download
            incrementDownloadCount(activity);
        }

        if (showToast) ToastUsus.d(activity, activity.getString(R.string.loading_with_dots));

        try {

            // split takes a regex, so Pattern.quote makes both markers literal. The text between
            // "appspot.com/o/" and "?alt=" is URL-decoded, so "videos%2Fa.mp4" becomes
            // "videos/a.mp4"; without the first marker, index 1 throws and the catch below handles
            // it.
            String path = URLDecoder.decode(
                    imageUrl.split(Pattern.quote("appspot.com/o/"))[1].split(Pattern.quote("?alt="))[0],
                    "UTF-8"
            );
            final StorageReference ref = FirebaseStorage.getInstance().getReference().child(path);
            // Null when the target folder can neither be found nor created.
            final File file = getDownloadFile(activity, name);

            if (file != null) {
                if (file.exists()) {
                    file.createNewFile();
                }
                // Both listeners run asynchronously after this method has returned, so the catch
                // below does not see download failures.
                ref.getFile(file)
                        .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(FileDownloadTask.TaskSnapshot snapshot) {
                                if (showToast)
                                    ToastUsus.d(activity, activity.getString(R.string.video_saved));

                                if (showUpdate) {
                                    // Registers the saved file with the media scanner under the
                                    // type video/mp4, whatever the file holds.
                                    MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, new String[]{"video/mp4"}, null);
                                }
                                if (successCallback != null)
                                    successCallback.einfachesCallback(file);

                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception exception) {
                                exception.printStackTrace();

                                if (showToast) ToastUsus.g(activity);
                                if (failureCallback != null)
                                    failureCallback.einfachesCallback();
                            }
                        });
            } else {
                // With no target file, neither callback is invoked; the only feedback is the
                // optional toast.
                if (showToast) ToastUsus.g(activity);
            }
        } catch (Exception e) {
            // Failures caught here, such as a malformed URL, do not call failureCallback.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

            if (activity != null && showToast) ToastUsus.g(activity);
        }
    }

    /**
     * Builds DCIM/Camera/<app_name>/<fileName> on shared external storage, creating the folders
     * when needed, but never the file itself.
     */
    public static File getDownloadFile(Context context,
                                       String fileName) {
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String appDirectory = "Camera/" + context.getString(com.ablanco.zoomy.R.string.app_name);
        File dir = new File(root, appDirectory);

        if (dir.exists() || dir.mkdirs()) {
            return new File(dir, fileName);
        }
        return null;
    }

    public static void incrementDownloadCount(Activity activity) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // following checkDownloadLimit already sees the new count.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = prefs.edit();
        long currentVal = prefs.getLong("KEY_DOWNLOADED_MEDIA_COUNT", 0);
        editor.putLong("KEY_DOWNLOADED_MEDIA_COUNT", currentVal + 1);
        editor.apply();
    }

    // Shows the premium offer on every eighth download
    public static boolean checkDownloadLimit(Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        long downloadCount = prefs.getLong("KEY_DOWNLOADED_MEDIA_COUNT", 0);
        // Zero is excluded, so a fresh install never hits the gate; counts 1 to 7 pass, and 8, 16
        // and so on trigger it.
        if (downloadCount > 0 && downloadCount % 8 == 0) {
            PremiumSubHelper.startMarketing(activity, PageAdapterPremiumMarketing.TYPE_OF_MARKETING.DOWNLOAD_LIMIT);
            return true;
        }
        return false;
    }
}
