// Stand-in for the Zoomy pinch-to-zoom library (not served here): zooms a view while pinched, springs back on release.
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Registers views for pinch zooming; double taps and long presses on them go to the given listeners. */
public final class Zoomy {
    private static ZoomyConfig defaultConfig = new ZoomyConfig();

    private Zoomy() {
    }

    public static void setDefaultConfig(ZoomyConfig config) {
        defaultConfig = config;
    }

    /** Collects the target and listeners of one registration. */
    public static final class Builder {
        private final Activity activity;
        private final ZoomyConfig config = defaultConfig;
        private View target;
        private DoubleTapListener doubleTapListener;
        private LongPressListener longPressListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder doubleTapListener(DoubleTapListener listener) {
            this.doubleTapListener = listener;
            return this;
        }

        public Builder longPressListener(LongPressListener listener) {
            this.longPressListener = listener;
            return this;
        }

        public void register() {
            if (target == null) {
                return;
            }
            View view = target;
            DoubleTapListener onDoubleTap = doubleTapListener;
            LongPressListener onLongPress = longPressListener;
            boolean immersive = config.immersiveModeEnabled;
            Window window = activity.getWindow();

            GestureDetector gestures = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (onDoubleTap != null) {
                        onDoubleTap.onDoubleTap(view);
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (onLongPress != null) {
                        onLongPress.onLongPress(view);
                    }
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    return view.performClick();
                }
            });
            ScaleGestureDetector scaling = new ScaleGestureDetector(activity,
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScaleBegin(ScaleGestureDetector detector) {
                            view.setPivotX(detector.getFocusX());
                            view.setPivotY(detector.getFocusY());
                            if (immersive && window != null) {
                                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            }
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                            return true;
                        }

                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            // Scales the registered view itself, in place and up to five times;
                            // Zoomy instead zooms a copy of the view drawn over the window and
                            // leaves the view unchanged.
                            float scale = Math.max(1f, Math.min(view.getScaleX() * detector.getScaleFactor(), 5f));
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            return true;
                        }
                    });
            view.setOnTouchListener((v, event) -> {
                scaling.onTouchEvent(event);
                if (!scaling.isInProgress()) {
                    gestures.onTouchEvent(event);
                }
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // The zoom lasts only while the fingers are down.
                    v.animate().scaleX(1f).scaleY(1f).setDuration(200);
                    if (immersive && window != null) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                }
                return true;
            });
        }
    }
}
