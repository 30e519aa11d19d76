/*
 * Long-click handler that gives a short vibration, places the chat message style menu at the
 * pressed view's screen coordinates and shows it.
 */
package app.chat2;

import android.view.View;

import com.evrovan.media.odomamedia.ui.ChatMessageStyleOptionMenu;

import app.callbacks.VibrationHelper;

public final class MessageLongClickListener implements View.OnLongClickListener {

    public final ChatMessageAdapter owner;
    public final ChatMessageStyleOptionMenu menu;

    public MessageLongClickListener(ChatMessageAdapter owner, ChatMessageStyleOptionMenu menu) {
        this.owner = owner;
        this.menu = menu;
    }

    @Override
    public final boolean onLongClick(View view) {
        VibrationHelper.vibrateShort(owner.context);
        int[] location = new int[2];
        view.getLocationOnScreen(location); //Position der View auf dem Bildschirm
        int x = location[0];
        int y = location[1];
        // These are the view's top-left corner on screen, not the touch point.
        menu.setzePosition(x, y);
        menu.createAndShow();
        return true; //true: Long-Click ist verbraucht
    }
}
