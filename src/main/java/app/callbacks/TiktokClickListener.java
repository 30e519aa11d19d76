/*
 * On click, opens the profile's TikTok account in the app named by the intent's package. If no
 * activity handles that intent, it opens the web address through LinkOpener.openExternalUrl
 * instead. Other exceptions are printed and rethrown.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class TiktokClickListener implements View.OnClickListener {

    public final ProfileGridAdapter holder;

    public TiktokClickListener(ProfileGridAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The username must not be null. Trimming keeps surrounding spaces out of the address.
        String tiktokUsername = holder.profile.getTiktokUsername().trim();

        Activity activity = holder.activity;

        try {
            Uri tiktokUri = Uri.parse("https://www.tiktok.com/@" + tiktokUsername);
            Intent intent = new Intent(Intent.ACTION_VIEW, tiktokUri);
            // Limiting the intent to one package makes startActivity throw
            // ActivityNotFoundException when that app is missing, which sends control to the
            // fallback below.
            intent.setPackage("com.zhiliaoapp.musically");

            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException exc) {

                String url = "https://www.tiktok.com/@" + tiktokUsername;
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }

                LinkOpener.openExternalUrl(url, activity);

            }
        }
        catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

}
