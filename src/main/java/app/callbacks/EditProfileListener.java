/*
 * On click, opens the EditProfile screen from the adapter's activity, passing no extras, so the
 * screen starts with whatever state it loads itself.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.EditProfile;

public final class EditProfileListener implements View.OnClickListener {

    public final ProfileGridAdapter holder;

    public EditProfileListener(final ProfileGridAdapter holder) {
        this.holder = holder;
    }

    @Override public void onClick(View view) {
        Intent intent = new Intent(holder.activity, EditProfile.class);
        holder.activity.startActivity(intent);
    }
}
