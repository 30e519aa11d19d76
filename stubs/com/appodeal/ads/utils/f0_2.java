// Stand-in for Appodeal's show-timeout watcher (Appodeal internals, not served here): the pending timeout of each ad type.
package com.appodeal.ads.utils;

import android.os.Handler;
import android.util.Pair;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

import java.util.EnumMap;

public final class f0_2 {

    /** Each ad type's pending timeout: the handler it is posted on and the runnable. */
    public static final EnumMap<AdType, Pair<Handler, Runnable>> a = new EnumMap<>(AdType.class);

    private f0_2() {
    }
}
