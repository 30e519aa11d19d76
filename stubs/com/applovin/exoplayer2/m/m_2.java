// Stand-in for AppLovin's bundled player's video frame release helper (AppLovin SDK internals, not served
// here): it follows the default display, whose refresh rate paces frames.
package com.applovin.exoplayer2.m;

import android.view.Display;

public final class m_2 {

    public Display defaultDisplay;

    // Keeps the display now in use.
    public static void a(m_2 helper, Display display) {
        helper.defaultDisplay = display;
    }

    // Watches the displays.
    public interface b_2 {

        // Hears which display is the default one.
        interface a_2 {

            void onDefaultDisplayChanged(Display display);
        }
    }
}
