package app.models;

/**
 * A user row in the search lists: the user's id, and the username when it is already known
 * (null makes the row look the name up).
 */
public class UidItem extends ModelBase {
    private String uid;
    private String username;

    public UidItem(String uid, String username) {
        this.uid = uid;
        // username is null for history rows and the database's name for search results.
        this.username = username;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }
}
