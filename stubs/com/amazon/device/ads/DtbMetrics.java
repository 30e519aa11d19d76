// Stand-in for Amazon Publisher Services' metrics (APS SDK not served here).
package com.amazon.device.ads;

public class DtbMetrics {

    // Sends collected metrics: there is no metrics server, so nothing is sent.
    public static class Submitter {

        public static void a(Submitter submitter) {
        }
    }
}
