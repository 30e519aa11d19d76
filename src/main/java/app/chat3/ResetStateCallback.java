/*
 * Marks search as open and clears the animating flag on the given fragment, which lets the search
 * toggles respond again after the opening reveal.
 */
package app.chat3;

import app.callbacks.SimpleCallback;

public final class ResetStateCallback extends SimpleCallback
{
    public final ChatsFragment2 chats;

    public ResetStateCallback(ChatsFragment2 chats)
    {
        super();
        this.chats = chats;
    }

    @Override
    public final void einfachesCallback()
    {
        chats.searchOpen = true;
        chats.animating = false;
    }
}
