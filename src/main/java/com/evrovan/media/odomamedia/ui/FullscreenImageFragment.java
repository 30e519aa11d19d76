/*
 * Shows one image full screen inside a fragment, reading ImageURL, the two title texts and two
 * flags from its arguments. The image is loaded through Glide once ActivityHelper.runWhenReady
 * hands over a RequestManager. Tap, fling, back, close and download handlers are wired in
 * onViewCreated. A tap toggles only the top and bottom bars, and closing pops the host's fragment
 * back stack. ImmersiveModeHelper.enterImmersive runs on every resume, and the exit call on pause
 * is skipped when calledFromImmersive is set. Each time the page becomes visible to the user, the
 * host's orientation follows the sensor.
 */
package com.evrovan.media.odomamedia.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.appodeal.ads.networking.a_2;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

import app.ui.binding.FullscreenImageBinding;

import app.callbacks.DownloadHelper2;

import immersive.ImmersiveModeHelper;

import app.imageloader.ActivityHelper;

public class FullscreenImageFragment extends Fragment {

    public static final int MAX_IMAGE_SIZE = 1400;

    private FullscreenImageBinding mBinding;

    private boolean systemUI_visible;
    private boolean showTopbar;

    private String imageURL;
    private String topBarDescText;
    private String topBarDescText2;

    private boolean calledFromImmersive;
    private boolean downloadIsWithWatermark;

    /**
     * Registered in the field initializer because AndroidX requires registration before the
     * fragment is created. On grant it downloads through the host activity; on denial it shows the
     * explanation dialog.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                DownloadHelper2.startDownload(getActivity(), imageURL, downloadIsWithWatermark, null);
            } else {
                DialogOneButton d = new DialogOneButton(getContext(), "", getString(R.string.permission_expl), getString(R.string.ok_caps), null, false);
                d.createAndShow();
            }
        });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Applies the style onto the host context's theme with force set, so it overrides existing
        // attributes before the views are inflated.
        getContext().getTheme().applyStyle(R.style.FullScreenImageTheme, true);
        mBinding = FullscreenImageBinding.inflate(inflater);
        return mBinding.rootView;
    }

    @Override
    public void onPause() {
        // onResume always enters immersive mode, but the exit here is skipped when the arguments
        // set calledFromImmersive.
        super.onPause();
        if (!calledFromImmersive) {
            ImmersiveModeHelper.exitImmersive(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersiveModeHelper.enterImmersive(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be non-null. They are read here, which happens before the first
        // onResume/onPause pair, so calledFromImmersive is ready for onPause.
        Bundle arguments = getArguments();
        imageURL = arguments.getString("ImageURL");
        topBarDescText = arguments.getString("topBarDescText");
        topBarDescText2 = arguments.getString("topBarDescText2");
        calledFromImmersive = arguments.getBoolean("calledFromImmersive", false); //default false if not set
        downloadIsWithWatermark = getArguments().getBoolean("downloadIsWithWatermark", true); //default true

        // As in the activity, the load uses a_2.d's result for imageURL and 8, while downloads use
        // imageURL itself.
        String imageURL_specialKey = a_2.d(imageURL, 8);

        // The load waits for the callback that receives the RequestManager.
        ActivityHelper.runWhenReady(getContext(), glide -> {
            loadImageWithGlide(imageURL_specialKey, glide);
        });

        mBinding.closeButton.setOnClickListener(v -> {
            closeThis();
        });

        // Follows the same rule as the activity: an empty pair hides the bar, and a single empty
        // text hides only its own line.
        boolean showTitle = topBarDescText != null && !TextUtils.isEmpty(topBarDescText);
        boolean showSubtitle = topBarDescText2 != null && !TextUtils.isEmpty(topBarDescText2);

        if ((!showTitle) && (!showSubtitle)) {
            showTopbar = false;
            mBinding.topBar.setVisibility(View.GONE);
        } else {
            showTopbar = true;
            mBinding.topBar.setVisibility(View.VISIBLE);

            //but set visibility of title/descr to gone if no text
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

        // The tap toggles only the two bars; showThings and hideThings here never touch the system
        // UI flags.
        systemUI_visible = true;
        mBinding.photoView.setOnClickListener(v -> {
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

            // Uses the same 250 px and speed 200 thresholds; a counted downward fling pops the
            // back stack, and every fling is consumed.
            boolean swipeIsConsiderable = Math.abs(e1.getX() - e2.getX()) > 250 && Math.abs(velocityX) > 200;
            boolean swipeUpOrDown = Math.abs(e1.getY() - e2.getY()) > 250 && Math.abs(velocityY) > 200;

            if (swipeIsConsiderable || swipeUpOrDown) {
                if (direction == Direction.down) {
                    closeThis();
                }
                return true;
            }
            return true;
        });


        mBinding.backButton.setOnClickListener(v -> {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_keyboard_click);
            v.startAnimation(animation);
            closeThis();
        });

        mBinding.downloadButton.setOnClickListener(v -> {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_keyboard_click);
            v.startAnimation(animation);

            // Downloads only when the permission is already held; otherwise the launcher's
            // callback takes over.
            if (requestPermission()) {
                DownloadHelper2.startDownload(getActivity(), imageURL, downloadIsWithWatermark, null);
            }
        });

    }

    public boolean requestPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            }
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
    }

    /**
     * Static entry to the private loader. The target fragment's binding must already exist, that
     * is, its view must have been created.
     */
    public static void loadImageWithGlide(FullscreenImageFragment fragment, String imageId, RequestManager glide) {
        fragment.loadImageWithGlide(imageId, glide);
    }

