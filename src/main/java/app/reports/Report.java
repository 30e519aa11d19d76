package app.reports;

/**
 * One stored report waiting to be sent: when it was made, and whether the server has taken it.
 */
public final class Report {
    public final long timestamp;
    public boolean uploaded;

    public Report(long timestamp) {
        this.timestamp = timestamp;
    }

    /** Orders reports newest first, the order they are uploaded in. */
    public int compareByDate(Report other) {
        // other comes first in the call, which reverses the order: timestamps 5 and 9 put 9 first.
        return Long.compare(other.timestamp, timestamp);
    }

    /** Called once the server confirmed the upload, so the report is not sent again. */
    public void markUploaded() {
        // Only sets the flag; nothing here stores it.
        uploaded = true;
    }
}
