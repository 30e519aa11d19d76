package tasks;

import com.evrovan.media.odomamedia.report.NutzerLupe;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

import app.callbacks.SimpleCallback;
import app.callbacks.SimpleCallback2;
import app.database.PostDeleter;

/**
 * Deletes every post of a user's post list (the UserPostList snapshot, keyed by post id) through
 * PostDeleter. Each started worker deletes one post after the other from the shared list; when
 * the last worker runs out of posts the callback gets a summary of what was deleted.
 */
public final class DeleteUserPostsTask {

    public final NutzerLupe activity;
    public final SimpleCallback2<Object> callback;
    public final DialogWarte dialog;
    public final String userId;
    /** Set by the caller before the workers start; the summary measures from it. */
    public long startTime;

    public int total;
    public int deleted;
    public int failed;
    public int deletedWithError;

    /**
     * All workers draw from this one iterator, so each post is handed to one worker.
     */
    private final Iterator<DataSnapshot> posts;
    private int runningWorkers;
    /**
     * Keeps the summary to a single callback.
     */
    private boolean finished;

    public DeleteUserPostsTask(NutzerLupe activity, DataSnapshot snapshot, SimpleCallback2<Object> callback,
                               DialogWarte dialog, String userId) {
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
        this.userId = userId;
        // Counted when the task is made; the summary reports it as the number of posts.
        this.total = (int) snapshot.getChildrenCount();
        this.posts = snapshot.getChildren().iterator();
    }

    /** Starts one more worker on the shared list. */
    public void startWorker() {
        // Counted before deleteNext, so a worker that finds the list already empty balances its
        // own decrement.
        runningWorkers++;
        deleteNext();
    }

    private void deleteNext() {
        if (!posts.hasNext()) {
            // A worker with no post left stops here.
            runningWorkers--;
            // Only the last running worker sends the summary: with three workers, the first two to
            // find the list empty only count down.
            if (runningWorkers == 0 && !finished) {
                finished = true;
                callback.einfachesCallback(summary());
            }
            return;
        }
        // Posts are keyed by post id.
        String postId = posts.next().getKey();
        // No dialog per post (the task's wait dialog stays up) and the post is read first, so
        // its author and data are archived as with any moderator delete.
        PostDeleter.startDeletePost(activity, false, postId, new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                // Each outcome counts once and moves this worker on to the next post.
                deleted++;
                deleteNext();
            }
        }, new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                failed++;
                deleteNext();
            }
        }, new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                deletedWithError++;
                deleteNext();
            }
        }, null, false, userId);
    }

    private String summary() {
        // Whole seconds, rounded down: 2,999 ms since startTime gives 2.
        long seconds = (System.currentTimeMillis() - startTime) / 1000L;
        // The string's arguments go in this order: total, deleted, deleted with error, failed,
        // seconds.
        return activity.getString(R.string.delete_user_posts_summary, total, deleted, deletedWithError, failed, seconds);
    }
}
