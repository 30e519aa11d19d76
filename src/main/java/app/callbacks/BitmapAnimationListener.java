/*
 * Plays an animation twice around an image swap: when the first run ends, it sets the bitmap on
 * the view, gives the stored animation a listener that does nothing, and starts that animation on
 * the view again.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class BitmapAnimationListener implements Animation.AnimationListener {

    public final ImageView imageView;
    public final Bitmap bitmap;
    public final Animation animation;

    public BitmapAnimationListener(final ImageView imageView, final Bitmap bitmap, final Animation animation) {
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(final Animation animation) { }

    @Override
    public void onAnimationEnd(final Animation animation) {
        imageView.setImageBitmap(bitmap);
        // If this listener were still attached to the stored animation, the replay's end would set
        // the bitmap and restart it again; the empty listener goes in before the restart so the
        // replay runs only once.
        this.animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { }
            @Override public void onAnimationEnd(Animation animation) { }
            @Override public void onAnimationRepeat(Animation animation) { }
        });
        imageView.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) { }
}
