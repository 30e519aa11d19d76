package app.util;

import java.text.DecimalFormat;
import java.util.TreeMap;

public final class CompactNumberFormat {
    public static final TreeMap<Long, String> SUFFIXES = new TreeMap<>();

    static {
        // Keys are powers of 1000 up to 10^18, the largest that fits in a long. floorEntry picks
        // the biggest one not above the value.
        SUFFIXES.put(1000L, "k");
        SUFFIXES.put(1000L * 1000, "M");
        SUFFIXES.put(1000L * 1000 * 1000, "G");
        SUFFIXES.put(1000L * 1000 * 1000 * 1000, "T");
        SUFFIXES.put(1000L * 1000 * 1000 * 1000 * 1000, "P");
        SUFFIXES.put(1000L * 1000 * 1000 * 1000 * 1000 * 1000, "E");
    }

    // Use this function to format any given integer <scale applied from 10000 on>

    /**
     * Format an integer value into a human readable String
     * @param value <Integer> The value we want to format [value >= 0] eg: 15060
     * @return A formatted String eg: 15k
     */
    public static String formatCount(long value) {
        return formatString(""+value, true);
    }

    /**
     * Abbreviate an integer value from 10000 on, eg: 10000 -> 10k
     * @param value <Integer> The value we want to format [value >= 0] eg: 10000
     * @return A String with the abbreviated number
     */
    public static String formatCountShort(long value) {
        return formatString(""+value, true);
    }

    /**
     * Format an integer string
     * @param value <String> the value we want to format [value >= 0] eg: "18127"
     * @return A formatted string eg: 18k
     */
    public static String formatString(String value, boolean f_mode) {
        // A string that is not an integer makes Long.valueOf throw NumberFormatException, which is
        // not caught here.
        long valueLong = Long.valueOf(value);
        if (valueLong < 0)  valueLong = 0;
        // Values under 10000 get grouping separators from the default locale, e.g. 9999 gives
        // "9,999". Larger values, and all values when f_mode is false, are abbreviated.
        if (valueLong < 10000 && f_mode) { // show comma for integers below ten thousand
            String f_str = "#,###";
            DecimalFormat decimalFormat = new DecimalFormat(f_str);
            String formatedValueStr = decimalFormat.format(valueLong);
            formatedValueStr = "" + formatedValueStr;
            return formatedValueStr.replace(",", ",");
        } else { // show k,M,... otherwise
            return formatAbbreviated(valueLong);
        }
    }

    public static String formatWithCommas(long value){
        String f_str = "#,###";
        DecimalFormat decimalFormat = new DecimalFormat(f_str);
        String formatedValueStr = decimalFormat.format(value);
        formatedValueStr = "" + formatedValueStr;
        return formatedValueStr.replace(",", ",");
    }

    /**
     * Format an integer value into a decimal string rounded to one decimal place
     * @param value eg: 45000 (45.0k)
     * @return A String with the abbreviated number
     */
    public static String formatDecimal(long value) {
        if (value < 0) {
            value = 0;
        }
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) {
            return formatAbbreviated(Long.MIN_VALUE + 1);
        }
        if (value < 0) {
            return "-" + formatAbbreviated(-value);
        }
        if (value < 10000) {
            return Long.toString(value); //deal with easy case
        }

        java.util.Map.Entry<Long, String> e = SUFFIXES.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // This is rounded to one decimal and always printed with it. For example, 45000 gives
        // 45.0k, and 15060 gives 15.06, which rounds to 15.1k.
        double truncated_value = value / (double) divideBy;
        double hundreds = Math.pow(10.0, (double)1);
        double formatted_value = (double) Math.round(truncated_value * hundreds) / hundreds;
        return (formatted_value) + suffix;
    }

    public static String formatAbbreviated(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) {
            return formatAbbreviated(Long.MIN_VALUE + 1);
        }
        if (value < 0) {
            return "-" + formatAbbreviated(-value);
        }
        // Values from 1000 up are abbreviated. Abbreviation is only reached through formatString
        // for values from 10000 up, unless f_mode is false.
        if (value < 1000) {
            return Long.toString(value); //deal with easy case
        }

        java.util.Map.Entry<Long, String> e = SUFFIXES.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // For example, 15060 divided by 100 gives 150, which prints as 15k, and 1500 gives 15,
        // which prints as 1.5k. A decimal is shown only when the scaled value is below 100 and not
        // a whole ten, so 2000 gives 2k.
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }
}
