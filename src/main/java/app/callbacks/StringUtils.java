/*
 * Small helpers: a case-insensitive similarity score based on edit distance, padding with
 * non-breaking spaces, linear range mapping, and wrapping text in bold HTML.
 */
package app.callbacks;

import android.text.Html;
import android.text.Spanned;

public final class StringUtils {
    /**
     * The score is (longer length − edit distance) / longer length. "kitten" and "sitting" give (7
     * − 3) / 7 ≈ 0.571, and two empty strings give 1.0. A null argument throws.
     */
    public static double similarity(String s1, String s2) {
        String longer = s1, shorter = s2;
        if (s1.length() < s2.length()) {
            longer = s2;
            shorter = s1;
        }
        int longerLength = longer.length();
        if (longerLength == 0) {
            return 1.0;
        }
        return (double) (longerLength - editDistance(longer.toLowerCase(), shorter.toLowerCase())) / (double) longerLength;
    }

    /**
     * Levenshtein distance using a single row: costs[j] holds the previous row, and lastValue
     * carries the current row's cell to the left. The row is sized by the shorter string to keep
     * memory small.
     */
    private static int editDistance(String longer, String shorter) {
        int[] costs = new int[shorter.length() + 1];
        for (int i = 0; i <= longer.length(); i++) {
            int lastValue = i;
            for (int j = 0; j <= shorter.length(); j++) {
                if (i == 0) {
                    costs[j] = j;
                } else {
                    if (j > 0) {
                        int newValue = costs[j - 1];
                        if (longer.charAt(i - 1) != shorter.charAt(j - 1)) {
                            newValue = Math.min(Math.min(newValue, lastValue), costs[j]) + 1;
                        }
                        costs[j - 1] = lastValue;
                        lastValue = newValue;
                    }
                }
            }
            if (i > 0) {
                costs[shorter.length()] = lastValue;
            }
        }
        return costs[shorter.length()];
    }

    public static String padWithNbsp(String input) {
        // A null input comes back as null instead of being padded.
        return input == null ? null : "\u00a0" + input + "\u00a0";
    }

    public static double mapRange(double input, double inputMin, double inputMax, double outputMin, double outputMax) {
        // Linear and unclamped, so 5 on 0..10 mapped to 0..100 gives 50, and 15 gives 150. Equal
        // inputMin and inputMax divide by zero, giving NaN or infinity.
        return (outputMax - outputMin) * ((input - inputMin) / (inputMax - inputMin)) + outputMin;
    }

    public static Spanned toBoldHtml(String input) {
        return Html.fromHtml("<b>" + input + "</b>");
    }
}
