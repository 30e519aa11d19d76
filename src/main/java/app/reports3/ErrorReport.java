package app.reports3;

import java.io.File;

/**
 * One stored error log ("error_log_{timestamp}.json", see ErrorLogFilter): its file, and when it
 * was written, null if unknown.
 */
public final class ErrorReport {

    public final File file;
    public final Long timestamp;

    public ErrorReport(File file, Long timestamp) {
        this.file = file;
        // timestamp is a boxed Long and may be null, so check it before unboxing.
        this.timestamp = timestamp;
    }
}
