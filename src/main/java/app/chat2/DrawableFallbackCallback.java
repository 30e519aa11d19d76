/*
 * Drawable load listener whose success and failure handlers are both empty, so either outcome is
 * ignored.
 */
package app.chat2;

import android.graphics.drawable.Drawable;

public final class DrawableFallbackCallback implements app.loading.LoadListener<Drawable> {
    @Override
    public final void onLoaded(Drawable data) {
    }

    @Override
    public final void onFailed() {
    }
}
