/*
 * Captures a target, one value and a kind so one object can serve as a player-event callback, a
 * listener-set event, an image-load callback, a response callback or a holder callback. invoke
 * selects one of five forwarded calls by kind; the other methods ignore the kind and rely on d and
 * e having the types they are cast to. The holder callback is the only method with logic of its
 * own: it compares the holder's current value with the captured one while holding the holder's
 * lock.
 */
package com.applovin.exoplayer2.a;

import app.follow.ProfilePhotoUploadCallback;

import com.applovin.exoplayer2.c.e;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.evrovan.nnkphbs.patriots.R;
import com.my.target.c2_2;
import com.my.target.g2_2;
import com.my.target.j;
import com.my.target.j4_2;
import com.my.target.m_2;

import java.util.Objects;

import app.imageloader.ActivityHelper;

import y6.h1_2;
import y6.i1_2;

public final class e0_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event, ActivityHelper.ImageLoadCallback, j.b_2, i1_2
{
    // Selects which forwarded call invoke performs.
    public final int c;
    public final Object d;
    public final Object e;

    @Override
    public final void a(final h1_2 holder) {
        final io.sentry.android.core.c_2 owner = (io.sentry.android.core.c_2) this.d;
        final y6.f0_2 expected = (y6.f0_2) this.e;
        // getClass() throws NullPointerException here if the owner is null, before the lock is
        // taken.
        owner.getClass();
        // Locking on holder.n makes the check and the call to holder.a() a single step for any
        // other code synchronized on the same object, so b cannot change between them.
        synchronized (holder.n) {
            // This is a reference comparison: holder.a() runs only when b is still the exact
            // instance captured in e, not merely an equal one.
            if (holder.b == expected) {
                holder.a();
            }
        }
    }

    @Override
    public final void loadImage(RequestManager requestManager) {
        ProfilePhotoUploadCallback profilePhotoUploadCallback = (ProfilePhotoUploadCallback) this.d;
        String str = (String) this.e;
        // Fails with NullPointerException before loading if the callback object is null; otherwise
        // the URL loads into the profile image with the default profile placeholder.
        Objects.requireNonNull(profilePhotoUploadCallback);
        ((RequestBuilder) requestManager.load(str).placeholder(R.drawable.default_profile_pic)).into(profilePhotoUploadCallback.profile.binding.profileImage);
    }

    @Override
    public final void a(m_2 response, String str) {
        c2_2.b((c2_2) this.d, (j4_2) this.e, (g2_2) response, str);
    }

    @Override
    public final void invoke(final Object obj) {
        // Kind 0 passes an Exception and kind 1 an e value to a_2 helpers; kinds 2 and 3 report
        // device info and the counters of a disabled video decoder; any other kind reports changed
        // playlist metadata.
        switch (this.c) {
            case 0:
                a_2.K((b_2.a_2) this.d, (Exception) this.e, (b_2) obj);
                return;
            case 1:
                a_2.s((b_2.a_2) this.d, (e) this.e, (b_2) obj);
                return;
            case 2:
                ((AnalyticsListener) obj).onDeviceInfoChanged((AnalyticsListener.EventTime) this.d, (DeviceInfo) this.e);
                return;
            case 3:
                ((AnalyticsListener) obj).onVideoDisabled((AnalyticsListener.EventTime) this.d, (DecoderCounters) this.e);
                return;
            default:
                ((AnalyticsListener) obj).onPlaylistMetadataChanged((AnalyticsListener.EventTime) this.d, (MediaMetadata) this.e);
        }
    }

    /**
     * The kind is the last argument but is stored in c.
     */
    public e0_2(final Object target, final Object argument, final int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }
}
