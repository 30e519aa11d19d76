// Stand-in for StoriesProgressView (jp.shts.android, not served here): a row of timed bars, one per story.
package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class StoriesProgressView extends LinearLayout {
    /** Told when a bar has run full: the next story is due, or the last one has ended. */
    public interface StoriesListener {
        void onNext();

        void onComplete();
    }

    /** The bars, one per story, in order. */
    public final List<a_2> e = new ArrayList<>();
    private StoriesListener listener;
    private long duration = 5000L;
    private int current;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub only bars made by a later setStoriesCount get this duration; the library's
     * method sets it on the bars already made.
     */
    public void setStoryDuration(long duration) {
        this.duration = duration;
    }

    /** Makes one bar per story; none runs until a bar's b() starts it. */
    public void setStoriesCount(int count) {
        removeAllViews();
        e.clear();
        current = 0;
        for (int i = 0; i < count; i++) {
            a_2 bar = new a_2(getContext(), this, i, duration);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(2, 0, 2, 0);
            addView(bar, params);
            e.add(bar);
        }
    }

    /** Pauses the running bar where it is. */
    public void b() {
        if (current < e.size()) e.get(current).pause();
    }

    public void resume() {
        if (current < e.size()) e.get(current).resume();
    }

    /** Fills the running bar and starts the next one. */
    public void skip() {
        if (current < e.size()) e.get(current).finish();
    }

    /** Stops all bars, for a screen that goes away. */
    public void destroy() {
        for (a_2 bar : e) bar.pause();
    }

    void onBarFinished(int index) {
        current = index + 1;
        if (current < e.size()) {
            e.get(current).b();
            if (listener != null) listener.onNext();
        } else if (listener != null) {
            listener.onComplete();
        }
    }
}
