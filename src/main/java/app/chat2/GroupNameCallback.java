/*
 * Callback that receives a resolved group name, shows it in the message's text view through
 * showYoutubePreview and caches it in ImageCache.entries under groupKey.
 */
package app.chat2;

import youtube.ImageCache;
import app.callbacks.SimpleCallback2;

public final class GroupNameCallback extends SimpleCallback2 {

    public final ChatMessageAdapter owner;
    public final ChatMessageAdapter.MessageViewHolder item;
    public final String groupKey;

    public GroupNameCallback(ChatMessageAdapter owner, ChatMessageAdapter.MessageViewHolder item, String groupKey) {
        this.owner = owner;
        this.item = item;
        this.groupKey = groupKey;
    }

    @Override
    public final void einfachesCallback(Object object) {
        // The callback object must be a String; any other type throws ClassCastException before
        // anything is shown or cached.
        String result = (String) object;

        //set Preview mit ermitteltem Namen
        owner.showYoutubePreview(item.messageText, result);

        //speichere den Gruppennamen in cache
        ImageCache.entries.put(groupKey, result);
    }
}
