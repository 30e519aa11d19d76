/*
 * Replays the bottom sheet's bounce animation on its camera, image and video choices each time the
 * window gains focus; losing focus does nothing.
 */
package app.callbacks;

import android.view.ViewTreeObserver;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final ImageSourceBottomSheet owner;

    public WindowFocusListener(ImageSourceBottomSheet o) {
        owner = o;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            owner.playBounceAnimation(owner.binding.chooseCamera);
            owner.playBounceAnimation(owner.binding.chooseImage);
            owner.playBounceAnimation(owner.binding.chooseVideo);
        }
    }
}
