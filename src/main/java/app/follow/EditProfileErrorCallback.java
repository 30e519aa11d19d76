/*
 * Error callback for the profile editing screen: it reports the received object to Crashlytics,
 * then calls ToastUsus.g with the screen when one was given.
 */
package app.follow;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evrovan.media.odomamedia.profile.EditProfile;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import app.callbacks.SimpleCallback2;

public final class EditProfileErrorCallback extends SimpleCallback2 {

    public final EditProfile profile;

    public EditProfileErrorCallback(EditProfile editProfile) {
        this.profile = editProfile;
    }

    @Override
    public void einfachesCallback(Object e) {
        // The cast requires an Exception argument; any other type throws ClassCastException here.
        FirebaseCrashlytics.getInstance().recordException((Exception) e);
        if(profile != null){
            ToastUsus.g(profile);
        }
    }
}
