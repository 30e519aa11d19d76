// Stand-in for the crash reporter's context helper (a Sentry Android internal under a shrunk name the served Sentry 6.34.0 does not have): the app's own package info.
package io.sentry.android.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

public class p_2 {

    /** The app's package info with the given flags, or null (logged) when it cannot be read. */
    public static PackageInfo getPackageInfo(Context context, int flags, ILogger logger) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            logger.log(SentryLevel.ERROR, "Error getting package info.", e);
            return null;
        }
    }
}
