// Stand-in for BidMachine's rich media request (BidMachine not served here).
package io.bidmachine.richmedia;

public class RichMediaRequest {
}
