/*
 * Opens FullscreenImageActivity for a report's image URL, with a fade-in transition.
 */
package app.moderation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evrovan.media.odomamedia.report.ViewMessageReport;
import com.evrovan.media.odomamedia.ui.FullscreenImageActivity;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Handles opening the fullscreen image view.
 */
public final class OpenFullscreenImageClick implements View.OnClickListener {

    public final ViewMessageReport report;
    public final String url;

    public OpenFullscreenImageClick(ViewMessageReport report, String url) {
        this.report = report;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Any exception while building or starting the intent is printed and the click is dropped.
        try {
            // An empty or null URL makes the click do nothing.
            if (TextUtils.isEmpty(url)) return;

            String decodedStr = com.appodeal.ads.networking.a_2.d(url, 5);

            // The URL goes into the ImageURL extra as given, and downloadIsWithWatermark is set to
            // true.
            Intent intent = new Intent(report, FullscreenImageActivity.class);
            intent.putExtra("ImageURL", url);
            intent.putExtra("downloadIsWithWatermark", true);
            report.startActivity(intent);
            report.overridePendingTransition(R.anim.fade_in_hochschieb, R.anim.empty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
