/*
 * Groups several unrelated callbacks behind one class: eleven shared instances, numbered 0 to 10,
 * each carry a number in c. Only the extractor and bundle creator methods switch on c, and the
 * rest behave alike for every instance. The remaining methods each forward to one helper: a
 * segment rule check, a feature switch toggle, a state reset, a variant popup factory and a
 * release hook.
 */
package com.sylavio.emojiview;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sylavio.emojiview.listener.EmojiVariantCreatorListener;
import com.sylavio.emojiview.listener.OnEmojiActions;
import com.sylavio.emojiview.variant.AXEmojiVariantPopup;
import com.sylavio.emojiview.variant.AXTouchEmojiVariantPopup;
import com.applovin.exoplayer2.aq;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.d.h0_2;
import com.applovin.exoplayer2.d.h_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.facebook.internal.e;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.nio.charset.Charset;
import java.util.Map;

import text.Charsets;

public final class b_2 implements
        EmojiVariantCreatorListener,
        com.applovin.exoplayer2.g_2.a_2,
        h_2.a_2,
        l_2,
        com.appodeal.ads.segments.b_2,
        e.a_2,
        ExtractorsFactory,
        Bundleable.Creator,
        events.Dispatcher.Handler {

    public static final b_2 d = new b_2(0);
    public static final b_2 e = new b_2(1);
    public static final b_2 f = new b_2(2);
    public static final b_2 g = new b_2(3);
    public static final b_2 h = new b_2(4);
    public static final b_2 i = new b_2(5);
    public static final b_2 j = new b_2(6);
    public static final b_2 k = new b_2(7);
    public static final b_2 l = new b_2(8);
    public static final b_2 m = new b_2(9);
    public static final b_2 n = new b_2(10);

    // Selects which of the merged implementations this instance runs.
    public final int c;

    @Override
    public final boolean a(com.appodeal.ads.segments.f rule, Object value) {
        return com.appodeal.ads.segments.c_2.b(rule, value) || com.appodeal.ads.segments.c_2.d(rule, value);
    }

    @Override
    public final void c(boolean enabled) {
        if (enabled) {
            features.FeatureSwitch instance = features.FeatureSwitch.INSTANCE;
            features.FeatureSwitch.enabled.set(true);
            features.FeatureSwitch.start();
        }
    }

    public b_2(int kind) {
        c = kind;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final void accept(Object obj) {
        state.ResettableState resettable = (state.ResettableState) obj;
        Charset charset = Charsets.DEFAULT;
        resettable.reset();
    }

    @Override
    public final AXEmojiVariantPopup create(View view, OnEmojiActions onEmojiActions) {
        return new AXTouchEmojiVariantPopup(view, onEmojiActions);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors_2() {
        return com.applovin.exoplayer2.e.i.c_2.b();
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (c) {
            case 8:
                return AmrExtractor.FACTORY.createExtractors();
            default:
                return WavExtractor.FACTORY.createExtractors();
        }
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (c) {
            case 8:
                return createExtractors();
            default:
                return createExtractors();
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        switch (c) {
            case 1:
                return aq.b(bundle);
            case 2:
                return ba_2.a_2.b(bundle);
            default:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
    }

    @Override
    public final void release() {
        h0_2.a();
    }
}
