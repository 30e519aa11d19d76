// Stand-in for Adjust's attribution record (Adjust SDK not served here).
package com.adjust.sdk;

/**
 * Real Adjust records also carry tracker and click-label fields.
 */
public class AdjustAttribution {

    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
}
