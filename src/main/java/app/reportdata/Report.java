package app.reportdata;

/**
 * One stored report waiting to be sent: when it was made, and whether the server has taken it.
 */
public final class Report {
    public final long timestamp;
    public boolean submitted;

    public Report(long timestamp) {
        this.timestamp = timestamp;
    }

    /** Orders reports newest first, the order they are sent in. */
    public int compareWith(Report other) {
        return Long.compare(other.timestamp, timestamp);
    }

    /** Called once the server confirmed the upload, so the report is not sent again. */
    public void markSubmitted() {
        submitted = true;
    }
}
