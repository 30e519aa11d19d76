/*
 * Runs the activity's post-success handling as a task and prints any exception instead of letting
 * it escape the runnable.
 */
package app.post.upload;

import com.evrovan.media.odomamedia.post.PostActivity;

public final class PostLoadRetryRunnable implements Runnable {
    public final PostActivity activity;
    public PostLoadRetryRunnable(PostActivity activity) { this.activity = activity; }
    @Override public void run() {
        try { activity.onPostSuccess(); } catch (Exception e) { e.printStackTrace(); }
    }
}
