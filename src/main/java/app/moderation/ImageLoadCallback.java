/*
 * Shows the image container of a ViewMessageReport's message layout when an image load finishes.
 */
package app.moderation;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.evrovan.media.odomamedia.report.ViewMessageReport;

import app.loading.LoadListener;

/**
 * Callback for handling image loading completion and failure.
 */
public final class ImageLoadCallback implements LoadListener<Drawable> {

    public final ViewMessageReport report;

    public ImageLoadCallback(ViewMessageReport report) {
        this.report = report;
    }

    @Override
    public void onLoaded(Drawable obj) {
        Drawable drawable = (Drawable) obj;
        report.binding.messageLayout.imageContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailed() {
        // Failure also makes the container visible, so it is shown on both outcomes.
        report.binding.messageLayout.imageContainer.setVisibility(View.VISIBLE);
    }
}
