/*
 * Groups many unrelated single-method callbacks behind one class, so one object can serve as a
 * segment rule check, extractor factory, bundle creator, emoji input handler, log sink and list or
 * value predicate. Each shared instance carries a number in c. Methods that serve several roles
 * switch on c to pick their helper, and the rest ignore it. A caller picks a behavior by picking
 * the instance, so the instance's c must match a case the called method expects. Only the segment
 * rule check has logic of its own; every other method forwards to a helper.
 */
package com.sylavio.emojiview;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sylavio.emojiview.emoji.Emoji;
import com.sylavio.emojiview.listener.EditTextInputListener;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.o_2;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.u2_2;
import com.criteo.publisher.s_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.firestore.core.CompositeFilter;
import com.google.firebase.firestore.core.FieldFilter;
import com.google.firebase.firestore.util.Function;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.yandex.mobile.ads.impl.aw;
import com.yandex.mobile.ads.impl.ax;
import com.yandex.mobile.ads.impl.bv;
import com.yandex.mobile.ads.impl.c20;
import com.yandex.mobile.ads.impl.dx;
import com.yandex.mobile.ads.impl.ef0;
import com.yandex.mobile.ads.impl.ew;
import com.yandex.mobile.ads.impl.f30;
import com.yandex.mobile.ads.impl.ft;
import com.yandex.mobile.ads.impl.fv;
import com.yandex.mobile.ads.impl.fz1;
import com.yandex.mobile.ads.impl.g40;
import com.yandex.mobile.ads.impl.gz;
import com.yandex.mobile.ads.impl.h10;
import com.yandex.mobile.ads.impl.h30;
import com.yandex.mobile.ads.impl.hr0;
import com.yandex.mobile.ads.impl.ms1;
import com.yandex.mobile.ads.impl.np0;

import java.util.List;
import java.util.Map;

