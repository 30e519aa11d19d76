/*
 * Runnable that clears the overlay's alpha, fades the label to full opacity over 100 ms, and
 * clears the overlay again once that fade has run.
 */
package app.chat2;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

/** Hides the overlay and fades the label in. */
public final class FadeInRunnable implements Runnable {

    public final View overlay;
    public final TextView label;

    public FadeInRunnable(View overlay, TextView label) {
        this.overlay = overlay;
        this.label = label;
    }

    @Override
    public void run() {
        if (overlay.getAlpha() != 0) {
            overlay.setAlpha(0);
        }
        label.animate().alpha(1).setDuration(100);
        // Repeats the overlay reset after the 100 ms fade, in case its alpha changed while the
        // label was fading in.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (overlay.getAlpha() != 0) {
                    overlay.setAlpha(0);
                }
            }
        }, 100);
    }
}
