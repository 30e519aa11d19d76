/*
 * Runnable that carries three untyped values and an integer type, and casts the values by that
 * type only when run() is called. Type 0 deletes the app's internal and external cache
 * directories, then posts a follow-up runnable to the given handler. Any other type passes the
 * three values, cast, to one static call.
 */
package app.callbacks;

import android.app.Activity;
import android.os.Handler;

import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;

public final class DeferredTask implements Runnable {

    public final int taskType;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredTask(Object first, Object second, Object third, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0:
                // The casts assume the constructor got an Activity, a Handler and a DialogWarte in
                // that order; a mismatch throws ClassCastException here rather than at
                // construction.
                Activity activity = (Activity) first;
                Handler handler = (Handler) second;
                DialogWarte dialogWarte = (DialogWarte) third;
                try {
                    if (activity != null) {
                        FileUtils.deleteRecursively(activity.getCacheDir());
                        FileUtils.deleteRecursively(activity.getExternalCacheDir());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This is posted after the try block, so it runs even when the activity was null
                // or deletion threw; a null handler throws here.
                handler.post(new com.applovin.impl.sdk.a0_2(activity, dialogWarte, 2));
                break;
            default:
                com.my.target.j.b((com.my.target.j) first, (com.my.target.m_2) second, (String) third);
        }
    }
}
