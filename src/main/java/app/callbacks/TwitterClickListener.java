/*
 * On click, opens the profile's Twitter account in the app named by the intent's package. If that
 * app cannot handle it, the same web address goes to LinkOpener.openExternalUrl. Other exceptions
 * are printed and rethrown.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class TwitterClickListener implements View.OnClickListener {

    public final ProfileGridAdapter holder;

    public TwitterClickListener(ProfileGridAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        String twitterUsername = holder.profile.getTwitterUsername().trim();

        Activity activity = holder.activity;

        try {
            Uri twitterUri = Uri.parse("https://twitter.com/" + twitterUsername);
            Intent intent = new Intent(Intent.ACTION_VIEW, twitterUri);
            // With the package set, a missing app raises ActivityNotFoundException instead of
            // offering other handlers.
            intent.setPackage("com.twitter.android");

            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException exc) {
                LinkOpener.openExternalUrl("https://twitter.com/" + twitterUsername, activity);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }

}
