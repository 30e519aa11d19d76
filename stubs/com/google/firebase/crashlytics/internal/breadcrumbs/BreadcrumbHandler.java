// Stand-in for Firebase Crashlytics internals (not served here): takes breadcrumbs.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
