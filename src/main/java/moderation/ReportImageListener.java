package moderation;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.evrovan.media.odomamedia.report.ViewMessageReport;
import com.evrovan.nnkphbs.patriots.R;

import app.loading.LoadListener;

/**
 * Load result of the reported writer's picture on the report screen: shown when it loads, the
 * default picture when it does not.
 */
public final class ReportImageListener implements LoadListener<Drawable> {

    public final ViewMessageReport report;

    public ReportImageListener(ViewMessageReport report) {
        this.report = report;
    }

    @Override
    public void onLoaded(Drawable resource) {
        // Success only changes visibility; no image is set here.
        report.host.binding.avatar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailed() {
        // Failure sets the default picture but leaves visibility as it was.
        report.host.binding.avatar.setImageResource(R.drawable.default_profile_pic);
    }
}
