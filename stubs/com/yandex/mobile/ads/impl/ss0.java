// Stand-in for Yandex Mobile Ads' ad request pipeline (Yandex Mobile Ads internals, not served here): there is no Yandex server, so a request ends without an ad.
package com.yandex.mobile.ads.impl;

public class ss0 {

    /** Told how a request ended. */
    public interface b_2 {
        void a(String error);
    }

    public static class c_2 {
    }

    public static class a_2 {

        // Runs the request: no server, so its listener hears that no ad was found.
        public static void b(a_2 step, ss0 request, b_2 listener, c_2 parameters) {
            listener.a("No ad");
        }
    }
}
