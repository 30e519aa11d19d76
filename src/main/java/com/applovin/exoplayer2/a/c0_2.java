/*
 * Bundles a target object, one extra value and an integer kind into a single callback object that
 * implements several unrelated listener interfaces, so one instance can stand in for whichever
 * callback the receiving code expects. Each interface method casts d and e to the types it needs
 * and forwards them, with any argument it receives, to a call elsewhere. Only accept and invoke
 * read the kind; the other methods ignore it. An instance must therefore be built with d and e of
 * the types that match the interface it will be called through, or the casts throw
 * ClassCastException.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.model.mutation.MutationBatchResult;
import com.google.firebase.firestore.util.Supplier;
import com.evrovan.nnkphbs.patriots.R;
import com.yandex.mobile.ads.impl.t3_2;
import com.yandex.mobile.ads.impl.v3_2;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.io.File;
import java.util.Objects;

import app.comments.PhotoLoadCallback;
import app.comments.PostBinder;

import app.imageloader.ActivityHelper;

import y6.d1_2;
import y6.m_2;

public final class c0_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event, Supplier, ActivityHelper.ImageLoadCallback, t3_2.a_2, i7.d_2.a_2 {
    // Selects which forwarded call a shared callback method performs.
    public final int c;
    /**
     * Receiver or first argument of the forwarded call; its runtime type must match the method
     * that will be called.
     */
    public final Object d;
    /**
     * Second value, passed on unchanged to the forwarded call.
     */
    public final Object e;

    @Override
    public final void a() {
        v3_2.a((v3_2) this.d, (VideoAd) this.e);
    }

    @Override
    public final void accept(final Object obj) {
        // Kind 5 forwards to m_2.d and kind 6 to d1_2.d, both with e as a File; any other kind
        // falls through to the h7 call, so kind 4, for example, casts d to h7.b_2.b_3.
        switch (this.c) {
            case 5:
                m_2.d((m_2) this.d, (File) this.e, (f7.f) obj);
                return;
            case 6:
                d1_2.d((d1_2) this.d, (File) this.e, (f7.f) obj);
                return;
            default:
                h7.b_2.b_3.a((h7.b_2.b_3) this.d, (h7.n_2) this.e, (f7.i_2) obj);
                return;
        }
    }

    @Override
    public final Object get() {
        return LocalStore.n((LocalStore) this.d, (MutationBatchResult) this.e);
    }

    @Override
    public final void invoke(final Object obj) {
        // Only kind 0 reaches a_2.V; every other kind treats the argument as an AnalyticsListener
        // and reports d as the event time and e as the new available commands.
        switch (this.c) {
            case 0:
                a_2.V((b_2.a_2) this.d, (ac) this.e, (b_2) obj);
                return;
            default:
                ((AnalyticsListener) obj).onAvailableCommandsChanged((AnalyticsListener.EventTime) this.d, (Player.Commands) this.e);
                return;
        }
    }

    /**
     * Arguments arrive as target, argument, kind but are stored in d, e and c.
     */
    public c0_2(final Object target, final Object argument, final int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void loadImage(final RequestManager requestManager) {
        final PostBinder postBinder = (PostBinder) this.d;
        final String url = (String) this.e;
        // Throws NullPointerException before any request is built if the binder is null.
        Objects.requireNonNull(postBinder);
        ((RequestBuilder) ((RequestBuilder) requestManager.load(url).placeholder(R.drawable.ic_loading_big)).dontAnimate()).listener(new PhotoLoadCallback(postBinder)).into(postBinder.mediaImage);
    }
}
