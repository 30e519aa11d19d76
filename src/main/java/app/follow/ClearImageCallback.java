/*
 * Drops the profile screen's chosen image by setting selectedImage to null whenever the callback
 * fires.
 */
package app.follow;

public final class ClearImageCallback extends app.callbacks.SimpleCallback {
    public final com.evrovan.media.odomamedia.profile.UserProfileActivity activity;

    @Override
    public final void einfachesCallback() {
        activity.selectedImage = null;
    }

    public ClearImageCallback(com.evrovan.media.odomamedia.profile.UserProfileActivity activity) {
        super();
        this.activity = activity;
    }

}
