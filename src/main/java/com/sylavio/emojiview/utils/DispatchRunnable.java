/*
 * Packs an integer selector and two untyped arguments into one Runnable, so a single class can
 * carry many different deferred calls. When run executes, it switches on the selector, casts both
 * arguments to the types that branch expects and makes one call. Kind 0 reaches the popup helper
 * after the switch. Kinds 1 to 9 each return from their own branch, and any other value takes the
 * default branch. A mismatched kind and argument pair fails only when run executes, with a
 * ClassCastException.
 */
package com.sylavio.emojiview.utils;

import android.graphics.Point;
import android.os.Handler;
import android.util.Pair;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

import com.android.installreferrer.api.ReferrerDetails;
import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.h3_2;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.f0_2;
import com.facebook.appevents.d_2;
import com.facebook.appevents.e;
import com.facebook.appevents.j;
import com.facebook.appevents.o_2;
import com.facebook.appevents.q_2;
import com.facebook.appevents.v_2;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.my.target.y8_2;
import com.yandex.mobile.ads.impl.p2_2;
import com.yandex.mobile.ads.impl.t2_2;
import com.yandex.mobile.ads.impl.yk0;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import io.sentry.android.core.h_2;

import java.util.EnumMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import sentrysupport.SentrySource;

/**
 * Runs one of several deferred actions, selected by {@code kind}, on its two arguments.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch in run; nothing checks its range, so unknown values fall to the default
     * branch.
     */
    public final int kind;
    /**
     * Untyped until run casts it for the chosen kind, as is second.
     */
    public final Object first;
    public final Object second;

    /**
     * The constructor takes the arguments before the selector, unlike the field order, and stores
     * all three unchecked.
     */
    public DispatchRunnable(Object object, Object object2, int n) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // Any kind not matched below lands here: the first argument's field is overwritten
                // with what its own method returns for the second argument.
                h_2 target = (h_2)this.first;
                target.f_3 = target.a((SentrySource)this.second);
                return;
            }
            case 9: {
                com.yandex.mobile.ads.rewarded.a_2.f((com.yandex.mobile.ads.rewarded.a_2)this.first, (Reward)this.second);
                return;
            }
            case 8: {
                yk0.m((Set)this.first, (VideoAd)this.second);
                return;
            }
            case 7: {
                p2_2.b((p2_2)this.first, (t2_2)this.second);
                return;
            }
            case 6: {
                com.my.tracker.obfuscated.q_2.c((com.my.tracker.obfuscated.q_2)this.first, (ReferrerDetails)this.second);
                return;
            }
            case 5: {
                y8_2.a((y8_2)this.first, (String)this.second);
                return;
            }
            case 4: {
                FirestoreClient.m((FirestoreClient)this.first, (EventListener)this.second);
                return;
            }
            // Here the dispatcher is first and the listener is second; both values passed to the
            // listener are read from the dispatcher.
            case 3: {
                ((DrmSessionEventListener)this.second).onDrmKeysLoaded(((DrmSessionEventListener.EventDispatcher)this.first).windowIndex, ((DrmSessionEventListener.EventDispatcher)this.first).mediaPeriodId);
                return;
            }
            case 2: {
                int n;
                com.facebook.appevents.a_2 accessTokenAppId = (com.facebook.appevents.a_2)this.first;
                d_2 appEvent = (d_2)this.second;
                j queue = j.a;
                // Either null argument throws here, before any lock is taken.
                Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                Intrinsics.checkNotNullParameter(appEvent, "$appEvent");
                e store = j.b;
                // The new event is added only if the store already holds a state for this id;
                // otherwise it is silently dropped.
                synchronized (store) {
                    v_2 eventState = store.a(accessTokenAppId);
                    if (eventState != null) {
                        eventState.a(appEvent);
                    }
                }
                o_2.c.b();
                e allStores = j.b;
                // The whole store stays locked while each state is locked in turn to read its
                // queue size.
                synchronized (allStores) {
                    n = 0;
                    for (v_2 eventState : allStores.a.values()) {
                        synchronized (eventState) {
                            n += eventState.c.size();
                        }
                    }
                }
                // With 101 pending events this takes the threshold path; exactly 100 falls through
                // to scheduling.
                if (n > 100) {
                    j.a(q_2.EVENT_THRESHOLD);
                    return;
                }
                // A non-null j.d marks a task already scheduled, so repeated events within the 15
                // seconds add no second task.
                if (j.d != null) return;
                j.d = j.c.schedule(j.e_3, 15L, TimeUnit.SECONDS);
                return;
            }
            case 1: {
                AdType adType = (AdType)this.first;
                AdNetwork adNetwork = (AdNetwork)this.second;
                EnumMap<AdType, Pair<Handler, Runnable>> enumMap = f0_2.a;
                String networkName = adNetwork.getName();
                // The message joins the transformed network name and the ad type's display name.
                Log.log(new com.appodeal.ads.utils.exception_handler.a_2(String.format("%s %s was not shown", h3_2.f(networkName), adType.getDisplayName())));
                // Removing the entry drops the handler and runnable pair stored for this ad type.
                f0_2.a.remove(adType);
                return;
            }
            // Kind 0 has no body, so it leaves the switch and reaches the call below.
            case 0:
        }
        Utils.a((PopupWindow)this.first, (Point)this.second);
    }
}
