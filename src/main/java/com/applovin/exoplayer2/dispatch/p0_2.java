/*
 * Provides stateless singleton callbacks. The eleven static instances carry no fields, and each
 * method delegates to a fixed factory, creator or static helper, whichever instance is used.
 * Implementations cover extractor factories, bundle creators, HLS tracker creation, listener
 * dispatch, Firebase task continuations and a boolean hook. Nothing is stored between calls, so
 * every result depends only on the arguments and the delegated code.
 */
package com.applovin.exoplayer2.dispatch;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.m_2;
import com.facebook.internal.e;
import com.facebook.internal.i_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import chatcheck.GlobalChatCheckListener;

import java.util.Map;

import app.graph.AppContextHolder;

public final class p0_2 implements com.applovin.exoplayer2.l.p_2.b_2,
        g_2.a_2, l_2, e.a_2, Bundleable.Creator,
        ExtractorsFactory, ProgressiveMediaExtractor.Factory, HlsPlaylistTracker.Factory,
        Continuation, Listener, SuccessContinuation,
        GlobalChatCheckListener.Callback {
    /**
     * These instances behave identically, because the class has no fields and no constructor
     * arguments. Which one is passed changes nothing inside this class.
     */
    public static final p0_2 c = new p0_2();
    public static final p0_2 d = new p0_2();
    public static final p0_2 e_3 = new p0_2();
    public static final p0_2 f = new p0_2();
    public static final p0_2 g = new p0_2();
    public static final p0_2 h = new p0_2();
    public static final p0_2 i = new p0_2();
    public static final p0_2 j = new p0_2();
    public static final p0_2 k = new p0_2();
    public static final p0_2 l = new p0_2();
    public static final p0_2 m = new p0_2();


    /**
     * Takes the argument and discards it, acting as a no-op listener.
     */
    @Override
    public final void accept(Object obj) {
    }

    @Override
    public final g_2 fromBundle_2(Bundle bundle) {
        // Delegates bundle decoding to the creator held in ab_2.e.
        return ab_2.e.b(bundle);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return StarRating.CREATOR.fromBundle(bundle);
    }

    @Override
    public final void invoke(Object receiver, m_2 newly) {
        // Passes the receiver, cast to b_2, and the accompanying m_2 straight through to a_2.i0.
        a_2.i0((b_2) receiver, newly);
    }

    @Override
    public final h_2[] a(Uri uri, Map map) {
        // Passes this instance as the factory argument, together with the URI and map.
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors_2() {
        return com.applovin.exoplayer2.e.f.d_2.e();
    }

    @Override
    public final void c(boolean enabled) {
        AppContextHolder holder = AppContextHolder.INSTANCE;
        // Only the true branch acts: it adds a fresh appevents p_2 entry to i_2's static
        // collection e_3 and then calls i_2.c(). A false argument changes nothing.
        if (enabled) {
            i_2 instance = i_2.a;
            com.facebook.appevents.p_2 entry = new com.facebook.appevents.p_2();
            i_2.e_3.add(entry);
            i_2.c();
        }
    }

    @Override
    public final Task then(Object configFetchHandlerFetchResponse) {
        // The continuation input must be a FetchResponse, or the cast throws ClassCastException.
        return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) configFetchHandlerFetchResponse);
    }

    @Override
    public final void onValue(Object obj) {
        // The delivered value must be a String.
        FirestoreClient.l((String) obj);
    }

    @Override
    public final Object then(Task task) {
        return FirestoreClient.b(task);
    }

    @Override
    public final Extractor[] createExtractors() {
        // Returns whatever the fragmented MP4 factory builds; this class adds no extractors of its
        // own.
        return FragmentedMp4Extractor.FACTORY.createExtractors();
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Uses the ExtractorsFactory default. In ExoPlayer that default ignores the URI and
        // headers and calls the no-argument createExtractors above.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Builds a new adapter on each call, bound to the given player id.
        return new MediaParserExtractorAdapter(playerId);
    }

    @Override
    public final HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory,
                                                 LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory) {
        // Creates a new tracker on each call from the three supplied collaborators.
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
    }
}
