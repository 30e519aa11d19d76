// Stand-in for Firebase Crashlytics internals (not served here): passes analytics events on as breadcrumbs.
package com.google.firebase.crashlytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

public class AnalyticsDeferredProxy {
    private BreadcrumbHandler breadcrumbHandler;

    // An analytics event: the registered breadcrumb handler (if any) hears its name.
    public static void b(AnalyticsDeferredProxy proxy, String name, Bundle params) {
        BreadcrumbHandler handler;
        synchronized (proxy) {
            handler = proxy.breadcrumbHandler;
        }
        if (handler != null) {
            handler.handleBreadcrumb("$A$:" + name);
        }
    }

    public static void c(AnalyticsDeferredProxy proxy, BreadcrumbHandler handler) {
        synchronized (proxy) {
            proxy.breadcrumbHandler = handler;
        }
    }
}
