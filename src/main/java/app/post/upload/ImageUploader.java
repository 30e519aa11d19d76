/*
 * Uploads one image to a Firebase Storage reference and reports the download URL or an exception
 * through two callbacks. The uri constructor decodes the file behind a uri with power-of-two
 * downsampling bounded by maxSize. The bitmap constructor uploads a prepared bitmap as is.
 * upload() re-encodes to JPEG, shows a progress dialog whose message follows upload progress,
 * dismisses it on completion and then asks for the download URL. onFailure receives null when no
 * bitmap could be produced.
 */
package app.post.upload;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.nnkphbs.patriots.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.callbacks.SimpleCallback2;
import app.callbacks.UriFileUtils;
import app.image.ImageDecoder;

public final class ImageUploader {
    // Data
    public boolean useUri;
    public Uri uri;
    public Bitmap bitmap;
    /**
     * Pixel bound for the sampled decode. The bitmap constructor sets 0, which that path never
     * reads.
     */
    public int maxSize;
    /**
     * After construction this is always "" or "<prefix>: ", never null, so the progress text can
     * concatenate it directly.
     */
    public String progressPrefix;
    public StorageReference storageRef;
    public BaseActivity activity;
    public SimpleCallback2<Uri> onSuccess;
    public SimpleCallback2<Exception> onFailure;
    /**
     * Created in upload() and read by the completion and progress listeners, which check it for
     * null before use.
     */
    public DialogWarte progressDialog;

    public ImageUploader (@NonNull BaseActivity activity, @NonNull Uri uri, int maxSize, @NonNull StorageReference storageRef, @NonNull SimpleCallback2 onSuccess, @NonNull SimpleCallback2 onFailure) {
        this.activity = activity;
        this.uri = uri;
        this.useUri = true;
        this.maxSize = maxSize;
        this.storageRef = storageRef;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        setPrefix(null);
    }

    public ImageUploader (@NonNull BaseActivity activity, @NonNull Bitmap bitmap, @NonNull StorageReference storageRef, @NonNull SimpleCallback2 onSuccess, @NonNull SimpleCallback2 onFailure, String progressPrefix) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.useUri = false;
        this.maxSize = 0;
        this.storageRef = storageRef;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        setPrefix(progressPrefix);
    }

    /**
     * For example, "Photo" becomes "Photo: " and null becomes "".
     */
    public final void setPrefix(String progressPrefix) {
        if (progressPrefix != null)
            this.progressPrefix = progressPrefix + ": ";
        else
            this.progressPrefix = "";
    }

    /**
     * Picks the source in this order: a uri decoded through its file path, a uri decoded through
     * ImageDecoder, then the bitmap field.
     */
    public final void upload() {

        //Convert uri to bitmap
        Bitmap convertedBitmap = null;
        if (uri != null) {
            if (useUri) {
                Context context = activity;
                int maxSize = this.maxSize;
                BitmapFactory.Options options = new BitmapFactory.Options();
                int sampleSize = 1;
                // The first decode pass only fills outWidth and outHeight, without allocating
                // pixels.
                options.inJustDecodeBounds = true;
                Context applicationContext = context.getApplicationContext();

                // resolve the file path behind the uri
                String path;
                // Resolves a filesystem path for document uris by provider authority, then for
                // plain content uris, then for file uris. Any other form gives a null path.
                if (DocumentsContract.isDocumentUri(applicationContext, uri)) {
                    if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                        // Document ids here have the form "<volume>:<relative path>". "primary" is
                        // rooted at the external storage directory; other volumes are rooted at an
                        // environment variable chosen by isExternalStorageRemovable().
                        String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                        if ("primary".equalsIgnoreCase(parts[0])) {
                            path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                        } else {
                            path = System.getenv(Environment.isExternalStorageRemovable() ? "EXTERNAL_STORAGE"
                                    : "SECONDARY_STORAGE") + "/" + parts[1];
                        }
                    } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                        String documentId = DocumentsContract.getDocumentId(uri);
                        try {
                            path = UriFileUtils.getFilePath(applicationContext,
                                    ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                            Long.valueOf(documentId)), null, null);
                        } catch (NumberFormatException e) {
                            path = null;
                        }
                    } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                        // Ids have the form "<type>:<id>". image, video and audio select the
                        // matching external media collection and are queried by _id. Any other
                        // type passes a null collection uri.
                        String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                        String type = parts[0];
                        path = UriFileUtils.getFilePath(applicationContext,
                                "image".equals(type) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                : "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null, "_id=?",
                                new String[]{parts[1]});
                    } else {
                        path = null;
                    }
                } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                    if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                        // For this authority, the last path segment is used directly as the path.
                        path = uri.getLastPathSegment();
                    } else {
                        path = UriFileUtils.getFilePath(applicationContext, uri, null, null);
                    }
                } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();
                } else {
                    path = null;
                }

                BitmapFactory.decodeFile(path, options);
                int outHeight = options.outHeight;
                int outWidth = options.outWidth;
                // double the sample size while both sides stay above maxSize
                while (true) {
                    int nextSampleSize = sampleSize * 2;
                    if (outHeight / nextSampleSize <= maxSize || outWidth / nextSampleSize <= maxSize) {
                        break;
                    }
                    sampleSize = nextSampleSize;
                }
                options.inSampleSize = sampleSize;
                options.inJustDecodeBounds = false;
                // For an unreadable or null path this second decode gives no bitmap, and the
                // method ends below with onFailure(null).
                convertedBitmap = BitmapFactory.decodeFile(path, options);
            } else {
                try {
                    convertedBitmap = ImageDecoder.loadScaledBitmap(activity, uri);
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }
        } else if (bitmap != null) {
            convertedBitmap = bitmap;
        }

        //If bitmap is null
        if (convertedBitmap == null) {
            onFailure.einfachesCallback(null);
            return;
        }

        //Upload
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG quality 100 drops any alpha channel, and the whole encoded image is held in memory
        // as one byte array.
        convertedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] data = baos.toByteArray();

        // The dialog exists before putBytes starts, so early progress events already have a
        // target.
        progressDialog = new DialogWarte(activity, activity.getString(R.string.Uploading));
        progressDialog.createAndShow();

        storageRef.putBytes(data).addOnCompleteListener(new OnCompleteListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<UploadTask.TaskSnapshot> task) {

                //Dismiss progress dialog
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                //If failed
                if(!task.isSuccessful()){
                    // When the upload fails, the download URL is never requested.
                    onFailure.einfachesCallback(task.getException());
                    return;
                }

                //If successful
                storageRef.getDownloadUrl().addOnCompleteListener(new OnCompleteListener<Uri>() {
                    @Override
                    public void onComplete(@NonNull Task<Uri> task) {
                        if (task.isSuccessful()) {
                            onSuccess.einfachesCallback(task.getResult());
                        } else {
                            onFailure.einfachesCallback(task.getException());
                        }
                    }
                });

            }
        }).addOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Object snap) {
                UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) snap;
                if (progressDialog != null) {
                    double numByte = snapshot.getBytesTransferred();
                    double numTotal = snapshot.getTotalByteCount();
                    // Percentage of transferred over total bytes, truncated by the int cast. For
                    // example, 512 of 2048 bytes gives 25.
                    int progress = (int) (numByte * 100 / numTotal);
                    // Reads as prefix, then the localized "Uploaded" text, then the percentage,
                    // such as "Photo: <Uploaded> 25%".
                    String text = progressPrefix + activity.getString(R.string.Uploaded) + " " + progress + "%";
                    progressDialog.setMessage(text);
                }
            }
        });
    }
}
