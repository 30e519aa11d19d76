/*
 * Replays the pulse animation on the sheet's three rows each time its window gains focus; losing
 * focus does nothing.
 */
package app.share;

import android.view.ViewTreeObserver;

public final class ShareSheetFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final ShareBottomSheet sheet;

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        ShareBottomSheet sheet = this.sheet;
        int defaultStyle = ShareBottomSheet.DEFAULT_STYLE;
        if (hasFocus) {
            // binding must already exist, which holds because setupButtons registers this listener
            // after onCreateView built it.
            sheet.pulseView(sheet.binding.bottomLayout);
            sheet.pulseView(sheet.binding.middleLayout);
            sheet.pulseView(sheet.binding.topLayout);
        }
    }

    public ShareSheetFocusListener(ShareBottomSheet sheet) {
        this.sheet = sheet;
    }
}
