// Part of the Firebase stand-in (Firebase is not served here): which app process the in-memory services belong to.
package com.google.firebase;

import android.app.Application;

public final class AppProcess {
    private AppProcess() {
    }

    // The running Application, or null outside an app. The in-memory database, documents and accounts live as
    // long as it does: a new Application (a restarted process, or the next test) starts them empty.
    public static Application current() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
