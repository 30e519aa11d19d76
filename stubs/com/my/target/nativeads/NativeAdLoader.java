// Stand-in for myTarget's native ad loader (myTarget SDK not served here): never fills.
package com.my.target.nativeads;

import com.my.target.j;
import com.my.target.x5_2;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader {

    public OnLoad onLoad;

    // Takes the load's result: nothing was found, so the listener gets an empty list.
    public static void a(NativeAdLoader loader, j request, x5_2 result, String reason) {
        if (loader.onLoad != null) {
            loader.onLoad.onLoad(new ArrayList<>());
        }
    }

    public interface OnLoad {

        void onLoad(List ads);
    }
}
