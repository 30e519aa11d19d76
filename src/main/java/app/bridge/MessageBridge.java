package app.bridge;

/**
 * Where gateway commands are posted; the receiving side handles them in its own time.
 */
public interface MessageBridge {

    /**
     * Returns no result to the caller; the receiving side decides what each type does.
     */
    void send(BridgeMessage message);
}
