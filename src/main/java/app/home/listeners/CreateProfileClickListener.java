/*
 * Starts profile creation from the missing-profile dialog. It shows a waiting dialog, then asks
 * GenerateUsernameUsus to generate a username for the current user, and hands the dialog to
 * UsernameCallback so a later step can dismiss it.
 */
package app.home.listeners;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.ui.registration.GenerateUsernameUsus;

public final class CreateProfileClickListener implements View.OnClickListener {
    public final Home home;

    public CreateProfileClickListener(Home home) {
        this.home = home;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Home home = this.home;
        DialogWarte dialogWarte = new DialogWarte(home);
        dialogWarte.createAndShow();
        GenerateUsernameUsus.generate(Home.getCurrentUserId(), new UsernameCallback(dialogWarte));
    }
}
