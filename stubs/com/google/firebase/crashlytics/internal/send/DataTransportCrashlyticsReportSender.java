// Stand-in for Firebase Crashlytics internals (not served here): a report's bytes for the transport.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.StandardCharsets;

public class DataTransportCrashlyticsReportSender {
    public static byte[] a(CrashlyticsReport report) {
        return String.valueOf(report).getBytes(StandardCharsets.UTF_8);
    }
}
