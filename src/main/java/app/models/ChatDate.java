/*
 * A chat entry that carries a date string together with a timestamp.
 */
package app.models;

import com.evrovan.media.odomamedia.models.ChatBasisklasse;

public final class ChatDate extends ChatBasisklasse {
    private String date;
    /**
     * Typed as Object, but the constructor and the setter only store a long, which is boxed to
     * Long. After the no-argument constructor it stays null until it is set.
     */
    private Object timestamp;

    public ChatDate() {}

    public ChatDate(String date, long timestamp) {
        this.date = date;
        this.timestamp = timestamp;
    }

    public String getDate() {
        return date;
    }

    public Object getTimestamp() {
        return timestamp;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
