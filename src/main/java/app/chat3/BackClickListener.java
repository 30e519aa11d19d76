/*
 * Click handler that forwards taps to ChatsFragment2.handleBack and ignores its result.
 */
package app.chat3;

import android.view.View;

public final class BackClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v)
    {
        ChatsFragment2.handleBack();
    }
}
