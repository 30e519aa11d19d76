package remote;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import app.graph.AppContextHolder;

/** The way app events would reach an on-device receiver service. */
public final class RemoteEventSender {

    /** The receiver service's action. */
    public static final String RECEIVER_ACTION = "ReceiverService";

    public enum EventType {
        CUSTOM_APP_EVENTS
    }

    private RemoteEventSender() {
    }

    /**
     * Looks for the on-device receiver service: true when one is installed. Handing the events
     * over needs a bound connection to it, which this build does not open.
     */
    public static boolean sendEvents(EventType type, String applicationId, List events) {
        Context context = AppContextHolder.getContext();
        // With no context or no events, false is returned without looking for the service.
        if (context == null || events.isEmpty()) {
            return false;
        }
        // No receiver app ships with this build, so there is usually nothing to bind to.
        return context.getPackageManager().resolveService(new Intent(RECEIVER_ACTION), 0) != null;
    }
}
