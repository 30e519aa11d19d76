/*
 * Click listener that asks the ChatsFragment it was given to fade out its transparent overlay on
 * every click.
 */
package app.chat3;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final ChatsFragment fragment;

    public ActionClickListener(ChatsFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.fadeOutTransparentOverlay();
    }
}
