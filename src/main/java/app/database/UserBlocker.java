/*
 * Blocks and unblocks users. blockUser writes true through a reference built from the BlockedUsers
 * node and the target id and leaves the rest to BlockCompleteListener. unblockUser removes
 * BlockedUsers/<current user>/<target> and reports the result through optional toasts and
 * callbacks.
 */
package app.database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;

public final class UserBlocker {

    /**
     * Does nothing, and calls no callback, when the activity is null or the target is the current
     * user. The boolean here means alsoMute, not a toast switch.
     */
    public static void blockUser(BaseActivity baseActivity, String str, boolean z, SimpleCallback simpleCallback) {
        if (baseActivity != null && !str.equals(Home.getCurrentUserId())) {
            android.support.v4.media.c_2.c(Home.getRootReference().child("BlockedUsers"), str).setValue(Boolean.valueOf(true)).addOnCompleteListener(new BlockCompleteListener(baseActivity, str, simpleCallback, z));
        }
    }

    /**
     * Here the boolean only controls toasts. A null activity or unblocking oneself runs the
     * failure callback at once without touching the database.
     */
    public static void unblockUser(BaseActivity baseActivity, String str, boolean z, SimpleCallback simpleCallback, SimpleCallback simpleCallback2) {
        if (baseActivity == null || str.equals(Home.getCurrentUserId())) {
            if (simpleCallback2 != null) {
                simpleCallback2.einfachesCallback();
            }
        } else {
            Home.getRootReference().child("BlockedUsers").child(Home.getCurrentUserId()).child(str).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public final void onComplete(@NonNull Task<Void> task) {
                    // Success runs the success callback and failure runs the failure callback,
                    // each after its optional toast.
                    if (task.isSuccessful()) {
                        if (z) {
                            ToastUsus.showSuccess(baseActivity, baseActivity.getString(R.string.userunblocked));
                        }
                        SimpleCallback successCallback = simpleCallback;
                        if (successCallback != null) {
                            successCallback.einfachesCallback();
                        }
                        return;
                    }
                    if (z) {
                        ToastUsus.showError(baseActivity);
                    }
                    SimpleCallback failureCallback = simpleCallback2;
                    if (failureCallback != null) {
                        failureCallback.einfachesCallback();
                    }
                }
            });
        }
    }
}
