/*
 * Pairs an id string with a ChatItem so that an overview entry can be looked up by id. The only
 * constructor needs both values. Setters replace them later, and neither value is checked for
 * null.
 */
package app.models;

import chat.model.ChatItem;

public final class ChatOverviewEntry {
    private String id;
    private ChatItem chatUebersichtBasisklasse;

    public ChatOverviewEntry(String id, ChatItem chatUebersichtBasisklasse) {
        this.id = id;
        this.chatUebersichtBasisklasse = chatUebersichtBasisklasse;
    }

    public ChatItem getChatUebersichtBasisklasse() {
        return chatUebersichtBasisklasse;
    }

    public String getId() {
        return id;
    }

    public void setChatUebersichtBasisklasse(ChatItem chatUebersichtBasisklasse) {
        this.chatUebersichtBasisklasse = chatUebersichtBasisklasse;
    }

    public void setId(String id) {
        this.id = id;
    }
}
