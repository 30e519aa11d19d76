/*
 * Keeps a single object and forwards it through whichever of five interfaces makes the call. Each
 * method casts the object to a different type, so one instance works only through the interface
 * that matches what it was built with. There is no kind field, so no method branches.
 */
package com.applovin.exoplayer2.a;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.imageloader.ActivityHelper;

public final class l0 implements com.applovin.exoplayer2.l.p_2.a_2, Deferred.DeferredHandler, FirebaseInstanceIdInternal.NewTokenListener, Continuation, ActivityHelper.ImageLoadCallback {
    public final Object c;

    @Override
    public final void loadImage(final RequestManager requestManager) {
        final String url = (String) this.c;
        // DATA writes the fetched source data to the disk cache before decoding, so later requests
        // for the same URL can read it from disk instead of fetching it again.
        final RequestBuilder builder = (RequestBuilder) requestManager.load(url).diskCacheStrategy(DiskCacheStrategy.DATA);
        // The request only fills the cache (a preload) rather than a view.
        builder.preload();
    }

    @Override
    public final void handle(final Provider provider) {
        FirebaseAuthCredentialsProvider.b((FirebaseAuthCredentialsProvider) this.c, provider);
    }

    @Override
    public final void invoke(final Object obj) {
        // Forwards the stored target and the received object to a_2.p.
        a_2.p((b_2.a_2) this.c, (b_2) obj);
    }

    public l0(final Object target) {
        this.c = target;
    }

    @Override
    public final void onNewToken(final String s) {
        // Forwards each new token string to the messaging instance held in c.
        FirebaseMessaging.f((FirebaseMessaging) this.c, s);
    }

    @Override
    public final Object then(final Task task) {
        // Here the stored object is itself a Task; both it and the finished task are passed to
        // FirebaseRemoteConfig.h.
        return FirebaseRemoteConfig.h((Task)this.c, task);
    }
}
