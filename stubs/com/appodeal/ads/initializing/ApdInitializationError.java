// Stand-in for Appodeal's initialization error (Appodeal SDK not served here).
package com.appodeal.ads.initializing;

public class ApdInitializationError extends Exception {

    public ApdInitializationError(String message) {
        super(message);
    }
}
