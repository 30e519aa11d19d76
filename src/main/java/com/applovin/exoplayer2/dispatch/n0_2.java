/*
 * Bundles two captured objects and an int selector into one callback object that can serve several
 * unrelated interfaces: player listener events, file-load completion, Glide image loads, Firebase
 * token requests and tracking events. Each interface method casts d and e to the types it expects
 * and passes them, with its own argument, to a static helper or a listener method. Only loadImage
 * and invoke read c to pick a branch. The other methods use d and e the same way for every
 * selector, so the caller must store objects of the right types for the method that will actually
 * be called.
 */
package com.applovin.exoplayer2.dispatch;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.database.connection.ConnectionTokenProvider;
import com.google.firebase.database.core.Context;
import com.google.firebase.database.core.TokenProvider;
import com.evrovan.media.odomamedia.ui.FullscreenImageFragment;
import com.evrovan.nnkphbs.patriots.R;
import com.yandex.mobile.ads.impl.gi0;
import com.yandex.mobile.ads.impl.ii0;
import com.yandex.mobile.ads.impl.zf1;

import fileloader.FileLoader;
import filesync.FileSync;
import filesync.Master;

import java.io.File;
import java.util.concurrent.ScheduledExecutorService;

import app.chat2.GroupListAdapter;
import app.callbacks.ProfileGridAdapter;

import app.imageloader.ActivityHelper;

public final class n0_2 implements com.applovin.exoplayer2.l.p_2.a_2,
        FileLoader.Callback, ListenerSet.Event, ConnectionTokenProvider,
        ActivityHelper.ImageLoadCallback, ii0.a_2 {
    // Selects which of the captured calls this instance forwards to.
    public final int c;

    /**
     * First captured object. Its expected type depends on which interface method is called and,
     * for loadImage and invoke, on c.
     */
    public final Object d;

    public final Object e;

    @Override
    public final void onFileLoaded(File file) {
        // Throws ClassCastException unless d is a FileSync.Slave and e a Master.
        FileSync.Slave slave = (FileSync.Slave) d;
        Master master = (Master) e;
        // Master and file are assigned before readyCallback runs, so the callback sees both set. A
        // null callback just leaves them stored.
        slave.master = master;
        slave.file = file;
        Runnable runnable = slave.readyCallback;
        if (runnable != null) {
            runnable.run();
        }
    }


    @Override
    public final void loadImage(RequestManager manager) {
        // Selector 6 loads a group picture and 7 hands off to the fragment. Any other value loads
        // a profile picture into a grid cell. d holds the URL in case 6 and in the default, but
        // the fragment in case 7.
        switch (c) {
            case 6:
                String urlTwo = (String) this.d;
                GroupListAdapter.GroupViewHolder groupViewHolder = (GroupListAdapter.GroupViewHolder) this.e;
                ((RequestBuilder) manager.load(urlTwo).placeholder(R.drawable.default_group_pic)).into(groupViewHolder.profileImage);
                break;


            case 7:
                FullscreenImageFragment fragmentSeven = (FullscreenImageFragment) this.d;
                String urlSeven = (String) this.e;
                FullscreenImageFragment.loadImageWithGlide(fragmentSeven, urlSeven, manager);
                break;

            default:
                String url = (String) this.d;
                ProfileGridAdapter.GridViewHolder gridViewHolder = (ProfileGridAdapter.GridViewHolder) this.e;
                ((RequestBuilder) manager.load(url).placeholder(R.drawable.default_profile_pic)).into(gridViewHolder.profileImage);
        }
    }

    /**
     * Argument order differs from field order: one goes to d, two to e and three to c.
     */
    public n0_2(Object one, Object two, int three) {
        this.c = three;
        this.d = one;
        this.e = two;
    }

    @Override
    public final void a(gi0 trackingEvent) {
        zf1.a((zf1) this.d, (zf1.b_2) this.e, trackingEvent);
    }

    @Override
    public final void getToken(boolean forceRefresh, ConnectionTokenProvider.GetTokenCallback getTokenCallback) {
        Context.a((TokenProvider) this.d, (ScheduledExecutorService) this.e, forceRefresh, getTokenCallback);
    }

    @Override
    public final void invoke(Object obj) {
        // Values 0, 2 and 3 have their own cases, while 1 and any other value fall to default,
        // which reports a video codec error. Case 0 casts the listener argument to b_2; the others
        // cast it to AnalyticsListener.
        switch (this.c) {
            case 0:
                a_2.x((b_2.a_2) this.d, (Exception) this.e, (b_2) obj);
                break;
            default:
                ((AnalyticsListener) obj).onVideoCodecError((AnalyticsListener.EventTime) this.d, (Exception) this.e);
                break;
            case 2:
                ((AnalyticsListener) obj).onPlayerErrorChanged((AnalyticsListener.EventTime) this.d, (PlaybackException) this.e);
                break;
            case 3:
                ((AnalyticsListener) obj).onVideoDisabled((AnalyticsListener.EventTime) this.d, (DecoderCounters) this.e);
                break;
        }
    }
}
