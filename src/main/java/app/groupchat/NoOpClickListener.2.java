package app.groupchat;

import android.view.View;

/**
 * Leerer Klick-Listener für Abbrechen-Buttons, bei denen keine Aktion erforderlich ist.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {}
}
