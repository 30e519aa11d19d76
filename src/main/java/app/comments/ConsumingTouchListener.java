/*
 * Forwards each touch to a GestureDetector and returns its result, so events the detector handles
 * are consumed and not passed to the view's own handling.
 */
package app.comments;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public ConsumingTouchListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
