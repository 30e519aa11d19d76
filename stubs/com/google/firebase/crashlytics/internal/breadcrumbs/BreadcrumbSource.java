// Stand-in for Firebase Crashlytics internals (not served here): where breadcrumbs come from.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
