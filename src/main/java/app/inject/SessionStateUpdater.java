/*
 * Keeps the latest SessionState and reports each enabled state to the EventSink as a StatusUpdate
 * carrying an error code. The update is built with the same EventSink it is submitted to.
 */
package app.inject;

import androidx.annotation.NonNull;

import persistence.EventSink;
import persistence.StatusUpdate;
import persistence.Storage;
import session.SessionState;
import utility.NetworkMonitor;

public final class SessionStateUpdater {
    @NonNull
    public final EventSink eventSink;
    @NonNull
    public final NetworkMonitor connectivity;

    /**
     * Starts as a default SessionState, so state is non-null before the first onStateChanged call.
     */
    @NonNull
    public SessionState state = new SessionState();

    public SessionStateUpdater(@NonNull EventSink eventSink, @NonNull NetworkMonitor connectivity) {
        this.eventSink = eventSink;
        this.connectivity = connectivity;
    }

    /**
     * Stores the new state and, if it is enabled, submits a status update with its error code.
     *
     * @param state new state
     */
    public final void onStateChanged(@NonNull SessionState state) throws Storage.StorageException {
        // The state is stored before submitting, so it is kept even if submit throws
        // StorageException.
        this.state = state;
        if (state.enabled) {
            // When errorDetails is missing, code 0 is reported; for example, details with code 5
            // yield a StatusUpdate with code 5.
            SessionState.ErrorDetails errorDetails = state.errorDetails;
            this.eventSink.submit(
                    new StatusUpdate(
                            this.eventSink,
                            errorDetails == null ? 0 : errorDetails.code
                    )
            );
        }
    }
}
