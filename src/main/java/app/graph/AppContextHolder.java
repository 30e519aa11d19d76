package app.graph;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What the graph and app-event code shares: the application context, the app id its requests
 * are addressed to, whether it is switched on, and the executor its background work runs on.
 * The app sets the fields at start.
 */
public final class AppContextHolder {

    /**
     * INSTANCE carries no state, since every field is static.
     */
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    public static Context applicationContext;

    public static String appId;

    public static boolean enabled;

    /**
     * Stays null until executor() is first called.
     */
    private static ExecutorService executor;

    private AppContextHolder() {
    }

    public static Context getContext() {
        return applicationContext;
    }

    public static String getAppId() {
        return appId;
    }

    /** Requests go to paths under the app id, like "<appId>/app_indexing". */
    public static String getGraphApiPath() {
        // Same value as getAppId(); callers append their own path after it.
        return appId;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** One background executor, made on first use, for all the graph code's tasks. */
    public static synchronized Executor executor() {
        // synchronized so that two first calls cannot make two pools; a cached pool adds threads
        // as needed.
        if (executor == null) executor = Executors.newCachedThreadPool();
        return executor;
    }
}
