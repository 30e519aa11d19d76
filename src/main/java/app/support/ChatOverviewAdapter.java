package app.support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import launcher.LaunchCallback;

/**
 * Starts the intent of a URL, falling back to a second one when no app takes the first.
 */
public final class ChatOverviewAdapter {

    /** Told that the first URL could not be opened and the fallback was opened instead. */
    public interface FallbackCallback {
        void onFallback();
    }

    private ChatOverviewAdapter() {
    }

    /**
     * Throws ActivityNotFoundException when neither intent can be started, so the caller can
     * report the URL as not opened.
     */
    public static void launch(Context context, Intent primary, Intent fallback,
                              FallbackCallback callback, LaunchCallback launchCallback) {
        if (primary != null) {
            try {
                context.startActivity(primary);
                if (launchCallback != null) {
                    // Reached only when startActivity returned without throwing.
                    launchCallback.onLaunched();
                }
                return;
            } catch (ActivityNotFoundException e) {
                // With no fallback, the original exception goes to the caller unchanged.
                if (fallback == null) {
                    throw e;
                }
            }
        }
        // Reached when primary is null or could not start; with no fallback either, a new
        // exception reports it.
        if (fallback == null) {
            throw new ActivityNotFoundException("no intent to open");
        }
        // An exception here is not caught and reaches the caller.
        context.startActivity(fallback);
        // onFallback runs only after the fallback started, and before onLaunched.
        if (callback != null) {
            callback.onFallback();
        }
        if (launchCallback != null) {
            launchCallback.onLaunched();
        }
    }
}
