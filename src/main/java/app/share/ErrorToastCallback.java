/*
 * When fired, the callback dismisses the waiting dialog and shows an error toast on the activity.
 */
package app.share;

import android.app.Activity;

import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import app.callbacks.SimpleCallback;

public final class ErrorToastCallback extends SimpleCallback {

    public final Activity activity;
    public final DialogWarte dialog;

    public ErrorToastCallback(Activity activity, DialogWarte dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void einfachesCallback() {
        // With a null activity the callback does nothing and leaves the dialog open. Whenever
        // activity is set, dialog must be non-null.
        if (activity == null) return;

        dialog.dismiss();
        ToastUsus.showErrorToast(activity);
    }

}
