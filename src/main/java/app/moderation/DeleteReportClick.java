package app.moderation;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.models.CopyrightReport;

/**
 * Handles deleting a report from the system.
 * Shows confirmation dialog before actually deleting the report.
 */
public final class DeleteReportClick implements View.OnClickListener {

    public final LegalIssueAdapter adapter;
    public final CopyrightReport report;
    /**
     * Adapter index of the row, captured when the listener is built and used unchanged when the
     * delete completes.
     */
    public final int position;

    public DeleteReportClick(LegalIssueAdapter adapter, CopyrightReport report, int position) {
        this.adapter = adapter;
        this.report = report;
        this.position = position;
    }

    @Override
    public void onClick(View v1) {
        final View.OnClickListener deleteListener = new View.OnClickListener() {
            public void onClick(View v) {
                final DialogWarte dialog = new DialogWarte(adapter.activity);
                dialog.createAndShow();

                Home.getRootReference().child("LegalIssueReports")
                        .child(report.getReporterUserID())
                        .child(report.getReportID())
                        .removeValue()
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // With no activity the handler does nothing, leaving both the wait
                                // dialog and the list as they were.
                                if (adapter.activity != null) {
                                    dialog.dismiss();
                                    if (task.isSuccessful()) {
                                        // If removing the entry or notifying the adapter throws,
                                        // the database delete has already succeeded, so the toast
                                        // says that instead of showing the generic error.
                                        try {
                                            adapter.entries.remove(position);
                                            adapter.notifyItemRemoved(position);
                                            ToastUsus.show(adapter.activity, adapter.activity.getString(R.string.deleted));
                                        } catch (Exception e) {
                                            ToastUsus.show(adapter.activity, "Updating UI failed, but deleting was successful");
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // A failed removeValue leaves the list untouched and only
                                        // shows the error toast.
                                        ToastUsus.showError(adapter.activity);
                                    }
                                }
                            }
                        });
            }
        };

        new DialogTwoButtons(adapter.activity, "", adapter.activity.getString(R.string.delete),
                adapter.activity.getString(R.string.cancel), adapter.activity.getString(R.string.yes),
                null, deleteListener).createAndShow();
    }
}
