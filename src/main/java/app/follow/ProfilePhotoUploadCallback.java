/*
 * Handles a finished profile photo upload. The argument's Uri is written as a string to
 * Users/<userId>/profilePhoto and copied onto the in-memory user. A derived string is then posted
 * back to the edit screen, and finally a toast and the saved hint are shown.
 */
package app.follow;

import android.net.Uri;
import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.EditProfile;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback2;
import app.imageloader.ActivityHelper;

public final class ProfilePhotoUploadCallback extends SimpleCallback2 {
    public final EditProfile profile;

    @Override
    public final void einfachesCallback(Object o) {
        // Any argument that is not a Uri throws ClassCastException here, before anything is
        // written; a null passes the cast but fails at toString on the next line.
        Uri downloadUri = (Uri) o;
        Home.getRootReference().child("Users").child(profile.userId).child("profilePhoto").setValue(downloadUri.toString());
        profile.user.setProfilePhoto(downloadUri.toString());

        String notWorkingUntilAppRegrantsPermissions = com.appodeal.ads.networking.a_2.d(downloadUri.toString(), 4);
        ActivityHelper.post(profile, new com.applovin.exoplayer2.a.e0_2(this, notWorkingUntilAppRegrantsPermissions, 5));

        ToastUsus.show(profile, profile.getString(R.string.ProfileImageUpdated));
        profile.binding.savedHint.setVisibility(View.VISIBLE);
    }

    public ProfilePhotoUploadCallback(EditProfile profile) {
        super();
        this.profile = profile;
    }
}
