/*
 * Cross-fades two views. fadedOutView is hidden at once, and fadedInView is made visible and
 * animated from alpha 0 to 1 over 150 ms. After the same 150 ms, a posted runnable sets both views
 * to their end state.
 */
package app.chat;

import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.evrovan.media.odomamedia.messages.MessageActivity;

public final class FadeMessageRunnable implements Runnable {
    public final MessageActivity activity;

    public FadeMessageRunnable(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.fadedOutView.setAlpha(0.0f);
        activity.binding.fadedOutView.setVisibility(View.GONE);

        // fadedInView is set to alpha 0 before being made visible so the fade starts from fully
        // transparent, with no flash at full opacity.
        activity.binding.fadedInView.setAlpha(0.0f);
        activity.binding.fadedInView.setVisibility(View.VISIBLE);
        ViewPropertyAnimator animate = activity.binding.fadedInView.animate();
        animate.alpha(1.0f).setDuration(150);

        // The delay matches the 150 ms animation, so this runs when the fade should be finished.
        // It leaves fadedOutView at alpha 0 and GONE, and fadedInView VISIBLE.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.binding.fadedOutView.setAlpha(1.0f);

                activity.binding.fadedInView.setVisibility(View.VISIBLE);
                if (activity.binding.fadedOutView.getAlpha() != 0.0f) {
                    activity.binding.fadedOutView.setAlpha(0.0f);
                    activity.binding.fadedOutView.setVisibility(View.GONE);
                }
            }
        }, 150);
    }
}
