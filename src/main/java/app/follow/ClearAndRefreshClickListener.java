/*
 * Clears the static cachedData on UserProfileActivity and then calls its static refresh for the
 * given activity. The clear comes first, so refresh sees no cached data.
 */
package app.follow;

public final class ClearAndRefreshClickListener implements android.view.View.OnClickListener {
    public final com.evrovan.media.odomamedia.profile.UserProfileActivity activity;

    @Override
    public final void onClick(android.view.View v) {
        com.evrovan.media.odomamedia.profile.UserProfileActivity.cachedData = null;
        com.evrovan.media.odomamedia.profile.UserProfileActivity.refresh(activity);
    }

    public ClearAndRefreshClickListener(com.evrovan.media.odomamedia.profile.UserProfileActivity activity) {
        super();
        this.activity = activity;
    }

}
