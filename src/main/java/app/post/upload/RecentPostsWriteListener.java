/*
 * Completion listener attached to the recent-posts write; it queries the task's success flag and
 * neither reports nor retries either outcome.
 */
package app.post.upload;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RecentPostsWriteListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        task.isSuccessful();
    }
}
