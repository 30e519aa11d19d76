/*
 * Runs as a SimpleCallback and sets the pendingAction field of a ViewMessageReport screen to null.
 */
package app.moderation;

import com.evrovan.media.odomamedia.report.ViewMessageReport;

import app.callbacks.SimpleCallback;

/**
 * Callback that clears the report screen's pending action.
 */
public final class ClearReportCallback extends SimpleCallback {

    public final ViewMessageReport report;

    public ClearReportCallback(ViewMessageReport report) {
        this.report = report;
    }

    @Override
    public void einfachesCallback() {
        report.pendingAction = null;
    }
}
