// Stand-in for Appodeal's internal utilities (Appodeal SDK internals, not served here): dp conversion and a worker thread.
package com.appodeal.ads;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class x5_2 {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private x5_2() {
    }

    // Density-independent pixels to whole pixels for this context's screen.
    public static int c(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // Runs the task off the calling thread.
    public static void f(Runnable task) {
        WORKER.execute(task);
    }
}
