package app.bridge;

/**
 * One command on the MessageBridge: its type, an optional text payload, optional ids, and an
 * int argument.
 */
public final class BridgeMessage {

    public final int type;
    public final String payload;
    public final String[] ids;
    public final int arg;

    /**
     * The ids array is stored as passed, so later changes the caller makes to it show in the
     * message.
     */
    private BridgeMessage(int type, String payload, String[] ids, int arg) {
        this.type = type;
        this.payload = payload;
        this.ids = ids;
        this.arg = arg;
    }

    /**
     * The only way to build one. Nothing here checks the fields against the type.
     */
    public static BridgeMessage create(int type, String payload, String[] ids, int arg) {
        return new BridgeMessage(type, payload, ids, arg);
    }
}
