// Stand-in for Appodeal's reported-problem exception (Appodeal SDK internals, not served here).
package com.appodeal.ads.utils.exception_handler;

public class a_2 extends Exception {

    public a_2(String message) {
        super(message);
    }
}
