/*
 * Calls onPostSuccess on the held activity from a Runnable; an exception it throws is printed and
 * swallowed, so the calling thread keeps running.
 */
package app.post.upload;

import com.evrovan.media.odomamedia.post.PostActivity;

public final class PostLoadRunnable implements Runnable {
    public final PostActivity activity;
    public PostLoadRunnable(PostActivity activity) { this.activity = activity; }
    @Override public void run() {
        try { activity.onPostSuccess(); } catch (Exception e) { e.printStackTrace(); }
    }
}
