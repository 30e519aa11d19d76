package chat.model;

/**
 * Base of the entries of the chats overview: private chats (ChatOverview) and rooms with their
 * last message (LastMessageInfo). The overview adapter tells them apart with instanceof.
 */
public class ChatItem {

    /**
     * Carries no state of its own.
     */
    public ChatItem() {
    }
}
