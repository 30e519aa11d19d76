/*
 * Opens a tapped profile image full screen. For a non-empty URL it launches
 * FullscreenImageActivity with a URL derived from it, a no-watermark flag and the profile's
 * username as the top-bar text, then replaces the default transition with a fade-in.
 */
package app.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evrovan.media.odomamedia.ui.FullscreenImageActivity;
import com.evrovan.nnkphbs.patriots.R;

public final class ImageClickListener implements View.OnClickListener {
    public final ProfileGridAdapter adapter;
    public final String imageUrl;

    public ImageClickListener(ProfileGridAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(imageUrl)) return;

        // The activity receives this transformed value, not imageUrl itself.
        final String imageURL = com.appodeal.ads.networking.a_2.d(imageUrl, 6);

        // start activity
        final Intent fsia = new Intent(adapter.activity, FullscreenImageActivity.class);
        fsia.putExtra("ImageURL", imageURL);
        fsia.putExtra("downloadIsWithWatermark", false);
        fsia.putExtra("topBarDescText", adapter.profile.getUsername());
        adapter.activity.startActivity(fsia);
        // overridePendingTransition must come right after startActivity to apply to this launch.
        adapter.activity.overridePendingTransition(R.anim.fade_in_hochschieb, R.anim.empty);
    }
}
