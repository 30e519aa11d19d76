/*
 * Ends the closing reveal: when the animation finishes, it hides the revealed panel, shows the
 * content view and only then runs the callback, so the callback sees the final visibility.
 * onAnimationEnd also fires after a cancel.
 */
package app.chat3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.callbacks.SimpleCallback;

public final class RevealFinishListener extends AnimatorListenerAdapter
{
    public final View contentView;
    public final View revealView;
    public final SimpleCallback callback;

    public RevealFinishListener(View revealView, View contentView, SimpleCallback callback)
    {
        this.revealView = revealView;
        this.contentView = contentView;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        revealView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        callback.einfachesCallback();
    }
}
