/*
 * Reacts to the end of an asynchronous Task started from the comment report screen. It closes the
 * waiting dialog and, on success, shows the comment as deleted, sets the screen's commentDeleted
 * flag, logs a moderation entry and shows a success toast. On failure it only shows an error
 * toast, so the delete button stays visible.
 */
package app.moderation;

import android.view.View;

import androidx.annotation.NonNull;

import com.appodeal.ads.services.stack_analytics.crash_hunter.f;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evrovan.media.odomamedia.report.ViewCommentReport;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class DeleteCompleteListener implements OnCompleteListener<Void> {

    public DeleteCompleteListener(ViewCommentReport viewCommentReport, DialogWarte dialog) {
        this.report = viewCommentReport;
        this.dialog = dialog;
    }

    /**
     * Invoked upon completion of the Task.
     *
     * @param task The Task as argument to the callback.
     */
    @Override
    public final void onComplete(@NonNull Task<Void> task) {

        if (report == null) {
            return;
        }

        dialog.dismiss();
        if (task.isSuccessful()) {
            // Hiding the button stops a second delete on a comment that is already marked deleted.
            report.binding.deleteButton.setVisibility(View.GONE);
            report.binding.commentText.setText(report.getString(R.string.deleted));
            report.commentDeleted = true;

            if (report.reportId != null) {
                f.c(report.reportId);
            }

            // both ids are joined by a fixed separator in the log entry
            ModerationHelper.logModerationAction(3, report.postId + " $%& " + report.commentId);
            ToastUsus.showSuccessToast(report);
        } else {
            ToastUsus.showErrorToast(report);
        }
    }

    public final ViewCommentReport report;
    public final DialogWarte dialog;
}
