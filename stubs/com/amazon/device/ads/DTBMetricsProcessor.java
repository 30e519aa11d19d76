// Stand-in for Amazon Publisher Services' metrics processor (APS SDK not served here): there is no metrics server, so metrics are dropped.
package com.amazon.device.ads;

import java.util.List;

public class DTBMetricsProcessor {

    public static void a(DTBMetricsProcessor processor) {
    }

    public static void b(DTBMetricsProcessor processor, List metrics) {
    }
}
