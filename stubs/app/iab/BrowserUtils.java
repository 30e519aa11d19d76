// Stand-in for the IAB library's browser helper (explorestack iab not served here): opens a URL outside the app.
package app.iab;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class BrowserUtils {

    private BrowserUtils() {
    }

    // Opens the URL in a browser, then runs onOpened; nothing runs when no app can open it.
    public static void openUrl(Context context, String url, Runnable onOpened) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return;
        }
        if (onOpened != null) {
            onOpened.run();
        }
    }
}
