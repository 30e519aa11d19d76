/*
 * On click, sets false on the reference c_2.c returns for the root's "UserEigenschaftenspeicher"
 * child and "AllowRepost".
 */
package accounts.switching;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;

public final class DisableRepostClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        android.support.v4.media.c_2.c(Home.getRootReference().child("UserEigenschaftenspeicher"), "AllowRepost").setValue(false);
    }
}
