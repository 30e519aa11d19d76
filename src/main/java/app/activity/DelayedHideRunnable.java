/*
 * Runnable that, when run, hides the notifications fragment's filter row and then gives a light
 * vibration through the fragment's context.
 */
package app.activity;

import android.view.View;

import app.callbacks.VibrationHelper;

public final class DelayedHideRunnable implements Runnable { public final NotificationsFragment fragment; @Override
    public void run() {
        fragment.binding.filterRow.setVisibility(View.GONE);
        VibrationHelper.vibrateLight(fragment.getContext());
  }

    public DelayedHideRunnable(NotificationsFragment fragment) {
        this.fragment = fragment;
    }
}
