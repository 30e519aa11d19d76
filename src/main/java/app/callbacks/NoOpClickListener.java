/*
 * Click listener that handles the click and does nothing else.
 */
package app.callbacks;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
