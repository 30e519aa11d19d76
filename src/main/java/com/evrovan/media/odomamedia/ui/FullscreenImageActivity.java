/*
 * Shows one image full screen, with an optional top bar for a title and subtitle and a bottom bar
 * of back, download and orientation-lock buttons, all fed from the starting intent's extras.
 * onCreate reads the extras and the saved lock setting, starts the Glide load, then wires the
 * listeners. A tap on the image hides or shows the bars together with the system bars, and a long,
 * fast downward fling closes the screen. The download button needs the storage write permission;
 * when it is missing, the launcher's result callback starts the download instead. The lock toggle
 * is saved to default shared preferences, so it carries over to the next time the screen opens.
 */
package com.evrovan.media.odomamedia.ui;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.appodeal.ads.networking.a_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

import app.ui.binding.FullscreenImageBinding;

import app.callbacks.DownloadHelper2;

import app.imageloader.AppRequestManager;

public class FullscreenImageActivity extends BaseActivity {

    /**
     * Preference key for the orientation lock, read in onCreate and written by the lock button.
     */
    public static final String KEY___IS_SCREEN_LOCKED_FS = "KEY___IS_SCREEN_LOCKED_FS";
    public static final int MAX_IMAGE_SIZE = 1400;

    private FullscreenImageBinding mBinding;

    /**
     * True while the bars are showing; the image tap reads it to choose between hideThings and
     * showThings, and those two are the only places that change it.
     */
    private boolean systemUI_visible;
    /**
     * Set once in onCreate, so that showThings never brings back a top bar that had no text to
     * show.
     */
    private boolean showTopbar;

    private String imageURL;
    private String topBarDescText;
    private String topBarDescText2;

    private boolean calledFromImmersive;
    /**
     * Defaults to true when the extra is absent.
     */
    private boolean downloadIsWithWatermark;

    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private boolean isScreenLocked;