    /**
     * Builds the same bitmap, placeholder, no-animation and centerCrop request as the activity and
     * loads it into photoView.
     */
    private void loadImageWithGlide(String imageId, RequestManager glide) {
        RequestBuilder<?> request = glide.asBitmap().load(imageId)
            .placeholder(R.drawable.ic_loading_big)
            .dontAnimate().centerCrop();
        request.into(mBinding.photoView);
    }

    public void showThings() {
        mBinding.bottomBar.setVisibility(View.VISIBLE);
        systemUI_visible = true;

        if (showTopbar) {
            mBinding.topBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideThings() {
        mBinding.bottomBar.setVisibility(View.GONE);
        systemUI_visible = false;

        if (showTopbar) {
            mBinding.topBar.setVisibility(View.GONE);
        }
    }

    private void hideSystemUI() {
        // Requires an attached fragment, since getActivity supplies the window.
        View decorView = getActivity().getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE;
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    private void showSystemUI() {
        View decorView = getActivity().getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions &= ~View.SYSTEM_UI_FLAG_LOW_PROFILE;
        uiOptions &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiOptions &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE;
        uiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    private void makeTranslucent() {
        Window window = getActivity().getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }

    private void removeTranslucent() {
        Window window = getActivity().getWindow();
        // Clears both window flags in one call.
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }


    public void closeThis() {
        // popBackStack is asynchronous, so the pop runs after the current handler returns.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public enum Direction {
        up,
        down,
        left,
        right;

        public static Direction fromAngle(double angle) {
            // Same angle bands as the activity: [45,135) is up, [225,315) is down, [0,45) and
            // [315,360) are right, and the rest is left.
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
        // Example: (100,100)→(500,100) gives atan2(0,400) = 0, then π = 180°, +180 = 360, and %
        // 360 gives 0, which is right.
        double rad = Math.atan2(y1 - y2, x2 - x1) + Math.PI;
        return (rad * 180 / Math.PI + 180) % 360;
    }

    public Direction getDirection(float x1, float y1, float x2, float y2) {
        double angle = getAngle(x1, y1, x2, y2);
        return Direction.fromAngle(angle);
    }
}
