// Stand-in for the IAB library's parsed VAST ad (explorestack iab not served here).
package com.explorestack.iab.vast;

public class VastAd {

    public final String xml;

    public VastAd(String xml) {
        this.xml = xml;
    }
}
