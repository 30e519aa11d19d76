package chat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.MessageActivity;

/**
 * Hides the "x triggered an emoji rain" hint once the rain is over.
 */
public final class HideEmojiRainHintRunnable implements Runnable {
    public final MessageActivity activity;

    public HideEmojiRainHintRunnable(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity != null) {
            // GONE also frees the hint's space in the layout, not just its pixels.
            activity.binding.emojirainHint.setVisibility(View.GONE);
        }
    }
}
