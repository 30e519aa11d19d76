// Stand-in for Appodeal's string helpers (Appodeal internals, not served here).
package com.appodeal.ads;

public final class h3_2 {

    private h3_2() {
    }

    // The name with its first letter in upper case, as shown in log lines.
    public static String f(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
