/*
 * Lets a subclass activity get an image or video from the camera or the system picker, crop images
 * with UCrop, and report results through a static ImagePickCallback. loadImage first stores the
 * preview view, callback, aspect ratio, crop flag and media type in static fields. It then either
 * processes a given Uri directly or, after a storage permission check, opens the picker. Camera
 * and picker images are decoded, written to one shared temp JPEG by saveAndCrop and handed to
 * UCrop, and onActivityResult passes the crop result to the callback. Videos skip cropping and are
 * checked against length and size limits in handleVideo. Because the state is static, a later
 * loadImage call replaces the settings of any earlier request still in progress.
 */
package app.callbacks;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.image.ImageDecoder;
import app.imageloader.ActivityHelper;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.yalantis.ucrop.UCrop;

import app.util.SortOrderHelper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Subclasses supply handleOtherActivityResult for results outside the crop flow. The launchers are
 * registered in field initializers, so they exist before the activity starts, which the Activity
 * Result API requires.
 */
public abstract class ImagePickerActivity extends BaseActivity {
    /**
     * Content Uri of the temp file, passed to the camera as EXTRA_OUTPUT by launchCamera.
     * cameraLauncher reads the photo back from here rather than from the result intent.
     */
    public Uri cameraUri;
    /**
     * Requests a single runtime permission; loadImage launches it with WRITE_EXTERNAL_STORAGE when
     * that permission is not yet granted.
     */
    public ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            new com.google.android.datatransport.runtime.scheduling.jobscheduling.e(this, 6));
    public ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult activityResult0) {
                    int resultCode = activityResult0.getResultCode();
                    // -1 is Activity.RESULT_OK. A cancel (0) is ignored silently, and any other
                    // code shows an error.
                    if (resultCode == -1) {
                        Uri imageUri = cameraUri;
                        Bitmap loadScaledBitmap;
                        try {
                            // The scaled decode is tried first, with MediaStore.getBitmap as a
                            // fallback. Only when both fail is an error shown and cropping
                            // skipped.
                            loadScaledBitmap = ImageDecoder.loadScaledBitmap(ImagePickerActivity.this, imageUri);
                        } catch (Exception e) {
                            try {
                                loadScaledBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                                e.printStackTrace();
                            } catch (Exception e2) {
                                ToastUsus.showError(ImagePickerActivity.this);
                                e2.printStackTrace();
                                return;
                            }
                        }
                        try {
                            // Rewrites the same temp file the camera wrote into, then starts UCrop
                            // on it.
                            saveAndCrop(loadScaledBitmap);
                        } catch (Exception e) {
                            ToastUsus.showError(ImagePickerActivity.this);
                            e.printStackTrace();
                        }
                    } else if (resultCode != 0) {
                        ToastUsus.showError(ImagePickerActivity.this);
                    }
                }
            });
    /**
     * Defaults give aspectX 0 and aspectY 1. Because aspectX is 0, saveAndCrop uses free cropping
     * until loadImage sets a ratio.
     */
    public static int aspectX;
    public static int aspectY = 1;
    /**
     * Optional preview; onActivityResult and handleVideo check it for null before using it.
     */
    public static ImageView previewView;
    public static ImagePickCallback callback;
    /**
     * Set from loadImage's cropEnabled argument. When true, saveAndCrop ignores aspectX and
     * aspectY.
     */
    public static boolean odomaPost;
    /**
     * Mapped through SortOrderHelper.getActualMediaType in launchMediaPicker to choose between the
     * camera, the image picker and the video picker.
     */
    public static int mediaType;
    public ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult activityResult0) {
                    ActivityResult result = activityResult0;
                    // Without a callback the picker result is dropped entirely, errors included.
                    if (callback != null) {
                        int resultCode = result.getResultCode();
                        if (resultCode == -1) {
                            Uri imageUri = result.getData().getData();
                            String mimeType = getMimeType(imageUri);
                            if (mimeType != null && mimeType.startsWith("image")) {
                                // The listener hears about the chosen Uri before decoding. Its
                                // second argument is true here and false in handleVideo, which
                                // tells image from video.
                                callback.doWithImageUriAfterChoosingPhoto(imageUri, true);
                                Bitmap loadScaledBitmap;
                                try {
                                    loadScaledBitmap = ImageDecoder.loadScaledBitmap(ImagePickerActivity.this, imageUri);
                                } catch (Exception e) {
                                    try {
                                        loadScaledBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                                        e.printStackTrace();
                                    } catch (Exception e2) {
                                        ToastUsus.showError(ImagePickerActivity.this);
                                        e2.printStackTrace();
                                        return;
                                    }
                                }
                                try {
                                    saveAndCrop(loadScaledBitmap);
                                } catch (Exception e) {
                                    ToastUsus.showError(ImagePickerActivity.this);
                                    e.printStackTrace();
                                }
                            } else {
                                // Items whose type is neither image nor video are ignored without
                                // a message.
                                String videoMimeType = getMimeType(imageUri);
                                if (videoMimeType != null && videoMimeType.startsWith("video")) {
                                    handleVideo(imageUri);
                                }
                            }
                        } else if (resultCode != 0) {
                            ToastUsus.showError(ImagePickerActivity.this);
                        }
                    }
                }
            });

    public final String getMimeType(Uri uri) {
        String mimeType;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            mimeType = getContentResolver().getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return mimeType;
    }

    /**
     * Receives the request code and result code of every result whose request code is not 69.
     */
    public abstract void handleOtherActivityResult(int i, int i_2);

    /**
     * Creates the "odhub" folder under internal storage if it is missing, then returns a fixed
     * path. Every capture and crop therefore reuses one file, overwriting the one before.
     */
    public final File getTempImageFile() {
        File file = new File(getFilesDir() + "/odhub");
        if (!file.exists())
            file.mkdir();
        return new File(getFilesDir() + "/odhub/hub_post_tmp_img.jpg");
    }

    /**
     * Writes the bitmap as a quality-100 JPEG, then starts UCrop with the same file as both source
     * and destination, so the crop replaces the input and is capped at 1080x1080. A failed write
     * is only logged; cropping is still started.
     */
    public final void saveAndCrop(Bitmap bitmap) {
        File file = getTempImageFile();
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // When isExtremeAspectRatio returns true, a plain crop is started. Otherwise setOdomaPost
        // is added to the builder. Both cases return before the aspect-ratio branch.
        if (odomaPost) {
            if (isExtremeAspectRatio(bitmap)) {
                UCrop.of(Uri.fromFile(file), Uri.fromFile(file))
                        .withMaxResultSize(1080, 1080)
                        .start(this);
                return;
            } else {
                UCrop.of(Uri.fromFile(file), Uri.fromFile(file))
                        .setOdomaPost(odomaPost)
                        .withMaxResultSize(1080, 1080)
                        .start(this);
                return;
            }
        }
        // A fixed ratio is used only when both values are non-zero; for example 16 and 9 lock the
        // crop to 16:9.
        if (aspectX != 0 && aspectY != 0) {
            UCrop.of(Uri.fromFile(file), Uri.fromFile(file))
                    .withAspectRatio(aspectX, aspectY)
                    .withMaxResultSize(1080, 1080)
                    .start(this);
        } else {
            UCrop.of(Uri.fromFile(file), Uri.fromFile(file))
                    .withMaxResultSize(1080, 1080)
                    .start(this);
        }
    }

    /**
     * Measures the file and reads its duration, then rejects videos over 15 minutes or 180 MB with
     * a dialog. An accepted video is reported to the callback with false, previewed with a frame
     * from getFrameAtTime, and finished through doAfterFinished_Video with its duration in
     * milliseconds.
     */
    public final void handleVideo(Uri uri) {
        try {
            if (callback == null) {
                return;
            }
            long fileSize;
            try (ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "r")) {
                // Two truncating divisions by 1024 give whole megabytes. For example, 188,743,680
                // bytes becomes 184,320 KB and then 180 MB, which still passes the check because
                // the test is strictly greater than 180.
                fileSize = pfd.getStatSize() / 1024;
            }
            long fileSizeInMB = fileSize / 1024;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(ImagePickerActivity.this, uri);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration makes parseLong throw. The outer catch then rethrows that
            // exception unchanged.
            long duration = Long.parseLong(time);
            retriever.release();
            // These two values only fill the video_requirements message. The duration check below
            // spells out 15 minutes as 15 * 1000 * 60 = 900,000 ms.
            long maxLengthInMinutes = Math.round(15.0);
            int maxSizeInMB = 180;

            if (duration > 15 * 1000 * 60) { // max video length
                String tooLongMsg = String.format(getString(R.string.video_requirements), maxLengthInMinutes, maxSizeInMB);
                new DialogOneButton(this, getString(R.string.video_too_long), tooLongMsg, getString(R.string.ok_caps), null, false).createAndShow();
            } else if (fileSizeInMB > maxSizeInMB) { // max video size
                String tooLargeMsg = String.format(getString(R.string.video_requirements), maxLengthInMinutes, maxSizeInMB);
                new DialogOneButton(this, getString(R.string.video_too_large), tooLargeMsg, getString(R.string.ok_caps), null, false).createAndShow();
            } else {
                callback.doWithImageUriAfterChoosingPhoto(uri, false);
                if (previewView != null) {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(this, uri);
                    Bitmap thumbnail = mmr.getFrameAtTime();
                    previewView.setImageBitmap(thumbnail);
                }
                try {
                    callback.doAfterFinished_Video(uri, duration);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUsus.showError(this);
                }
            }
        } catch (Throwable throwable) {
            // Rethrows any Throwable unwrapped, including the checked IOException that closing the
            // descriptor can raise.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Mapped type 0 opens the camera, 1 the image picker and 2 the video picker; any other value
     * shows an error. Both pickers share pickerLauncher, which branches on the returned MIME type.
     */
    public final void launchMediaPicker() {
        try {
            switch (SortOrderHelper.getActualMediaType(mediaType)) {
                case 0:
                    launchCamera();
                    break;
                case 1:
                    Intent pickIntent = new Intent(Intent.ACTION_PICK);
                    pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    pickIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    pickIntent.setType("image/*");
                    pickerLauncher.launch(pickIntent);
                    break;
                case 2:
                    Intent pickIntent2 = new Intent(Intent.ACTION_PICK);
                    pickIntent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    pickIntent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    pickIntent2.setType("video/*");
                    pickerLauncher.launch(pickIntent2);
                    break;
                default:
                    ToastUsus.showError(this);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUsus.showError(this);
        }
    }

    public final void launchCamera() {
        File imageFile = getTempImageFile();
        Uri imageUri = Uri.fromFile(imageFile);
        imageUri = FileProvider.getUriForFile(this,
                "com.sample.nnkphbs.patriots.provider",
                imageFile);
        // Stored before launching so cameraLauncher knows where the photo was written.
        cameraUri = imageUri;
        Intent cIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // No activity can handle the capture intent, for example on a device without a camera app,
        // so an error is shown instead of launching.
        if (cIntent.resolveActivity(getPackageManager()) != null) {
            cameraLauncher.launch(cIntent);
        } else {
            ToastUsus.showError(ImagePickerActivity.this);
        }
    }

    /**
     * With a Uri, the chooser is skipped and loadImage runs at once with media type 0. Without
     * one, a bottom sheet gets four callbacks that each carry this request's settings;
     * ImageViewLoadCallback, for example, calls loadImage again with media type 3.
     * commitAllowingStateLoss avoids an exception when the sheet is added after the activity state
     * was saved.
     */
    public final void showImageLoadingChooser(ImageView imageView,
                                              ImagePickCallback imageResultListener,
                                              int aspectX,
                                              int aspectY,
                                              boolean cropEnabled,
                                              boolean videoEnabled,
                                              Uri uri,
                                              boolean isVideo) {
        if (uri != null) {
            loadImage(imageView,
                    imageResultListener,
                    aspectX,
                    aspectY,
                    cropEnabled,
                    0,
                    uri,
                    isVideo);
            return;
        }
        EmptyCallback emptyCallback = new EmptyCallback();
        PhotoLoadCallback photoLoadCallback = new PhotoLoadCallback(this, imageView, imageResultListener, aspectX, aspectY, cropEnabled, uri);
        VideoLoadCallback videoLoadCallback = new VideoLoadCallback(this, imageView, imageResultListener, aspectX, aspectY, cropEnabled, uri);
        ImageViewLoadCallback simpleCallback = new ImageViewLoadCallback(this, imageView, imageResultListener, aspectX, aspectY, cropEnabled, uri);
        ImageSourceBottomSheet fragment = new ImageSourceBottomSheet();
        fragment.cameraEnabled = true;
        fragment.videoEnabled = videoEnabled;
        fragment.cancelCallback = emptyCallback;
        fragment.cameraCallback = photoLoadCallback;
        fragment.imageCallback = videoLoadCallback;
        fragment.videoCallback = simpleCallback;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(fragment, "ImageLoadingChooseDialogBottomFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns true when the short side is at least a fixed fraction of the long side: 0.2 for
     * landscape, 0.4 for portrait or square. For example, 1000x150 gives 0.15 and returns false,
     * while 400x1000 gives 0.4 and returns true. Any exception, such as a null bitmap, returns
     * false.
     */
    public final boolean isExtremeAspectRatio(Bitmap bitmap) {
        try {
            float ratio;
            if (bitmap.getWidth() > bitmap.getHeight()) {
                ratio = bitmap.getHeight() / (float) bitmap.getWidth();
                return !(ratio < 0.2f);
            } else {
                ratio = bitmap.getWidth() / (float) bitmap.getHeight();
                return !(ratio < 0.4f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The parameters shadow the static fields, hence the class-qualified assignments. All settings
     * are stored before anything is launched, so later result callbacks find them. A given image
     * Uri is decoded only for the ratio check and then cropped in place, with the same Uri as
     * source and destination.
     */
    public final void loadImage(ImageView imageView,
                                ImagePickCallback imageResultListener,
                                int aspectX,
                                int aspectY,
                                boolean cropEnabled,
                                int mediaType,
                                Uri uri,
                                boolean isVideo) {
        previewView = imageView;
        callback = imageResultListener;
        ImagePickerActivity.aspectX = aspectX;
        ImagePickerActivity.aspectY = aspectY;
        odomaPost = cropEnabled;
        ImagePickerActivity.mediaType = mediaType;
        try {
            if (uri != null) {
                if (isVideo) {
                    handleVideo(uri);
                } else {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(ImagePickerActivity.this.getContentResolver(), uri);
                    if (isExtremeAspectRatio(bitmap)) {
                        UCrop.of(uri, uri)
                                .withMaxResultSize(1080, 1080)
                                .start(this);
                    } else {
                        UCrop.of(uri, uri)
                                .setOdomaPost(odomaPost)
                                .withMaxResultSize(1080, 1080)
                                .start(this);
                    }
                }
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    launchMediaPicker();
                } else {
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Showing the error toast is itself guarded, so a failure there cannot escape
            // loadImage.
            try {
                ToastUsus.showError(this);
            } catch (Exception ignore) {
            }

        }
    }

    /**
     * Results with request code 69 are read as UCrop output: on -1 the callback gets the cropped
     * Uri, the preview is refreshed through Glide when both it and the Uri exist, and
     * doAfterFinished completes the flow. A crop cancel is silent. Every result, of any request
     * code, is then also passed to super.
     */
    @Override
    public final void onActivityResult(int i, int i_2, @Nullable Intent intent) {
        if (i != 69) {
            handleOtherActivityResult(i, i_2);
        } else if (i_2 == -1) {
            Uri resultUri = UCrop.getOutput(intent);
            callback.doWithImageUriAfterCroppingPhoto(resultUri);
            if (previewView != null && resultUri != null) {
                ActivityHelper.withGlide(this, new com.google.firebase.firestore.d_2(resultUri));
            }
            callback.doAfterFinished(resultUri, true, null);
        } else if (i_2 == UCrop.RESULT_ERROR) {
            ToastUsus.showError(this);
        }
        super.onActivityResult(i, i_2, intent);
    }

    // Rethrows checked exceptions (e.g. from MediaMetadataRetriever.release()) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and
        // nothing is ever returned. Callers write throw sneakyThrow(...) so the compiler sees that
        // path end.
        throw (T) throwable;
    }
}
