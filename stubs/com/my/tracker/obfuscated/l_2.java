// Stand-in for a myTracker SDK internal (not served here): orders Wi-Fi scan results.
package com.my.tracker.obfuscated;

import android.net.wifi.ScanResult;

public class l_2 {

    // Strongest signal first.
    public static int b(ScanResult first, ScanResult second) {
        return Integer.compare(second.level, first.level);
    }
}
