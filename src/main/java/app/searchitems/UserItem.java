package app.searchitems;

/**
 * A user row of the discover search list.
 */
public class UserItem extends SearchItem {
    /**
     * The user's id, set once here and never changed afterwards.
     */
    public final String userId;

    public UserItem(String userId) {
        this.userId = userId;
    }
}
