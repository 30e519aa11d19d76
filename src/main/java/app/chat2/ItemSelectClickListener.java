/*
 * Reports a tapped chat row to the adapter's callback as a ChatOverviewEntry holding its chat id
 * and item. It then closes the screen by calling onBackPressed on the host fragment's activity.
 */
package app.chat2;

import android.view.View;

import app.models.ChatOverviewEntry;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final ChatOverviewAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        // chatIds and chatItems are read at the same index, the position captured when this
        // listener was created.
        ChatOverviewEntry chatOverviewEntry = new ChatOverviewEntry(owner.chatIds.get(position), owner.chatItems.get(position));
        owner.callback.einfachesCallback(chatOverviewEntry);
        owner.host.getActivity().onBackPressed();
    }

    public ItemSelectClickListener(ChatOverviewAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
