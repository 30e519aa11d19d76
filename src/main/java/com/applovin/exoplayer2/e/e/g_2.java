/*
 * Bundles many unrelated one-method callbacks into one class whose instances differ only by the
 * final integer tag c, set once at construction. Methods that switch on c send the argument to a
 * tag-specific static helper, while the other overrides ignore the tag and always call the same
 * target. Callers pick behaviour by choosing a preset static instance, and must pass an argument
 * of the type the chosen branch casts to. Any tag not listed in a switch falls through to that
 * switch's default target.
 */
package com.applovin.exoplayer2.e.e;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.d0_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.e0_2;
import com.applovin.exoplayer2.f0_2;
import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.yandex.mobile.ads.impl.aw;
import com.yandex.mobile.ads.impl.ax;
import com.yandex.mobile.ads.impl.bv;
import com.yandex.mobile.ads.impl.c20;
import com.yandex.mobile.ads.impl.dx;
import com.yandex.mobile.ads.impl.ew;
import com.yandex.mobile.ads.impl.f30;
import com.yandex.mobile.ads.impl.ft;
import com.yandex.mobile.ads.impl.fv;
import com.yandex.mobile.ads.impl.gz;
import com.yandex.mobile.ads.impl.h00;
import com.yandex.mobile.ads.impl.h30;
import com.yandex.mobile.ads.impl.ho0;
import com.yandex.mobile.ads.impl.i10;
import com.yandex.mobile.ads.impl.it;
import com.yandex.mobile.ads.impl.j00;
import com.yandex.mobile.ads.impl.j10;
import com.yandex.mobile.ads.impl.jt;
import com.yandex.mobile.ads.impl.jv;
import com.yandex.mobile.ads.impl.ms1;
import com.yandex.mobile.ads.impl.np0;

import java.util.List;
import java.util.Map;

import app.graph.AppContextHolder;

public final class g_2 implements l_2, FeatureManager.Callback, Bundleable.Creator, Transformer, SuccessContinuation, np0, ms1, h00.a_2 {

    /**
     * Presets fix each tag for good, since c is final. Tags 14, 17, 20, 23 and 27 have no preset,
     * so their switch branches run only for instances built through the public constructor.
     */
    public static final g_2 d = new g_2(0);
    public static final g_2 e_3 = new g_2(1);
    public static final g_2 f = new g_2(2);
    public static final g_2 g = new g_2(3);
    public static final g_2 h = new g_2(4);
    public static final g_2 i = new g_2(5);
    public static final g_2 j = new g_2(6);
    public static final g_2 k = new g_2(7);
    public static final g_2 l = new g_2(8);
    public static final g_2 m = new g_2(9);
    public static final g_2 n = new g_2(10);
    public static final g_2 o = new g_2(11);
    public static final g_2 p = new g_2(12);
    public static final g_2 q = new g_2(13);
    public static final g_2 r = new g_2(15);
    public static final g_2 s = new g_2(16);
    public static final g_2 t = new g_2(18);
    public static final g_2 u = new g_2(19);
    public static final g_2 v = new g_2(21);
    public static final g_2 w = new g_2(22);
    public static final g_2 x = new g_2(24);
    public static final g_2 y = new g_2(25);
    public static final g_2 z = new g_2(26);
    public static final g_2 A = new g_2(28);
    public static final g_2 B = new g_2(29);
    // Selects which target the shared interface methods dispatch to.
    public final int c;

    /**
     * Any int is accepted without checks; a value no switch lists simply takes each switch's
     * default branch.
     */
    public g_2(int kind) {
        this.c = kind;
    }

    @Override
    public final void a(boolean z) {
        j00.b(z);
    }

    @Override
    public final boolean a(Object obj) {
        // Example: preset l (tag 8) casts the argument to Integer for ax.C, while r (tag 15) needs
        // a Double for f30.C. A wrong argument type fails with ClassCastException at the cast. Any
        // other tag, such as 0 or 9, takes the default and must be given an Integer.
        switch (c) {
            case 8:
                return ax.C((Integer) obj);
            case 10:
                return bv.h_2.k((String) obj);
            case 12:
                // The call to intValue() unboxes the argument, so a null argument throws
                // NullPointerException here, before dx.w is reached.
                return dx.w(((Integer) obj).intValue());
            case 13:
                return dx.A((String) obj);
            case 14:
                return ew.x(((Integer) obj).intValue());
            case 15:
                return f30.C((Double) obj);
            case 16:
                return f30.o0.r(((Integer) obj).intValue());
            case 17:
                return ft.v((String) obj);
            case 20:
                return h30.t((String) obj);
            case 22:
                return h30.n_2.d(((Integer) obj).intValue());
            case 24:
                return i10.e(((Integer) obj).intValue());
            case 27:
                return j10.u(((Integer) obj).intValue());
            default:
                return jt.k((Integer) obj);
        }
    }

    @Override
    public final boolean a(List list) {
        // Example: preset k (tag 7) goes to aw.V, while n (tag 10) is not a list case and falls to
        // jv.x. Tags 6 and 7 both reach aw, but through different methods.
        switch (c) {
            case 6:
                return aw.I(list);
            case 7:
                return aw.V(list);
            case 9:
                return ax.v(list);
            case 11:
                return c20.p(list);
            case 18:
                return fv.o(list);
            case 19:
                return gz.w(list);
            case 21:
                return h30.I(list);
            case 23:
                return ho0.b(list);
            case 25:
                return it.G(list);
            default:
                return jv.x(list);
        }
    }

    @Override
    public final void onCompleted(boolean z) {
        AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
        // Both conditions must hold; if the flag is false or the holder is disabled, no feature is
        // checked. Otherwise the crash, error and ANR checks run in that order, each passing its
        // own callback object.
        if (z && AppContextHolder.isEnabled()) {
            FeatureManager featureManager = FeatureManager.INSTANCE;
            FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, d0_2.h);
            FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, e0_2.h);
            FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, f0_2.i);
        }
    }


    @Override
    public final Object apply(Object obj) {

        // The tag is ignored, and the argument must be a CrashlyticsReport or the cast throws.
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
    }

    @Override
    public final Task then(Object obj) {

        // The tag is ignored; the argument must be a ConfigContainer, and the Task from the helper
        // is returned unchanged.
        return FirebaseRemoteConfig.e((ConfigContainer) obj);
    }

    @Override
    public final h_2[] a(Uri uri, Map map) {
        // Passes this instance as the first argument and leaves all handling of uri and map to
        // b0_2.a.
        return b0_2.a(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors_2() {

        // The result comes from d_2.i() whatever the tag is.
        return d_2.i();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Only tag 2 (preset f) builds a Rating. Every other tag, including every other preset,
        // reads an AdPlaybackState.AdGroup, so the bundle must hold data in the format the chosen
        // creator expects.
        switch (c) {
            case 2:
                return Rating.CREATOR.fromBundle(bundle);
            default:
                return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
        }
    }
}
