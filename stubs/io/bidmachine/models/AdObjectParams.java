// Stand-in for BidMachine's ad object parameters (BidMachine not served here).
package io.bidmachine.models;

public class AdObjectParams {
}
