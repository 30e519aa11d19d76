package app.state;

/**
 * Flags that keep a removal from starting twice while its database write is still running. Set
 * when the write starts and cleared by the listener that sees it finish.
 */
public final class ActionFlags {

    /**
     * One flag per kind of removal, so different removals can run at once.
     */
    public static boolean removingFollower;
    public static boolean removingFollowing;
    public static boolean removingPostSubscription;

    private ActionFlags() {
    }
}
