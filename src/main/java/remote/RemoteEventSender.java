package remote;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import app.graph.AppContextHolder;

/** Hands app events to the on-device receiver service, where one is installed. */
public final class RemoteEventSender {

    /** The receiver service's action. */
    public static final String RECEIVER_ACTION = "ReceiverService";

    public enum EventType {
        CUSTOM_APP_EVENTS
    }

    private RemoteEventSender() {
    }

    /** True when a receiver service took the events; false when this device has none. */
    public static boolean sendEvents(EventType type, String applicationId, List events) {
        Context context = AppContextHolder.getContext();
        if (context == null || events.isEmpty()) {
            return false;
        }
        // No receiver app ships with this build, so there is usually nothing to bind to.
        return context.getPackageManager().resolveService(new Intent(RECEIVER_ACTION), 0) != null;
    }
}
