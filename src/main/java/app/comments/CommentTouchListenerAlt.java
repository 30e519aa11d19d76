/*
 * Same behavior as CommentTouchListener: parents are blocked from intercepting touches on the view
 * until ACTION_UP, and false is returned so the view still handles each event.
 */
package app.comments;

import android.view.MotionEvent;
import android.view.View;

public final class CommentTouchListenerAlt implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }
}
