package app.blur;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Blurs what lies behind the post viewer's window, where the platform can (Android 12 and
 * later); older versions leave the window as it is.
 */
public final class BlurHelper {
    /**
     * The blur radius in pixels.
     */
    public static final int RADIUS = 40;

    private BlurHelper() {
    }

    public static void applyBlur(Activity activity) {
        // The blur-behind radius needs Android 12 (API level 31, S). Older versions and a null
        // activity leave the window unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        activity.getWindow().getAttributes().setBlurBehindRadius(RADIUS);
        // The attributes are set again so the window applies the new radius.
        activity.getWindow().setAttributes(activity.getWindow().getAttributes());
    }
}
