/*
 * Groups several unrelated callbacks behind one class: ten shared instances, numbered 0 to 9, each
 * carry a number in c, which only accept and the applovin bundle creator consult. The enable
 * callback builds and issues a settings request for the current app. The other methods each
 * forward to one library or package helper: a segment rule check, extractors, a variant popup, a
 * DRM or toggle consumer, and track selection overrides.
 */
package com.sylavio.emojiview;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.sylavio.emojiview.listener.EmojiVariantCreatorListener;
import com.sylavio.emojiview.listener.OnEmojiActions;
import com.sylavio.emojiview.variant.AXEmojiVariantPopup;
import com.applovin.exoplayer2.ax;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.m.o_2;
import com.facebook.GraphRequest;
import com.facebook.internal.e;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Consumer;

import java.util.Map;

import org.json.JSONException;

import app.graph.AppContextHolder;
import app.graph.HttpMethod;
import app.graph.LoggingBehavior;

public final class c_2 implements
        EmojiVariantCreatorListener,
        com.applovin.exoplayer2.g_2.a_2,
        l_2,
        com.appodeal.ads.segments.b_2,
        e.a_2,
        Consumer,
        Bundleable.Creator,
        events.Dispatcher.Handler {

    public static final c_2 d = new c_2(0);
    public static final c_2 e_3 = new c_2(1);
    public static final c_2 f = new c_2(2);
    public static final c_2 g = new c_2(3);
    public static final c_2 h = new c_2(4);
    public static final c_2 i = new c_2(5);
    public static final c_2 j = new c_2(6);
    public static final c_2 k = new c_2(7);
    public static final c_2 l = new c_2(8);
    public static final c_2 m = new c_2(9);

    // Selects which of the merged implementations this instance runs.
    public final int c;

    @Override
    public final void c(boolean enabled) {
        if (enabled) {
            LoggingBehavior behavior = LoggingBehavior.APP_EVENTS;
            try {
                // Keeps the JSONException handler reachable for the compiler.
                if (false) {
                    throw (JSONException) null;
                }
                cloudbridge.SettingsCallback callback = cloudbridge.SettingsCallback.INSTANCE;
                Object requestCompanion = GraphRequest.m;
                AppContextHolder holder = AppContextHolder.INSTANCE;
                // Appends "/cloudbridge_settings" to whatever path AppContextHolder reports, so
                // the request target follows the holder's current value.
                String graphPath = Intrinsics.stringPlus(AppContextHolder.getGraphApiPath(), "/cloudbridge_settings");
                HttpMethod method = HttpMethod.GET;
                // The null first and third arguments and the 32 are passed as they stand to the
                // GraphRequest constructor.
                GraphRequest graphRequest = new GraphRequest(null, graphPath, null, method, callback, 32);
                com.facebook.internal.n_2.e.c(behavior, "b1.d", " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                        graphRequest);
                graphRequest.d();
            } catch (JSONException exception) {
                com.facebook.internal.n_2.e.c(behavior, "b1.d", " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                        errors.ExceptionFormatter.format(exception));
            }
        }
    }

    public c_2(int kind) {
        c = kind;
    }

    @Override
    public final boolean a(com.appodeal.ads.segments.f rule, Object value) {
        // Unlike b_2, this instance checks only c_2.d, so a rule that only c_2.b would accept
        // fails here.
        return com.appodeal.ads.segments.c_2.d(rule, value);
    }

    @Override
    public final h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final void accept(Object obj) {
        switch (c) {
            case 8:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
            default:
                ((state.ToggleState) obj).setEnabled(true);
                return;
        }
    }

    @Override
    public final AXEmojiVariantPopup create(View view, OnEmojiActions onEmojiActions) {
        // The variant popup comes from AXEmojiManager.c, not a fixed popup class.
        return AXEmojiManager.c(view, onEmojiActions);
    }

    @Override
    public final h_2[] createExtractors_2() {
        return com.applovin.exoplayer2.e.i.e.b();
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        switch (c) {
            case 1:
                return ax.c(bundle);
            case 2:
                return ba_2.c_2.b(bundle);
            case 4:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            default:
                return o_2.b(bundle);
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return DefaultTrackSelector.SelectionOverride.CREATOR.fromBundle(bundle);
    }
}
