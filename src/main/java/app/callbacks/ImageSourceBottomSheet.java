package app.callbacks;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ChooseImageSourceBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evrovan.media.odomamedia.ui.animation.BetterBounceInterpolator;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Shows a bottom sheet for picking camera, photo or video, and runs the matching SimpleCallback
 * before dismissing itself. The caller sets the public flags and callbacks before the view is
 * built, because onCreateView reads cameraEnabled and videoEnabled only once. onCreateView checks
 * each required child view, builds the binding and wires the clicks. onCancel reports a cancelled
 * sheet.
 */
public class ImageSourceBottomSheet extends BottomSheetDialogFragment  {

    /**
     * Assigned only at the end of a successful onCreateView, and null before that.
     */
    public ChooseImageSourceBinding binding;

    /**
     * Read once in onCreateView; changing it later does not alter a sheet that is already showing.
     */
    public boolean cameraEnabled;
    /**
     * Each callback may be null. A null callback is skipped, and the sheet still dismisses.
     */
    public SimpleCallback cameraCallback;
    public SimpleCallback imageCallback;
    public SimpleCallback videoCallback;
    public boolean videoEnabled;
    public SimpleCallback cancelCallback;

    public ImageSourceBottomSheet() { }

    /**
     * Equal to STYLE_NORMAL, the same value 0 that onCreate passes to setStyle.
     */
    public static final int DEFAULT_STYLE = STYLE_NORMAL;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's bottom dialog theme. setStyle must run before the dialog is created,
        // which is why it is called here.
        setStyle(0, R.style.AppModalStyleBottomDialog);
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bottomsheet_choose_image_source, container, false);

        // bind the required child views, remembering the first one that is missing
        int missingId = R.id.chooseCamera;
        // missingId is moved forward just before each lookup, so if that lookup returns null it
        // already names the missing view. For example, an absent chooseImageIcon makes the
        // exception name chooseImageIcon.
        LinearLayout chooseCamera = (LinearLayout) ViewBindings.findChildViewById(view, R.id.chooseCamera);
        if (chooseCamera != null) {
            missingId = R.id.chooseCameraIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.chooseCameraIcon) != null) {
                missingId = R.id.chooseImage;
                LinearLayout chooseImage = (LinearLayout) ViewBindings.findChildViewById(view, R.id.chooseImage);
                if (chooseImage != null) {
                    missingId = R.id.chooseImageIcon;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.chooseImageIcon) != null) {
                        missingId = R.id.chooseVideo;
                        LinearLayout chooseVideo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.chooseVideo);
                        if (chooseVideo != null) {
                            missingId = R.id.chooseVideoIcon;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.chooseVideoIcon) != null) {
                                missingId = R.id.toggle;
                                // The toggle view is only checked for presence; it is neither kept
                                // nor wired.
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.toggle) != null) {

                                    // The cast needs the layout root to be a LinearLayout; any
                                    // other root type throws ClassCastException.
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new ChooseImageSourceBinding(root, chooseCamera, chooseImage, chooseVideo);

                                    // show camera button if allowed
                                    if(cameraEnabled) {

                                        // Visibility is set in both branches, so the result does
                                        // not depend on the layout's default.
                                        chooseCamera.setVisibility(View.VISIBLE);

                                        binding.chooseCamera.setOnClickListener(v -> {

                                            if(cameraCallback != null) {
                                                cameraCallback.einfachesCallback();
                                            }

                                            // Dismissal comes after the callback, so the callback
                                            // runs while the sheet is still showing.
                                            dismiss();

                                        });
                                    } else {
                                        chooseCamera.setVisibility(View.GONE);
                                    }

                                    // show video button if allowed
                                    if(videoEnabled) {

                                        binding.chooseVideo.setVisibility(View.VISIBLE);

                                        binding.chooseVideo.setOnClickListener(v -> {

                                            if(videoCallback != null) {
                                                videoCallback.einfachesCallback();
                                            }

                                            dismiss();

                                        });
                                    } else {
                                        binding.chooseVideo.setVisibility(View.GONE);
                                    }

                                    // photo button always shown
                                    binding.chooseImage.setVisibility(View.VISIBLE);
                                    binding.chooseImage.setOnClickListener(v -> {

                                        if(imageCallback != null) {
                                            imageCallback.einfachesCallback();
                                        }

                                        dismiss();

                                    });

                                    // Registered on the root view's tree observer, so it is
                                    // notified of window focus changes for this sheet's view.
                                    root.getViewTreeObserver()
                                            .addOnWindowFocusChangeListener(new WindowFocusListener(this));

                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing. The resource name of missingId goes into
        // the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    /**
     * Scales the given view from 77 percent to full size on both axes. It takes 600 ms, uses a
     * bounce interpolator and plays once, with both animators started together.
     */
    public void playBounceAnimation(View view) {

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.77f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.77f, 1f);

        animatorX.setDuration(600);
        animatorY.setDuration(600);

        animatorX.setInterpolator(new BetterBounceInterpolator(1,0.15));
        animatorY.setInterpolator(new BetterBounceInterpolator(1,0.15));

        animatorX.setRepeatCount(0);
        animatorY.setRepeatCount(0);

        animatorX.start();
        animatorY.start();

    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // onCancel fires when the dialog is cancelled, for example by back or an outside tap, not
        // when dismiss() is called. Picking an option therefore never runs cancelCallback.
        if(cancelCallback != null) {
            cancelCallback.einfachesCallback();
        }

    }
}
