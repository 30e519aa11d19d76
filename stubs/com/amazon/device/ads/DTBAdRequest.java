// Stand-in for Amazon Publisher Services' bid request (APS SDK not served here): never fills.
package com.amazon.device.ads;

public class DTBAdRequest {

    public boolean finished;

    // The request's network step: there is no APS server, so it ends without a bid.
    public static void b(DTBAdRequest request) {
        request.finished = true;
    }
}
