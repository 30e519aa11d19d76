package com.evrovan.media.odomamedia.utils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import app.callbacks.ImageLoadCallbackType1;
import app.callbacks.ImageLoadCallbackType2;
import app.callbacks.ImageLoadCallbackType3;
import app.callbacks.ImagePickCallback;
import app.callbacks.ImageSourceBottomSheet;
import app.imageloader.ActivityHelper;

/**
 * Picks a picture (camera or gallery) or a video for a screen that is no ImagePickerActivity, e.g.
 * Home for stories, optionally crops it and reports through an ImagePickCallback. The running
 * pick's settings are static, as in ImagePickerActivity: one pick at a time.
 */
public class ImageLoadingUsusNeu {

    // The view a picked picture is previewed in, if any.
    public static ImageView targetImage;
    /**
     * i sets this together with targetImage. finish reads this one for the preview.
     */
    public static ImageView imageView;

    // The running pick's callback; it also hears a refused permission.
    public static ImagePickCallback permissionCallback;

    // Mode 1 takes a photo, 2 picks a picture, 3 picks a video (ImageLoadCallbackType1..3).
    private static final int MODE_CAMERA = 1;
    private static final int MODE_IMAGE = 2;
    private static final int MODE_VIDEO = 3;

    /**
     * Each instance registers fresh keys, e.g. ImageLoadingUsusNeu0_pick and then
     * ImageLoadingUsusNeu1_pick. A new pick therefore never shares keys with an earlier one still
     * registered.
     */
    private static int keyCounter;

    private final AppCompatActivity activity;
    private final boolean cropEnabled;
    private final int aspectX;
    private final int aspectY;
    private final boolean showPreview;
    private final int mode;
    private Uri cameraUri;

    private final ActivityResultLauncher<String> permissionLauncher;
    private final ActivityResultLauncher<Intent> pickLauncher;
    private final ActivityResultLauncher<Intent> cropLauncher;

    private ImageLoadingUsusNeu(AppCompatActivity activity, boolean cropEnabled, int aspectX, int aspectY,
                                boolean showPreview, int mode) {
        this.activity = activity;
        this.cropEnabled = cropEnabled;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.showPreview = showPreview;
        this.mode = mode;
        // The activity runs already, so the launchers go to its registry directly (a lifecycle
        // registration would have to happen before it started).
        String key = "ImageLoadingUsusNeu" + (keyCounter++);
        permissionLauncher = activity.getActivityResultRegistry().register(key + "_permission",
                new ActivityResultContracts.RequestPermission(), granted -> {
                    if (granted) onPermissionGranted();
                    else {
                        // permissionCallback is static, so this is the callback of the latest call
                        // to i.
                        permissionCallback.permissionDenied();
                        afterPermissionDenied();
                    }
                });
        pickLauncher = activity.getActivityResultRegistry().register(key + "_pick",
                new ActivityResultContracts.StartActivityForResult(), this::onPicked);
        cropLauncher = activity.getActivityResultRegistry().register(key + "_crop",
                new ActivityResultContracts.StartActivityForResult(), this::onCropped);
    }

    /** Offers camera and gallery in a sheet; the choice starts the pick (9:16 when cropped). */
    public static void chooseImage(AppCompatActivity activity, ImagePickCallback callback, boolean allowCrop) {
        ImageSourceBottomSheet sheet = new ImageSourceBottomSheet();
        sheet.cameraEnabled = true;
        sheet.videoEnabled = false;
        sheet.cameraCallback = new ImageLoadCallbackType1(activity, callback, allowCrop);
        sheet.imageCallback = new ImageLoadCallbackType2(activity, callback, allowCrop);
        sheet.videoCallback = new ImageLoadCallbackType3(activity, callback, allowCrop);
        sheet.show(activity.getSupportFragmentManager(), "ImageLoadingChooseDialogBottomFragment");
    }

    /** Picks a picture from the gallery straight away. */
    public static void pickImage(AppCompatActivity activity, ImagePickCallback callback, boolean allowCrop) {
        new ImageLoadCallbackType2(activity, callback, allowCrop).einfachesCallback();
    }

