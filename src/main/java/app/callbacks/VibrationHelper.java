/*
 * Offers vibration presets on the system Vibrator, using a one-shot VibrationEffect on API 26 and
 * later and the older duration-based call below that. Every method returns early on a null
 * context, but vibratePattern does so only after choosing its pattern. The short and medium
 * presets go through vibrate2 with fixed durations.
 */
package app.callbacks;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.emoji.EmojiCounter;

public final class VibrationHelper {

    public static void vibrateShort(Context context) {
        vibrate2(context, 80);
    }

    public static void vibrateMedium(Context context) {
        vibrate2(context, 50);
    }

    public static void vibrateTick(Context context) {
        if (context == null)
            return;

        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 (O), hence the version branch here and in the
        // methods below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(13, VibrationEffect.EFFECT_TICK));
        } else {
            v.vibrate(13);
        }
    }

    public static void vibrateLight(Context context) {
        if (context == null)
            return;

        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(11, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(11);
        }
    }

    public static void vibrate2(Context context, long milliseconds) {
        if (context == null)
            return;
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(milliseconds);
        }
    }

    /**
     * Patterns alternate off and on durations in milliseconds, starting with a delay, and repeat
     * index -1 plays them once. Emoji-only text, judged after trimming, gets three double pulses.
     * Other text gets two pulses 600 ms apart.
     */
    public static void vibratePattern(Context context, String text) {
        long[] pattern;
        if(EmojiCounter.isEmojiOnly(text.trim())) {
            pattern = new long[]{0, 50, 90, 50, 850, 50, 90, 50, 900, 50, 90, 50, 0};
        } else {
            pattern = new long[]{0, 40, 600, 50, 0};
        }
        if (context == null)
            return;

        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(pattern,-1);
    }

}
