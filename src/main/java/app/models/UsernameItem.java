package app.models;

/**
 * A search completion hint: a text searched for before.
 */
public class UsernameItem extends ModelBase {
    private String username;

    public UsernameItem(String username) {
        // Holds any searched text, not only a username.
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
