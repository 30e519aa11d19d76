// Stand-in for the Zoomy pinch-to-zoom library (not served here): zooms a view while pinched, springs back on release.
package com.ablanco.zoomy;

/** How zooming behaves for the views registered after it is set as the default. */
public class ZoomyConfig {
    boolean immersiveModeEnabled = true;

    public void setImmersiveModeEnabled(boolean immersiveModeEnabled) {
        this.immersiveModeEnabled = immersiveModeEnabled;
    }
}
