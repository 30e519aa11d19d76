// Stand-in for the Zoomy pinch-to-zoom library (not served here): zooms a view while pinched, springs back on release.
package com.ablanco.zoomy;

import android.view.View;

public interface LongPressListener {
    void onLongPress(View v);
}