    /**
     * AndroidX requires the launcher to be registered before the activity starts, so the field
     * initializer registers it during construction and forwards each result to onPermissionResult.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> onPermissionResult(this, isGranted));

    /**
     * Result path for requestPermission. On grant the download starts here, because the click
     * handler returned without downloading. On denial a one-button dialog explains the permission
     * and nothing is downloaded.
     */
    public static void onPermissionResult(FullscreenImageActivity activity, Boolean isGranted) {
        if (isGranted) {
            DownloadHelper2.startDownload(activity, activity.imageURL, activity.downloadIsWithWatermark, null);
        } else {
            DialogOneButton d = new DialogOneButton(activity, "", activity.getString(R.string.permission_expl), activity.getString(R.string.ok_caps), null, false);
            d.createAndShow();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before inflation so that the inflated views resolve their attributes
        // against it.
        setTheme(R.style.FullScreenImageTheme);
        mBinding = FullscreenImageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.rootView);

        makeTranslucent();

        //get stuff from last activity
        Bundle extras = getIntent().getExtras();
        // The intent must carry an extras bundle. ImageURL feeds both the display and the
        // download, and either title text may be missing.
        imageURL = extras.getString("ImageURL");
        topBarDescText = extras.getString("topBarDescText");
        topBarDescText2 = extras.getString("topBarDescText2");
        calledFromImmersive = extras.getBoolean("calledFromImmersive", false); //default false if not set
        downloadIsWithWatermark = extras.getBoolean("downloadIsWithWatermark", true); //default true

        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPref.edit();
        // This is read before updateScreenOrientation, which needs both this flag and the bound
        // lockButton, so the call has to come after inflation.
        isScreenLocked = sharedPref.getBoolean(KEY___IS_SCREEN_LOCKED_FS, false);
        updateScreenOrientation();

        // The Glide load uses what a_2.d returns for imageURL and 8, while the download buttons
        // keep the unchanged imageURL.
        String imageURL_specialKey = a_2.d(imageURL, 8);
        // Glide refuses to start a load for a destroyed activity, hence the check. Any exception
        // from the cast or the load is caught and only its stack trace is printed, so the screen
        // still opens without the image.
        if (!isDestroyed() && !isFinishing()) {
            try {
                loadImageWithGlide(imageURL_specialKey, (AppRequestManager) Glide.with(this));
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
            }
        } else {
            Log.d("GlideUsus", "Loading image failed");
        }

        mBinding.closeButton.setOnClickListener(view -> {
            finish();
        });

        // A line is shown only for non-empty text. The whole bar is hidden when both texts are
        // empty; otherwise each line is hidden on its own. Example: title "A" with a null subtitle
        // gives a visible bar with the subtitle gone.
        boolean showTitle = topBarDescText != null && !TextUtils.isEmpty(topBarDescText);
        boolean showSubtitle = topBarDescText2 != null && !TextUtils.isEmpty(topBarDescText2);

        if ((!showTitle) && (!showSubtitle)) {
            showTopbar = false;
            mBinding.topBar.setVisibility(View.GONE);
        } else {
            showTopbar = true;
            mBinding.topBar.setVisibility(View.VISIBLE);

            //but set visibility of title/subtitle to gone if no text
            if (showTitle) {
                mBinding.titleText.setText(topBarDescText);
                mBinding.titleText.setVisibility(View.VISIBLE);
            } else {
                mBinding.titleText.setVisibility(View.GONE);
            }

            if (showSubtitle) {
                mBinding.subtitleText.setText(topBarDescText2);
                mBinding.subtitleText.setVisibility(View.VISIBLE);
            } else {
                mBinding.subtitleText.setVisibility(View.GONE);
            }
        }

        // The bars are visible at open, so the first tap hides them.
        systemUI_visible = true;
        mBinding.photoView.setOnClickListener(view -> {
            if (systemUI_visible) {
                hideThings();
            } else {
                showThings();
            }
        });

        mBinding.photoView.setOnSingleFlingListener((e1, e2, velocityX, velocityY) -> {
            float x1 = e1.getX();
            float y1 = e1.getY();
            float x2 = e2.getX();
            float y2 = e2.getY();

            Direction direction = getDirection(x1, y1, x2, y2);

            // A fling counts only when it covers more than 250 px and exceeds speed 200 on the
            // same axis, and only a counted downward fling closes the screen. Example: 300 px down
            // at velocityY 900 closes; 300 px to the right counts but does nothing. Both branches
            // return true, so every fling is consumed.
            boolean swipeIsConsiderable = Math.abs(e1.getX() - e2.getX()) > 250 && Math.abs(velocityX) > 200;
            boolean swipeUpOrDown = Math.abs(e1.getY() - e2.getY()) > 250 && Math.abs(velocityY) > 200;

            if (swipeIsConsiderable || swipeUpOrDown) {
                if (direction == Direction.down) {
                    FullscreenImageActivity.this.finish();
                }
                return true;
            }
            return true;
        });


        mBinding.backButton.setOnClickListener(view -> {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_keyboard_click);
            view.startAnimation(animation);
            finish();
        });

