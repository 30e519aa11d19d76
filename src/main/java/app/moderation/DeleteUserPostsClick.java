/*
 * Deletes the posts listed for the NutzerLupe user, behind a confirmation dialog and a daily-limit
 * check under action code 21. On Yes, the work goes to ModerationHelper.checkDailyLimit as a
 * callback. That callback shows a wait dialog, reads UserPostList/<userId> once and hands the
 * snapshot to a DeleteUserPostsTask driven by ten workers. The task reports back through a
 * SimpleCallback2, which dismisses the wait dialog and shows the result text in a one-button
 * dialog.
 */
package app.moderation;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.report.NutzerLupe;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;
import app.callbacks.SimpleCallback2;
import helpers.LongTaskHelper;
import tasks.DeleteUserPostsTask;

/**
 * Handles deleting all posts from a specific user.
 */
public final class DeleteUserPostsClick implements View.OnClickListener {

    public final NutzerLupe activity;

    public DeleteUserPostsClick(NutzerLupe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final View.OnClickListener deleteListener = new View.OnClickListener() {
            public void onClick(View v) {
                SimpleCallback callback = new SimpleCallback() {
                    @Override
                    public void einfachesCallback() {
                        final DialogWarte dialog = new DialogWarte(activity);
                        dialog.createAndShow();
                        // The same wait dialog is also passed to the task, so the task and the
                        // final callback share it.
                        dialog.setDesc("This might take 1-2 minutes, please do not cancel");

                        // At most the first 10000 children of the list are read, so only those
                        // entries reach the task in one run.
                        Home.getRootReference().child("UserPostList").child(activity.userId)
                                .limitToFirst(10000)
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                                        // An empty post list does nothing except dismiss the wait
                                        // dialog.
                                        if (snapshot.exists()) {
                                            // Marks the screen's data as changed as soon as any
                                            // posts exist, before the deletion has run.
                                            activity.dataChanged = true;

                                            SimpleCallback2 callback2 = new SimpleCallback2() {
                                                @Override
                                                public void einfachesCallback(Object result) {
                                                    dialog.dismiss();
                                                    // A null result closes the wait dialog without
                                                    // showing any message.
                                                    if (activity != null && result != null) {
                                                        new DialogOneButton(activity, "",
                                                                result.toString(),
                                                                activity.getString(R.string.ok_caps),
                                                                null).createAndShow();
                                                    }
                                                }
                                            };

                                            DeleteUserPostsTask task = new DeleteUserPostsTask(activity, snapshot,
                                                    callback2, dialog, activity.userId);

                                            // Execute parallel processing
                                            LongTaskHelper.prepare(activity);
                                            // startTime is set before any worker starts; the ten
                                            // startWorker calls all go to the same task object and
                                            // share its snapshot.
                                            task.startTime = System.currentTimeMillis();
                                            for (int i = 0; i < 10; i++) {
                                                task.startWorker();
                                            }
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }

                                    // A cancelled read shows only the generic error toast.
                                    public void onCancelled(@NonNull DatabaseError error) {
                                        if (activity != null) {
                                            ToastUsus.showError(activity);
                                        }
                                    }
                                });

                        // The action is logged right after the read is requested, not after the
                        // read or the deletion finishes, so it is logged even when the list is
                        // empty or the read fails.
                        ModerationHelper.logModerationAction(21, activity.userId);
                    }
                };

                ModerationHelper.checkDailyLimit(activity, 21, callback, null);
            }
        };

        new DialogTwoButtons(activity, "",
                activity.getString(R.string.delete_all_posts_from_user),
                activity.getString(R.string.cancel), activity.getString(R.string.yes),
                null, deleteListener).createAndShow();
    }
}
