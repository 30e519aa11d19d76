// Stand-in for Unity Ads' dispatch group (Unity Ads internals, not served here): runs a task once every entered job has left.
package h4;

import android.os.Handler;
import android.os.Looper;

public class a_2 {

    private int pending;
    private Runnable onIdle;

    // Enter: one more job is running.
    public synchronized void a() {
        pending++;
    }

    // Leave: one job finished; the waiting task runs when none remain.
    public void b() {
        Runnable task;
        synchronized (this) {
            pending--;
            if (pending > 0 || onIdle == null) {
                return;
            }
            task = onIdle;
            onIdle = null;
        }
        post(task);
    }

    // Notify: runs task on the main thread when no job is running, now or later.
    public void c(Runnable task) {
        synchronized (this) {
            if (pending > 0) {
                onIdle = task;
                return;
            }
        }
        post(task);
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
