/*
 * Opens URLs through ChatOverviewAdapter.launch. parseIntentUri turns each URL into a browsable
 * Intent with no explicit component or selector, or null. openUrl parses a primary and a fallback
 * URL and passes both intents on, returning whether the launch call completed without throwing.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import launcher.LaunchCallback;

import java.net.URISyntaxException;

public class UrlHandler {
    public static Intent parseIntentUri(String url, boolean inNewTask) {
        Intent intent = null;
        try {
            if (!TextUtils.isEmpty(url)) {
                // Intent.parseUri can yield an intent that names its own target. Clearing the
                // component and selector below means resolution goes by action, data and the
                // BROWSABLE category.
                intent = Intent.parseUri(url, 0);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            }
            // A null or empty url, or a parse failure, leaves intent null and skips the flag.
            if ((intent != null) && inNewTask) {
                // setFlags replaces any flags parsed from the URI with FLAG_ACTIVITY_NEW_TASK
                // alone.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (URISyntaxException e) {
            Log.e("h",
                    "url format is not correct " + e.getLocalizedMessage());
        }
        return intent;
    }

    public static boolean openUrl(@Nullable String primaryUrl, @Nullable String fallbackUrl,
                                  @NonNull Context context, @Nullable ChatOverviewAdapter.FallbackCallback callback,
                                  boolean inNewTask, LaunchCallback launchCallback) {
        // At least one URL must be non-empty. Either intent may still be null when its URL is
        // empty or fails to parse.
        if ((TextUtils.isEmpty(primaryUrl) && TextUtils.isEmpty(fallbackUrl))
                || (context == null)) {
            return false;
        } else {
            try {
                Intent primaryIntent = parseIntentUri(primaryUrl, inNewTask);
                Intent fallbackIntent = parseIntentUri(fallbackUrl, inNewTask);
                ChatOverviewAdapter.launch(
                        context,
                        primaryIntent,
                        fallbackIntent,
                        callback,
                        launchCallback
                );
                return true;
            } catch (Exception e) {
                Log.e("h",
                        "Error while opening url" + e.getLocalizedMessage());
                Log.d("h",
                        "Cannot open url " + fallbackUrl);
            }
        }
        return false;
    }
}
