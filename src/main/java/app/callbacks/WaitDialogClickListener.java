/*
 * On click, shows a wait dialog and runs a DeferredTask for the activity, the dialog and a
 * main-looper handler on a new single-thread executor. It follows the same steps as
 * FileUtils.showWaitAndRun, but with a different task.
 */
package app.callbacks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class WaitDialogClickListener implements View.OnClickListener {
    public final Activity activity;

    public WaitDialogClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Each click creates its own executor, so repeated taps start separate background threads,
        // each with its own dialog.
        final Executor executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        final DialogWarte dialogWarte = new DialogWarte(activity);
        // The dialog is shown before the task is queued, so it is already visible when the
        // background work starts.
        dialogWarte.createAndShow();
        executor.execute(new DeferredTask(activity, handler, dialogWarte, 0));
    }
}
