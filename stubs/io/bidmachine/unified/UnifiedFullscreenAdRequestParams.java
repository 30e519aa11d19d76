// Stand-in for BidMachine's request parameters of a full-screen ad (BidMachine not served here).
package io.bidmachine.unified;

public class UnifiedFullscreenAdRequestParams {
}
