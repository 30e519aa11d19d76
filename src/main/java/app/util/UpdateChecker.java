/*
 * Compares the app's version with version text scraped from the Play Store web page and reacts on
 * the UI thread. run() performs a blocking HTTP fetch with Jsoup, so it is meant for a background
 * thread. Every dialog, toast and activity start is posted back through activity.runOnUiThread. A
 * larger store number shows an update dialog whose confirm button opens the store; otherwise a
 * latest-version message is posted. Any exception, from network errors to unparsable version text,
 * ends in the catch block with no UI shown.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtonsWithImage;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Helper class which checks if a newer version of the apk is available on the PlayStore
 * This class runs inside a Thread and automatically shows a dialog to update when it detects
 * a newer version.
 */
public final class UpdateChecker implements Runnable {

    public final String packageName;
    /**
     * Parsed with Float.valueOf exactly as given, while the store text has its dots removed, so it
     * must use the same dotless form, for example "123" for 1.2.3.
     */
    public final String currentVersion;
    public final Activity activity;
    public final boolean showToastIfLatest;

    public UpdateChecker(String packageName, String currentVersion, Activity activity) {
        this.packageName = packageName;
        this.currentVersion = currentVersion;
        this.activity = activity;
        // The constructor always sets this to true, so the latest-version message appears whenever
        // no newer version is found.
        showToastIfLatest = true;
    }

    @Override
    public void run() {
        try {
            String newVersion = "";

            // get() blocks for up to 30,000 ms and either returns the parsed page or throws into
            // the catch below.
            Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + packageName + "&hl=en")
                    .timeout(30 * 1000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com")
                    .get();

            if (document != null) {
                // The text of every sibling of every matching element is appended, so several
                // matches or siblings join into one string; a single sibling holding "1.4.2"
                // yields "1.4.2".
                Elements elements = document.getElementsContainingOwnText("Current Version");
                for (Element ele : elements) {
                    if (ele.siblingElements() != null) {
                        Elements sibElemets = ele.siblingElements();
                        for (Element sibElemet : sibElemets) {
                            newVersion = newVersion + sibElemet.text();
                        }
                    }
                }
            }

            // Remove all dots from the store version so it can be parsed as a number
            newVersion = newVersion.replace(".", "");

            Log.d("UpdateChecker", "Result: NewestVersion=" + newVersion + ", CurrentVersion=" + currentVersion);

            // Example: "1.4.2" becomes "142", which parses to 142.0. Against currentVersion "140"
            // (140.0), the update dialog is shown. If nothing matched, newVersion is "" and
            // Float.valueOf throws NumberFormatException.
            if (Float.valueOf(newVersion) > Float.valueOf(currentVersion)) {
                // SHOW UPDATE NOTIFY
                // Click listener when user confirms to update
                final View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.nnkphbs.patriots"));
                                activity.startActivity(marketIntent);
                            }
                        });
                    }
                };

                // Dialog builder for update dialog
                // Runnable so it gets executed on UI thread
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // clickListener is the only listener passed, so only the button tied to it
                        // reacts with the store intent; the slot before it gets null.
                        DialogTwoButtonsWithImage updateDialog = new DialogTwoButtonsWithImage(activity,
                                activity.getString(R.string.new_update_desc),
                                activity.getString(R.string.new_update_desc2),
                                activity.getString(R.string.later),
                                activity.getString(R.string.Update),
                                null,
                                clickListener,
                                activity.getResources().getDrawable(R.drawable.update_apk_hint), false);
                        updateDialog.setExtraLargeImage(true);
                        updateDialog.createAndShow();
                    }
                });

            } else {
                // its fine
                if (showToastIfLatest) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUsus.d(activity, activity.getString(R.string.you_have_latest_version));
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a failed check neither crashes the calling
            // thread nor shows any dialog or message.
            e.printStackTrace();
        }
    }
}
