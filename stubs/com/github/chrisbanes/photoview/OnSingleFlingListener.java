// Stand-in for PhotoView (com.github.chrisbanes.photoview, served on JitPack only): the fling callback the full-screen image screens set.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
