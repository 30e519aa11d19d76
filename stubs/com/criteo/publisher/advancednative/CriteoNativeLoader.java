// Stand-in for Criteo's native ad loader (Criteo SDK not served here): never fills.
package com.criteo.publisher.advancednative;

public class CriteoNativeLoader {

    // The loader's main-thread step after a bid: there is no bid here, so nothing follows.
    public static void b(CriteoNativeLoader loader) {
    }
}
