/*
 * Receives the result of username generation. It reads Users/<current user id> once and hands the
 * waiting dialog and the result, cast to String, to UserCreationListener.
 */
package app.home.listeners;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;

import app.callbacks.SimpleCallback2;

public final class UsernameCallback extends SimpleCallback2 {
    /**
     * Kept here so UserCreationListener can dismiss it when the read ends.
     */
    public final DialogWarte dialog;

    public UsernameCallback(DialogWarte dialogWarte) {
        this.dialog = dialogWarte;
    }

    @Override // app.callbacks.SimpleCallback2
    public final void einfachesCallback(Object obj) {
        Home.getRootReference().child("Users").child(Home.getCurrentUserId()).addListenerForSingleValueEvent(new UserCreationListener(this, (String) obj));
    }
}
