/*
 * Pairs a target, one value and a kind in one callback object that can serve as a player-event
 * callback, a listener-set event or an image-load callback. invoke chooses among four forwarded
 * calls by kind. loadImage ignores the kind and expects d to be a URL string and e a group view
 * holder.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.evrovan.nnkphbs.patriots.R;

import app.chat2.GroupListAdapter;

import jp.wasabeef.glide.transformations.BlurTransformation;

import app.imageloader.ActivityHelper;

public final class d0_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event, ActivityHelper.ImageLoadCallback {
    // Selects which forwarded call invoke performs.
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * Loads the URL in d through a blur transformation with radius 25 and sampling 3, showing the
     * default group picture until the image arrives, into the holder's profileImage.
     */
    @Override
    public final void loadImage(final RequestManager requestManager) {
        ((RequestBuilder) ((RequestBuilder) requestManager.load((String) this.d).transform(new BlurTransformation(25, 3))).placeholder(R.drawable.default_group_pic)).into(((GroupListAdapter.GroupViewHolder) this.e).profileImage);
    }

    @Override
    public final void invoke(final Object obj) {
        // Kinds 0 and 1 forward to a_2 helpers; kind 2 reports a released video decoder with e as
        // its name; any other kind reports discarded upstream media data.
        switch (this.c) {
            case 0:
                a_2.k((b_2.a_2) this.d, (am) this.e, (b_2) obj);
                return;
            case 1:
                a_2.c((b_2.a_2) this.d, (String) this.e, (b_2) obj);
                return;
            case 2:
                ((AnalyticsListener) obj).onVideoDecoderReleased((AnalyticsListener.EventTime) this.d, (String) this.e);
                return;
            default:
                ((AnalyticsListener) obj).onUpstreamDiscarded((AnalyticsListener.EventTime) this.d, (MediaLoadData) this.e);
        }
    }

    public d0_2(final Object target, final Object argument, final int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }
}
