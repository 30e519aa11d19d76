/*
 * Runs a SimpleCallback when an animator ends, without touching any view; the search-opening
 * reveal uses it so ResetStateCallback runs once the reveal finishes or is cancelled.
 */
package app.chat3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.callbacks.SimpleCallback;

public final class RevealEndCallback extends AnimatorListenerAdapter
{
    public final SimpleCallback callback;

    public RevealEndCallback(SimpleCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        this.callback.einfachesCallback();
    }
}
