// Stand-in for Appodeal's device information (Appodeal SDK internals, not served here).
package com.appodeal.ads.modules.common.internal.data;

public interface DeviceData {

    // Whether the device has a network connection now.
    boolean isConnected();
}
