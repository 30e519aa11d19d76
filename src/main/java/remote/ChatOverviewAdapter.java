package remote;

/** The holder of the remote event sending; the send itself runs on the background task that reads it. */
public final class ChatOverviewAdapter {

    /**
     * Single instance; it holds no state of its own.
     */
    public static final ChatOverviewAdapter INSTANCE = new ChatOverviewAdapter();

    private ChatOverviewAdapter() {
    }
}
