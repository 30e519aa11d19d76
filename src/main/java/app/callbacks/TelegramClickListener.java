package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class TelegramClickListener implements View.OnClickListener {

    public final ProfileGridAdapter owner;

    public TelegramClickListener(ProfileGridAdapter o) {
        owner = o;
    }

    @Override
    public void onClick(View v) {

        String url = owner.profile.getTelegramlink().trim();

        Activity activity = owner.activity;
        try {
            // Let user to a website

            url = url.startsWith("http://") || url.startsWith("https://")
                    ? url : "http://" + url;

            Intent w = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(w);
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrows after logging, including the ActivityNotFoundException when nothing handles
            // the URL.
            throw e;
        }
    }

}
