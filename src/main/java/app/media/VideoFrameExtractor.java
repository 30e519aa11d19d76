/*
 * Reads one frame of a video URI near a given time in microseconds and returns null if reading
 * fails.
 */
package app.media;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class VideoFrameExtractor {

    public static Bitmap extractFrame(Activity activity, Uri videoUri, long timestamp) {
        Bitmap frame = null;

        // Try-with-resources releases the retriever; errors are printed and sent to Crashlytics
        // instead of being thrown.
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(activity, videoUri);

            // get the frame at the specified timestamp (in microseconds)
            frame = retriever.getFrameAtTime(timestamp, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        }

        catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return frame;
    }
}
