/*
 * Touch listener that hands every MotionEvent to its GestureDetector and returns the detector's
 * result, so the view consumes an event only when the detector reports it handled.
 */
package app.chat2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Forwards touch events to the row's GestureDetector. */
public final class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
