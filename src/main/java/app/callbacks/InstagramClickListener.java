/*
 * Opens the profile owner's Instagram username as a link aimed at the Instagram app package. When
 * no activity accepts that, it opens a plain web link through LinkOpener instead. Other exceptions
 * are printed and rethrown to the caller.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class InstagramClickListener implements View.OnClickListener {

    public final ProfileGridAdapter owner;

    public InstagramClickListener(ProfileGridAdapter o) {
        owner = o;
    }

    @Override
    public void onClick(View v) {

        final String username = owner.profile.getInstaUsername().trim();

        Activity activity = owner.activity;

        try {
            Uri uri = Uri.parse("http://instagram.com/_u/" + username + "/");
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

            likeIng.setPackage("com.instagram.android");

            try {
                activity.startActivity(likeIng);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                String hyperlink = "instagram.com/" + username + "/";
                hyperlink = hyperlink.startsWith("http://") || hyperlink.startsWith("https://")
                        ? hyperlink : "http://" + hyperlink;
                LinkOpener.openExternalUrl(hyperlink, activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

}
