// Stand-in for BidMachine's ad kinds (BidMachine not served here).
package io.bidmachine;

public enum AdsType {
    Banner,
    Interstitial,
    Rewarded,
    Native,
    RichMedia
}