    /**
     * Starts a pick in the given mode; with a uri given, that picture is used instead of asking.
     * aspectX and aspectY fix the crop's ratio when both are non-zero.
     */
    public static void i(AppCompatActivity activity, ImageView preview, ImagePickCallback callback,
                         boolean cropEnabled, int aspectX, int aspectY, boolean showPreview, int mode, Uri uri) {
        // Every call overwrites these statics. A second pick started before the first ends takes
        // over the callback and preview of both.
        targetImage = preview;
        imageView = preview;
        permissionCallback = callback;
        ImageLoadingUsusNeu pick = new ImageLoadingUsusNeu(activity, cropEnabled, aspectX, aspectY, showPreview, mode);
        // A given uri skips the permission and the picker and goes straight to the crop or to
        // finish.
        if (uri != null) {
            pick.onImage(uri);
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            pick.onPermissionGranted();
        } else {
            pick.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /** Opens the camera or the gallery for the mode. */
    public void onPermissionGranted() {
        try {
            if (mode == MODE_CAMERA) {
                File file = tempImageFile();
                // getUriForFile throws if no provider with this authority covers the file. The
                // catch below then shows the error and ends the pick.
                cameraUri = FileProvider.getUriForFile(activity, "com.sample.nnkphbs.patriots.provider", file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes the shot into cameraUri, which needs the write grant.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                pickLauncher.launch(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType(mode == MODE_VIDEO ? "video/*" : "image/*");
                pickLauncher.launch(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUsus.showError(activity);
            release();
        }
    }

    /** The pick ends without a result; its launchers are let go. */
    public void afterPermissionDenied() {
        release();
    }

    private void onPicked(ActivityResult result) {
        if (result.getResultCode() != AppCompatActivity.RESULT_OK) {
            // A cancel ends quietly; anything else is an error.
            if (result.getResultCode() != AppCompatActivity.RESULT_CANCELED) ToastUsus.showError(activity);
            release();
            return;
        }
        // With EXTRA_OUTPUT the shot is in cameraUri, so the result's data is only read for
        // gallery picks.
        Uri uri = mode == MODE_CAMERA ? cameraUri : result.getData().getData();
        if (mode == MODE_VIDEO) onVideo(uri);
        else onImage(uri);
    }

    /**
     * The uncropped uri is reported first. With cropping on, doWithImageUriAfterCroppingPhoto
     * reports the crop later.
     */
    private void onImage(Uri uri) {
        // true marks a picture, as ImagePickerActivity does.
        permissionCallback.doWithImageUriAfterChoosingPhoto(uri, true);
        if (!cropEnabled) {
            finish(uri);
            return;
        }
        Uri out = Uri.fromFile(tempImageFile());
        UCrop crop = UCrop.of(uri, out);
        // Example: aspectX 9 and aspectY 16 give a 9:16 crop. A zero in either leaves the ratio
        // free.
        if (aspectX != 0 && aspectY != 0) crop = crop.withAspectRatio(aspectX, aspectY);
        // The result is scaled to fit 1080×1080, so a large 9:16 crop comes out at most about
        // 607×1080.
        cropLauncher.launch(crop.withMaxResultSize(1080, 1080).getIntent(activity));
    }

    private void onCropped(ActivityResult result) {
        if (result.getResultCode() == AppCompatActivity.RESULT_OK) {
            Uri out = UCrop.getOutput(result.getData());
            permissionCallback.doWithImageUriAfterCroppingPhoto(out);
            finish(out);
        } else {
            // A cancelled crop ends quietly; only a UCrop error shows the toast.
            if (result.getResultCode() == UCrop.RESULT_ERROR) ToastUsus.showError(activity);
            release();
        }
    }

    private void finish(Uri uri) {
        // The preview is optional. The callback below is reached either way, even with a null uri.
        if (showPreview && imageView != null && uri != null) {
            // Copied because another pick can replace the static field before the load runs.
            ImageView view = imageView;
            ActivityHelper.loadImage(activity, requestManager -> requestManager.load(uri).into(view));
        }
        permissionCallback.doAfterFinished(uri, true, null);
        release();
    }

    private void onVideo(Uri uri) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(activity, uri);
            // The duration is in milliseconds. A file without it makes parseLong throw, which ends
            // in the error toast.
            long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            retriever.release();
            // false marks a video.
            permissionCallback.doWithImageUriAfterChoosingPhoto(uri, false);
            permissionCallback.doAfterFinished_Video(uri, duration);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUsus.showError(activity);
        }
        // Reached on success and on failure alike.
        release();
    }

    // Camera shots and crops share one file, as in ImagePickerActivity.
    private File tempImageFile() {
        File dir = new File(activity.getFilesDir(), "odhub");
        // mkdir makes one level only, and getFilesDir already exists.
        if (!dir.exists()) dir.mkdir();
        return new File(dir, "hub_story_tmp_img.jpg");
    }

    private void release() {
        // After this, no result reaches this instance. Every path of a pick ends here.
        permissionLauncher.unregister();
        pickLauncher.unregister();
        cropLauncher.unregister();
    }
}
