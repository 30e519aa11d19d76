// Stand-in for Play Core in-app updates (not served here): the store is never asked; no update is available.
package com.google.android.play.core.appupdate;

/** What the store says about an update of this app. */
public final class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }
}
