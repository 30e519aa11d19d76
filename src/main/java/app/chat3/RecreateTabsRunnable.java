/*
 * Rebuilds the pager tabs: it drops the adapter and unregisters the old page listener before
 * setupTabs registers a new one, so page callbacks are not doubled.
 */
package app.chat3;

public final class RecreateTabsRunnable implements Runnable
{
    public final ChatsFragment2 chats;

    public RecreateTabsRunnable(ChatsFragment2 chats)
    {
        this.chats = chats;
    }

    @Override
    public final void run()
    {
        chats.pager.setAdapter(null);

        if (chats.pageListener != null)
        {
            chats.pager.unregisterOnPageChangeCallback(chats.pageListener);
        }

        chats.setupTabs();
    }
}