        mBinding.downloadButton.setOnClickListener(v -> {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_keyboard_click);
            v.startAnimation(animation);

            // Downloads here only when the permission is already granted; otherwise the launcher
            // callback does it, so each grant yields one download.
            if (requestPermission()) {
                DownloadHelper2.startDownload(this, imageURL, downloadIsWithWatermark, null);
            }
        });

        mBinding.lockButton.setOnClickListener(v -> {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_keyboard_click);
            v.startAnimation(animation);

            // Flip, apply to the window, then persist; apply() writes the preference
            // asynchronously.
            isScreenLocked = !isScreenLocked;
            updateScreenOrientation();
            editor.putBoolean(KEY___IS_SCREEN_LOCKED_FS, isScreenLocked);
            editor.apply();
        });
    }

    public boolean requestPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            requestPermissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return false;
        }
    }

    /**
     * SCREEN_ORIENTATION_LOCKED keeps the current rotation, while FULL_SENSOR lets the sensor pick
     * any of the four. The lock icon's tint shows which of the two states is active.
     */
    public void updateScreenOrientation() {
        if (isScreenLocked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            mBinding.lockButton.setColorFilter(ContextCompat.getColor(this, R.color.sky_blue_light));
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            mBinding.lockButton.setColorFilter(ContextCompat.getColor(this, R.color.white_blauerbuttonschrift));
        }
    }

    /**
     * Restores the bars and clears the system UI flags that hideThings set.
     */
    public void showThings() {
        mBinding.bottomBar.setVisibility(View.VISIBLE);
        systemUI_visible = true;

        if (showTopbar) {
            mBinding.topBar.setVisibility(View.VISIBLE);
        }

        showSystemUI();
    }

    private void hideThings() {
        mBinding.bottomBar.setVisibility(View.GONE);
        systemUI_visible = false;

        if (showTopbar) {
            mBinding.topBar.setVisibility(View.GONE);
        }

        hideSystemUI();
    }

    private void makeTranslucent() {
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }

    /**
     * Calling overridePendingTransition after super.finish sets the closing animations: empty for
     * the screen coming back and fade_out_runterschieb for this one. The close button, the back
     * button and the down fling all go through here.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.empty, R.anim.fade_out_runterschieb);
    }

    private void hideSystemUI() {
        View decorView = getWindow().getDecorView(); // hide status bar
        // The flags are ORed onto the current visibility so other bits are kept. With
        // IMMERSIVE_STICKY, an edge swipe shows the bars briefly and they hide again without the
        // flags being cleared.
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE;
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    private void showSystemUI() {
        View decorView = getWindow().getDecorView();
        // Clears exactly the five flags that hideSystemUI sets, leaving any other bits as they
        // were.
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions &= ~View.SYSTEM_UI_FLAG_LOW_PROFILE;
        uiOptions &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiOptions &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE;
        uiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Decodes to a bitmap and shows the placeholder until the image arrives, with no transition.
     * centerCrop scales the image to fill photoView and crops the overflow.
     */
    public void loadImageWithGlide(String imageId, RequestManager glide) {
        RequestBuilder<?> request = glide
                .asBitmap()
                .load(imageId).placeholder(R.drawable.ic_loading_big)
                .dontAnimate().centerCrop();
        request.into(mBinding.photoView);
    }

    public enum Direction {
        up,
        down,
        left,
        right;

        /**
         * Angles are in degrees in [0, 360), counterclockwise from the right with up at 90. Lower
         * bounds are inclusive and upper bounds exclusive, so 45 gives up, 225 gives down and 315
         * gives right. Anything from 135 up to 225 falls through to left.
         */
        public static Direction fromAngle(double angle) {
            if (inRange(angle, 45.0F, 135.0F)) {
                return up;
            } else if (inRange(angle, 0.0F, 45.0F) || inRange(angle, 315.0F, 360.0F)) {
                return right;
            } else if (inRange(angle, 225.0F, 315.0F)) {
                return down;
            } else {
                return left;
            }
        }

        private static boolean inRange(double angle, float init, float end) {
            return (angle >= init) && (angle < end);
        }
    }

    public double getAngle(float x1, float y1, float x2, float y2) {
        // The y difference is reversed because screen y grows downward. atan2 returns (-π, π];
        // adding π and then another 180° adds 360° in total, and % 360 folds the result into [0,
        // 360). Example: (100,100)→(100,500) gives atan2(-400,0) = -π/2, then π/2 = 90°, +180 =
        // 270, which is down.
        double rad = Math.atan2(y1 - y2, x2 - x1) + Math.PI;
        return (rad * 180 / Math.PI + 180) % 360;
    }

    public Direction getDirection(float x1, float y1, float x2, float y2) {
        double angle = getAngle(x1, y1, x2, y2);
        return Direction.fromAngle(angle);
    }

}
