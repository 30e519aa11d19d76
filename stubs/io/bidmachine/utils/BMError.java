// Stand-in for BidMachine's error (BidMachine not served here).
package io.bidmachine.utils;

public class BMError {

    public static final int NO_FILL = 103;
    public static final int INCORRECT_AD_UNIT = 110;

    private final int code;
    private final String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static BMError noFill() {
        return new BMError(NO_FILL, "No fill");
    }

    public static BMError incorrectAdUnit() {
        return new BMError(INCORRECT_AD_UNIT, "Incorrect ad unit");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
