/*
 * Wraps one of nine fixed calls in a Runnable so it can run later: a constructor stores a selector
 * and two untyped arguments, and run() casts them to the types its branch expects and makes that
 * one call. An instance holds no other state, so running it again repeats the same call.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.os.Bundle;

import com.applovin.exoplayer2.b.g_2;
import com.applovin.exoplayer2.c.e;
import com.facebook.appevents.o_2;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.local.LocalStore;
import com.yandex.mobile.ads.impl.nm;
import com.yandex.mobile.ads.impl.yk0;
import com.yandex.mobile.ads.impl.zx1;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Set;

import app.graph.AppContextHolder;

// c selects the task to run; d and e are its arguments.
public final class c0_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * first always goes to d and second to e; if they don't match the casts of the chosen branch,
     * run() throws ClassCastException, not the constructor.
     */
    public c0_2(Object first, Object second, int type) {
        this.c = type;
        this.d = first;
        this.e = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                DTBAdView.a((DTBAdView)this.d, (String)this.e);
                return;
            case 1:
                g_2.a_2.b((g_2.a_2)this.d, (e)this.e);
                return;
            case 2:
                String eventName = (String)this.e;
                Bundle parameters = (Bundle)this.d;
                // These throw on a null name or bundle before the app context is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventName, "$eventName");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "$parameters");
                AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
                Context context = AppContextHolder.getContext();
                new o_2(context, null).a(eventName, parameters);
                return;
            case 3:
                ((AudioRendererEventListener.EventDispatcher)this.d).disabled((DecoderCounters)this.e);
                return;
            case 4:
                ((DrmSessionEventListener)this.e).onDrmKeysRestored(((DrmSessionEventListener.EventDispatcher)this.d).windowIndex, ((DrmSessionEventListener.EventDispatcher)this.d).mediaPeriodId);
                return;
            case 5:
                ((NetworkTypeObserver.Listener)this.e).onNetworkTypeChanged(((NetworkTypeObserver)this.d).getNetworkType());
                return;
            case 6:
                LocalStore.b((LocalStore)this.d, (BundleMetadata)this.e);
                return;
            case 7:
                yk0.s((Set)this.d, (VideoAd)this.e);
                return;
            // Any selector other than 0 to 7 leaves the switch and makes the call below.
            default:
        }
        zx1.a_2.a((zx1.a_2)this.d, (nm)this.e);
    }

    /**
     * Fixes selector 2 and puts the name in e and the bundle in d, the order case 2 casts them;
     * through the general constructor the bundle must be passed first.
     */
    public c0_2(String eventName, Bundle parameters) {
        this.c = 2;
        this.e = eventName;
        this.d = parameters;
    }
}
