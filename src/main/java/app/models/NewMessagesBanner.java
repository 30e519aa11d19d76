package app.models;

import com.evrovan.media.odomamedia.models.ChatBasisklasse;

/**
 * The "n new messages" row put above the first unread message of a chat.
 */
public final class NewMessagesBanner extends ChatBasisklasse {
    private final String text;

    public NewMessagesBanner(String text) {
        // The label comes ready-made from the caller; nothing here builds it.
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