public final class a_2 implements
        EditTextInputListener,
        l_2,
        com.applovin.exoplayer2.g_2.a_2,
        LogListener,
        com.appodeal.ads.segments.b_2,
        s_2.a_2,
        ListenerSet.Event,
        Bundleable.Creator,
        ListenerSet.IterationFinishedEvent,
        ExtractorsFactory,
        Function,
        ef0,
        np0,
        ms1 {

    /**
     * Shared instances, each built with the number that becomes c. The numbers run from 0 to 26
     * but skip 19, so from w onward each field's number is one higher than its position in the
     * list.
     */
    public static final a_2 d = new a_2(0);
    public static final a_2 e = new a_2(1);
    public static final a_2 f = new a_2(2);
    public static final a_2 g = new a_2(3);
    public static final a_2 h = new a_2(4);
    public static final a_2 i = new a_2(5);
    public static final a_2 j = new a_2(6);
    public static final a_2 k = new a_2(7);
    public static final a_2 l = new a_2(8);
    public static final a_2 m = new a_2(9);
    public static final a_2 n = new a_2(10);
    public static final a_2 o = new a_2(11);
    public static final a_2 p = new a_2(12);
    public static final a_2 q = new a_2(13);
    public static final a_2 r = new a_2(14);
    public static final a_2 s = new a_2(15);
    public static final a_2 t = new a_2(16);
    public static final a_2 u = new a_2(17);
    public static final a_2 v = new a_2(18);
    public static final a_2 w = new a_2(20);
    public static final a_2 x = new a_2(21);
    public static final a_2 y = new a_2(22);
    public static final a_2 z = new a_2(23);
    public static final a_2 A = new a_2(24);
    public static final a_2 B = new a_2(25);
    public static final a_2 C = new a_2(26);

    // Selects which of the merged implementations this instance runs.
    public final int c;

    /**
     * Matches a value against a segment rule by the operator code that u2_2.a derives from rule.d.
     * Code 1 is a case-insensitive substring test, 2 checks String membership in rule.c, 4 checks
     * Integer membership, and 7 reads rule.c as a string of flag characters indexed by the value.
     * Any other code gives false. Value and rule.c must have the types each branch casts to, or
     * the cast throws.
     */
    @Override
    public final boolean a(com.appodeal.ads.segments.f rule, Object value) {
        int operator = u2_2.a(rule.d);
        boolean matched = true;
        boolean result = false;
        if (operator != 1) {
            // Finding a match breaks out of this labeled block, skipping the assignment that
            // clears matched, so matched stays true only when some option equals the value.
            found: {
                if (operator == 2) {
                    String[] options = (String[]) rule.c;
                    String text = (String) value;
                    for (String option : options) {
                        // Uses text.equals, so a null option does not throw, but a null value
                        // does.
                        if (text.equals(option)) {
                            break found;
                        }
                    }
                    matched = false;
                } else if (operator == 4) {
                    Integer[] options = (Integer[]) rule.c;
                    Integer number = (Integer) value;
                    for (Integer option : options) {
                        // Compares with option.equals, so a null entry in the options array
                        // throws, while a null value simply fails to match.
                        if (option.equals(number)) {
                            break found;
                        }
                    }
                    matched = false;
                } else {
                    // Unknown operators leave result at its initial false and return at once.
                    if (operator != 7) {
                        return result;
                    }
                    String flags = (String) rule.c;
                    int intValue = (Integer) value;
                    // The bounds checks run before charAt, so an out-of-range index fails the rule
                    // instead of throwing. With flags "0110", value 2 reads '1' and matches, value
                    // 0 reads '0' and fails, and value 4 fails because the length is 4.
                    if (intValue < 0 || flags.length() <= intValue || flags.charAt(intValue) != '1') {
                        matched = false;
                    }
                }
            }
            result = matched;
        } else {
            // Both sides are lowercased with the default locale before the containment test, so
            // "Hello World" matches a rule of "WORLD".
            result = ((String) value).toLowerCase().contains(((String) rule.c).toLowerCase());
        }
        return result;
    }

    public a_2(int kind) {
        c = kind;
    }

    @Override
    public final fz1.a_2 a(ViewGroup parent, ef0.Binder binder, ef0.Callback callback) {
        return new hr0(parent, binder, callback);
    }

    @Override
    public final Object a_6() {
        return new com.criteo.publisher.i0.b_2();
    }

    /**
     * Picks a per-value predicate by c. Each case casts obj to the type its helper takes, Double
     * for 15, String for 19 and 23, and Integer otherwise. Every c without its own case, such as
     * 25, falls to the default, which unboxes obj as an Integer.
     */
    @Override
    public final boolean a(Object obj) {
        switch (c) {
            case 15:
                return ax.B((Double) obj);
            case 18:
                return c20.y(((Integer) obj).intValue());
            case 19:
                return dx.z((String) obj);
            case 20:
                return dx.n(((Integer) obj).intValue());
            case 23:
                return f30.G((String) obj);
            case 26:
                return g40.d(((Integer) obj).intValue());
            case 27:
                return gz.i(((Integer) obj).intValue());
            case 28:
                return h10.h(((Integer) obj).intValue());
            default:
                return h30.n(((Integer) obj).intValue());
        }
    }

    /**
     * Picks a list predicate by c, and every c not listed falls through to fv.v.
     */
    @Override
    public final boolean a(List list) {
        switch (c) {
            case 14:
                return aw.T(list);
            case 16:
                return ax.E(list);
            case 17:
                return bv.k(list);
            case 21:
                return ew.m(list);
            case 22:
                return f30.q(list);
            case 24:
                return ft.t(list);
            default:
                return fv.v(list);
        }
    }

    @Override
    public final h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final Object apply(Object obj) {
        return CompositeFilter.a((FieldFilter) obj);
    }

    @Override
    public final h_2[] createExtractors_2() {
        return w_2.b();
    }

    @Override
    public final Extractor[] createExtractors() {
        // Returns FLAC extractors whatever c is.
        return FlacExtractor.FACTORY.createExtractors();
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        switch (c) {
            case 2:
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
            default:
                return o_2.b(bundle);
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (c) {
            case 8:
                return PercentageRating.CREATOR.fromBundle(bundle);
            default:
                return AudioAttributes.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public final void input(EditText editText, Emoji emoji) {
        AXEmojiManager.d(editText, emoji);
    }

    @Override
    public final void invoke(Object obj) {
        // Player.Listener has no seek-processed event in this ExoPlayer; the player reports seeks itself.
    }

    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        // The collector's own iteration-finished event does nothing.
    }

    @Override
    public final void onLog(IronSourceLogger.IronSourceTag ironSourceTag, String message, int logLevel) {
        IronSourceNetwork.b(ironSourceTag, message, logLevel);
    }
}
