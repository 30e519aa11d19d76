/*
 * When run, hides the owner's loading view and, if built with vibrate set, also gives a light
 * vibration using the owner's context.
 */
package app.feed;

import android.view.View;

import app.callbacks.VibrationHelper;

public final class HideLoadingRunnable implements Runnable {
    public final HomeFragment2 owner;
    public final boolean vibrate;

    public HideLoadingRunnable(HomeFragment2 owner, boolean vibrate) {
        this.owner = owner;
        this.vibrate = vibrate;
    }

    @Override
    public void run() {
        owner.binding.loadingView.setVisibility(View.GONE);
        if (vibrate) {
            VibrationHelper.vibrateLight(owner.getContext());
        }
    }
}
