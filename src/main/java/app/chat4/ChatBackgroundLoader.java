/*
 * Shows the saved chat background in an ImageView when the "KEY___BOOL_SET_CHAT_BG" preference is
 * on, loading a stored PNG through Glide. loadBlurredChatBackground reads a blur strength from
 * preferences and hands off to loadChatBackground. loadChatBackground first checks through
 * BackgroundImageStore that a bitmap can be loaded, then passes the file to Glide, adding a
 * BlurEffect transform only for a nonzero strength. The boolean result is the preference flag, or
 * false when anything throws. The view's visibility changes only when toggleVisibility is true.
 */
package app.chat4;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import java.io.File;

import app.util.BackgroundImageStore;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.RequestOptions;
import transform.BlurEffect;

/**
 * Loads the chat background image from storage and applies an optional blur.
 */
public final class ChatBackgroundLoader {

    /**
     * Always passes toggleVisibility as true; a missing blur-strength preference defaults to 0,
     * which skips the blur.
     */
    public static boolean loadBlurredChatBackground(Context context, ImageView imageView) {
        return loadChatBackground(context, imageView, true,
                PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                        .getInt("KEY___BLUR_STRENGTH_SET_CHATUEBERSICHT_BG", 0));
    }

    public static boolean loadChatBackground(Context context, ImageView imageView, boolean toggleVisibility, int blurStrength) {
        boolean result;
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            boolean enabled = sharedPreferences.getBoolean("KEY___BOOL_SET_CHAT_BG", false);
            if (enabled) {
                BackgroundImageStore store = new BackgroundImageStore(context);
                store.fileName      = "chat_img_bg_saving.png";
                store.directoryName = "images";
                // Loading the bitmap here only tests that the image can be read. A null result
                // hides the view when toggling, yet the method still returns true because the flag
                // is on.
                if (store.loadBitmap() != null) {
                    if (toggleVisibility) imageView.setVisibility(View.VISIBLE);

                    // A failed mkdirs is only logged, and Glide is still asked to load the file,
                    // so a missing image reaches Glide's own error handling.
                    File dir = context.getDir("images", 0);
                    if (!dir.exists() && !dir.mkdirs()) {
                        Log.e("ImageSaver", "Error creating directory " + dir);
                    }
                    File imageFile = new File(dir, "chat_img_bg_saving.png");
                    // The lastModified signature applied below changes Glide's cache key whenever
                    // the file is rewritten, so a replaced background is not served from the old
                    // cache entry.
                    RequestBuilder request = com.bumptech.glide.Glide.with(context).load(imageFile);
                    // A strength of 0 means no transform; for example, a strength of 5 builds new
                    // BlurEffect(5, 3).
                    if (blurStrength != 0) {
                        BlurEffect blur = new BlurEffect(blurStrength, 3);
                        request = request.apply(new RequestOptions().transform(blur));
                    }
                    ((RequestBuilder) ((RequestBuilder) request.placeholder(android.R.color.background_light))
                            .signature(new ObjectKey(String.valueOf(imageFile.lastModified()))))
                            .into(imageView);
                } else if (toggleVisibility) {
                    imageView.setVisibility(View.GONE);
                }
                result = enabled;
            } else {
                if (toggleVisibility) imageView.setVisibility(View.GONE);
                result = enabled;
            }
        } catch (Exception e) {
            // Any failure prints the stack trace and returns false, hiding the view first when
            // toggling.
            e.printStackTrace();
            if (toggleVisibility) imageView.setVisibility(View.GONE);
            result = false;
        }
        return result;
    }
}
