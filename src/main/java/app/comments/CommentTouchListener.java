/*
 * Touch listener that keeps parent views from intercepting a gesture on the view until the finger
 * lifts, while still letting the view handle every event itself.
 */
package app.comments;

import android.view.MotionEvent;
import android.view.View;

public final class CommentTouchListener implements View.OnTouchListener {

    public CommentTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Blocking starts on every event, and ACTION_UP releases it; returning false leaves the
        // event to the view's own handling.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }
}
