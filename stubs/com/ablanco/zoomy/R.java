// Stand-in for the Zoomy pinch-to-zoom library (not served here): zooms a view while pinched, springs back on release.
package com.ablanco.zoomy;

/** The library's resources are merged into the app's, as with every library R here. */
public final class R {
    public static class string extends com.evrovan.nnkphbs.patriots.R.string {
    }
}
