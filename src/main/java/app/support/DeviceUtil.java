/*
 * Static helpers grouped together: a saturating atomic counter, lenient boolean reads from
 * ContentValues, UTF-8 validation, AppCompat night mode from a preference, pausing the shared
 * video player, and ad-format mappings. utf8ErrorCode drives validation and calls
 * decodeIncompleteUtf8 and decodeTwoBytes for a sequence cut off by limit. isValidUtf8 reduces
 * that to a boolean.
 */
package app.support;

import android.app.Activity;
import android.content.ContentValues;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.exoplayer2.Player;

import app.media.VideoPlayerHelper;

import java.util.HashSet;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public class DeviceUtil {
    public static boolean wasPlaying;
    public static Random random;

    /**
     * Adds to the counter and caps it at Long.MAX_VALUE on overflow; returns the previous value.
     */
    public static long addSaturating(final AtomicLong longCounter, final long add) {
        long currentValue;
        // This is a compare-and-set retry loop. If another thread changed the counter between get
        // and compareAndSet, the sum is recomputed from the fresh value. Example: with the counter
        // at Long.MAX_VALUE - 1 and add 5, the sum wraps negative, so Long.MAX_VALUE is stored and
        // Long.MAX_VALUE - 1 is returned.
        while (true) {
            currentValue = longCounter.get();
            long nextValue = currentValue + add;
            if (nextValue < 0L) {
                nextValue = Long.MAX_VALUE;
            }
            if (longCounter.compareAndSet(currentValue, nextValue)) {
                break;
            }
        }
        return currentValue;
    }

    /**
     * A Boolean comes back as is. A CharSequence is true for "true" in any case or the String "1".
     * A Number is true when its int value is nonzero. A missing key or any other type gives false.
     * Example: "1" fails the cast, Boolean.valueOf gives false, and the "1" check gives true.
     */
    public static boolean getBooleanValue(ContentValues contentValues, String key) {
        Object value = contentValues.get(key);
        if (value == null) {
            return false;
        }

        try {
            return (Boolean) value;
        } catch (ClassCastException e) {
            if (value instanceof CharSequence) {
                return Boolean.valueOf(value.toString()) || "1".equals(value);
            } else if (value instanceof Number) {
                return ((Number) value).intValue() != 0;
            }
        }
        return false;
    }

    /**
     * utf8ErrorCode calls this when a multibyte sequence runs past limit. pos is just after the
     * lead byte, and limit - pos (0 to 2) counts the bytes left. It returns -1 when those bytes
     * are already invalid, otherwise a nonzero value whose low byte is the lead's, so a cut-off
     * tail never yields 0.
     */
    public static int decodeIncompleteUtf8(byte[] bytes, int pos, int limit) {
        byte b0 = bytes[pos - 1];
        switch (limit - pos) {
            case 0:
                return b0 > -12 ? -1 : b0;
            case 1:
                return decodeTwoBytes(b0, bytes[pos]);
            case 2:
                byte b1 = bytes[pos];
                byte b2 = bytes[pos + 1];
                return b0 <= -12 && b1 <= -65 && b2 <= -65 ? b1 << 8 ^ b0 ^ b2 << 16 : -1;
            default:
                throw new AssertionError();
        }
    }

    /**
     * Reads an int preference that defaults to 0: 0 forces light mode, 1 forces night mode, and
     * any other value follows the system. The stored value is returned unchanged.
     */
    public static int applyDarkMode(Activity activity) {
        int darkModeEinstellung = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getInt("KEY___DARK_MODE_INT_EINSTELLUNG", 0);
        if (darkModeEinstellung == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (darkModeEinstellung == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

        return darkModeEinstellung;
    }

    public static void savePlayerState() {
        final Player player = VideoPlayerHelper.player;
        // wasPlaying is read before pause(), so it keeps the state from before pausing. A null
        // player counts as not playing.
        wasPlaying = player != null && player.isPlaying();
        VideoPlayerHelper.pause();
    }

    /**
     * Returns 0 for well-formed UTF-8 in index..limit-1, -1 for a malformed sequence, or a nonzero
     * value when a sequence is cut off by limit. Example: {0x41, 0xC3} skips the ASCII byte, reads
     * lead -61 as a two-byte start, finds index == limit and returns -61, so isValidUtf8 gives
     * false.
     */
    public static int utf8ErrorCode(final byte[] src, int index, final int limit) {
        // Leading ASCII bytes are non-negative as signed bytes and are skipped quickly.
        while (index < limit && src[index] >= 0) {
            index++;
        }
        if (index < limit) {
            while (index < limit) {
                int b0 = src[index++];
                if (b0 < 0) {
                    //In languages with multibyte characters, a single character may be represented by multiple bytes.
                    if (b0 < -32) {
                        if (index == limit) {
                            return b0;
                        }
                        // A continuation byte must be at most -65 (0xBF). Leads below -62 are
                        // rejected as well.
                        if (b0 < -62 || src[index++] > -65) {
                            return -1;
                        }
                    } else if (b0 < -16) {
                        // Three-byte lead: with fewer than two bytes left, the partial tail is
                        // passed to decodeIncompleteUtf8.
                        if (index >= limit - 1) {
                            return decodeIncompleteUtf8(src, index, limit);
                        }
                        final byte b1 = src[index++];
                        if (b1 > -65 || (b0 == -32 && b1 < -96) || (b0 == -19 && b1 >= -96) || src[index++] > -65) {
                            return -1;
                        }
                    } else {
                        // Four-byte lead: with fewer than three bytes left, the partial tail is
                        // passed on the same way.
                        if (index >= limit - 2) {
                            return decodeIncompleteUtf8(src, index, limit);
                        }
                        final byte b2 = src[index++];
                        if (b2 > -65 || (b0 << 28) + (b2 + 112) >> 30 != 0 || src[index++] > -65 || src[index++] > -65) {
                            return -1;
                        }
                    }
                }
            }
            return 0;
        }
        return 0;
    }

    public static boolean isValidUtf8(final byte[] octets, final int startIndex, final int endIndex) {
        return utf8ErrorCode(octets, startIndex, endIndex) == 0;
    }

    /**
     * Maps format numbers 1 to 6 to single-bit flags. Any other number reaches throw null, which
     * raises NullPointerException.
     */
    public static int toAdFormatFlag(int format) {
        switch (format) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 128;
            case 4:
                return 4;
            case 5:
                return 256;
            case 6:
                return 512;
        }

        throw null;
    }

    /**
     * Being static synchronized, this locks the DeviceUtil class, so concurrent calls run one at a
     * time.
     */
    public static synchronized HashSet copySet(HashSet set) {
        return new HashSet(set);
    }

    /**
     * Uses the same 1 to 6 numbering as toAdFormatFlag. Other numbers throw NullPointerException.
     */
    public static String getAdFormatName(int format) {
        switch (format) {
            case 1:
                return "Interstitial";
            case 2:
                return "Video interstitial";
            case 3:
                return "Rewarded video";
            case 4:
                return "Banner";
            case 5:
                return "MREC";
            case 6:
                return "Native ad";
        }

        throw null;
    }

    /**
     * Combines a lead byte and one continuation byte into an int, or returns -1 when c0 is above
     * -12 or c1 is above -65.
     */
    public static int decodeTwoBytes(int c0, int c1) {
        if (c0 <= -12 && c1 <= -65) {
            return c0 ^ c1 << 8;
        }
        return -1;
    }
}
