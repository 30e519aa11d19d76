// Stand-in for myTarget's banner view (myTarget SDK not served here): never fills.
package com.my.target.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.my.target.m8_2;
import com.my.target.v4_2;

public class MyTargetView extends FrameLayout {

    public m8_2 result;
    public String failure;

    public MyTargetView(Context context) {
        super(context);
    }

    // Takes the load's result: null with a reason when nothing was found.
    public static void b(MyTargetView view, v4_2.a_2 settings, m8_2 loaded, String reason) {
        view.result = loaded;
        view.failure = loaded == null ? reason : null;
    }
}
