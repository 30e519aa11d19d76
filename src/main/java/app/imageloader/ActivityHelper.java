package app.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Starts image loads for a screen only while that screen can still show them: a load for an
 * activity that is finishing or destroyed is skipped (Glide refuses destroyed activities, and the
 * views would be gone). The many entry points are the names the screens call it by; each hands
 * the callback Glide's RequestManager for the context.
 */
public final class ActivityHelper {

    /** Receives the RequestManager to start its load with. */
    public interface ImageLoadCallback {
        void loadImage(RequestManager requestManager);
    }

    private ActivityHelper() {
    }

    /** Hands the callback a RequestManager for the context unless its activity is gone. */
    public static void loadImage(Context context, ImageLoadCallback callback) {
        // A null context, or one whose activity is finishing or destroyed, drops the callback
        // without a call, so the load never starts.
        if (!isUsable(context)) return;
        // Glide.with on an activity context ties the request to that activity's lifecycle, so
        // Glide stops it when the screen goes.
        callback.loadImage(Glide.with(context));
    }

    /**
     * Every alias below does the same check and calls the callback at once on the calling thread;
     * post and postToUi neither post nor delay.
     */
    public static void run(Context context, ImageLoadCallback callback) {
        loadImage(context, callback);
    }

    public static void runIfAlive(Context context, ImageLoadCallback callback) {
        loadImage(context, callback);
    }

    public static void runIfActive(Context context, ImageLoadCallback callback) {
        loadImage(context, callback);
    }

    public static void runOnActivity(Context context, ImageLoadCallback callback) {
        loadImage(context, callback);
    }

    public static void runWhenReady(Context context, ImageLoadCallback callback) {
        loadImage(context, callback);
    }

    public static void runWithContext(Context context, ImageLoadCallback callback) {
        loadImage(context, callback);
    }

    public static void withGlide(Context context, ImageLoadCallback callback) {
        loadImage(context, callback);
    }

    public static void withRequestManager(Context context, ImageLoadCallback callback) {
        loadImage(context, callback);
    }

    public static void load(Context context, ImageLoadCallback callback) {
        loadImage(context, callback);
    }

    public static void post(Context context, ImageLoadCallback callback) {
        loadImage(context, callback);
    }

    public static void postToUi(Context context, ImageLoadCallback callback) {
        loadImage(context, callback);
    }

    public static void execute(Context context, ImageLoadCallback callback) {
        loadImage(context, callback);
    }

    public static void runTask(Context context, ImageLoadCallback callback) {
        loadImage(context, callback);
    }

    /** Runs the task now unless the context's activity is gone. */
    public static void runWhenReady(Context context, Runnable task) {
        // Runs synchronously on the calling thread; it does not switch to the main thread.
        if (isUsable(context)) task.run();
    }

    /**
     * Runs the task on the main thread unless the context's activity is gone; database callbacks
     * may arrive on other threads, and views may only be touched on the main one.
     */
    public static void runOnUiThread(Context context, Runnable task) {
        if (!isUsable(context)) return;
        // On the main thread already, the task runs before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                // Checked again because the activity can finish between posting and running.
                if (isUsable(context)) task.run();
            });
        }
    }

    // A context without an activity (the application) is always usable.
    private static boolean isUsable(Context context) {
        if (context == null) return false;
        Activity activity = findActivity(context);
        // An activity that is found but finishing or destroyed makes the context unusable.
        return activity == null || !(activity.isFinishing() || activity.isDestroyed());
    }

    private static Activity findActivity(Context context) {
        // Unwraps wrappers around the activity; a context that is not a ContextWrapper ends the
        // search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
