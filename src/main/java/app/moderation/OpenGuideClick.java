/*
 * Starts the Leitfaden activity from the NutzerLupe screen when clicked.
 */
package app.moderation;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.report.Leitfaden;
import com.evrovan.media.odomamedia.report.NutzerLupe;

/**
 * Handles opening the moderator guide.
 */
public final class OpenGuideClick implements View.OnClickListener {

    public final NutzerLupe activity;

    public OpenGuideClick(NutzerLupe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent carries no extras, so nothing about the user shown on the screen reaches
        // Leitfaden.
        Intent intent = new Intent(activity, Leitfaden.class);
        activity.startActivity(intent);
    }
}
