/*
 * Captures a selector and two objects and forwards them to their targets: Glide image loads,
 * datatransport critical sections, player listener events and Meta Audience Network initialisation
 * results. loadImage and invoke switch on c, while execute and onInitialized use d and e the same
 * way for any selector. The initialisation path updates the adapter's fields and then hands a
 * snapshot of its pending list to the main thread.
 */
package com.applovin.exoplayer2.dispatch;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.appodeal.ads.utils.Log;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.nnkphbs.patriots.R;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Objects;

import app.follow2.FollowAdapter;

import app.imageloader.ActivityHelper;

public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2, AudienceNetworkAds.InitListener,
        SynchronizationGuard.CriticalSection, ListenerSet.Event, ActivityHelper.ImageLoadCallback {
    // Selects which of the captured calls this instance forwards to.
    public final int c;

    public final Object d;

    public final Object e;

    @Override
    public final void loadImage(RequestManager manager) {
        // Selectors 4 and 5 load group and follow-list images. Any other value loads into a plain
        // ImageView at a fixed size.
        switch (c) {
            case 4:
                MessageActivity.GroupDataListener activity = (MessageActivity.GroupDataListener) this.d;
                String url = (String) this.e;
                Objects.requireNonNull(activity);
                ((RequestBuilder) manager.load(url).placeholder(R.drawable.default_group_pic)).into(activity.outer.binding.newMessagesCountText);
                break;
            case 5:
                String urlFive = (String) this.d;
                FollowAdapter.ItemViewHolder itemViewHolder = (FollowAdapter.ItemViewHolder) this.e;
                ((RequestBuilder) manager.load(urlFive).placeholder(R.drawable.default_profile_pic)).into(itemViewHolder.userImage);
                break;
            default:
                String urlDefault = (String) this.d;
                ImageView imageView = (ImageView) this.e;
                // override(250, 250) makes Glide size the decoded image at 250 by 250 pixels,
                // whatever the target view's measured size.
                RequestOptions requestOptions = new RequestOptions().override(250, 250);
                ((RequestBuilder) manager.load(urlDefault).apply(requestOptions).placeholder(R.drawable.default_profile_pic)).into(imageView);
        }
    }

    /**
     * The constructor maps one to d, two to e and three to c.
     */
    public r_2(Object one, Object two, int three) {
        this.c = three;
        this.d = one;
        this.e = two;
    }

    @Override
    public final Object execute() {
        // Runs inside the synchronization guard with the captured uploader and transport context.
        return Uploader.b((Uploader) this.d, (TransportContext) this.e);
    }


    @Override
    public final void invoke(Object obj) {
        // A c of 0 dispatches through a_2.G with e as an exoplayer2.c.e. Any other value reports e
        // as a PlaybackException to each AnalyticsListener.
        switch (this.c) {
            case 0:
                a_2.G((b_2.a_2) this.d, (com.applovin.exoplayer2.c.e) this.e, (b_2) obj);
                break;
            default:
                ((AnalyticsListener) obj).onPlayerError((AnalyticsListener.EventTime) this.d, (PlaybackException) this.e);
        }
    }


    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        com.appodeal.ads.adapters.meta.b_2 adapter = (com.appodeal.ads.adapters.meta.b_2) this.d;
        Context context = (Context) this.e;
        Objects.requireNonNull(adapter);
        // Logs the SDK's init message before any adapter field changes.
        Log.log("Network", "Log", String.format("Meta %s", initResult.getMessage()));
        // Stores the outcome in c and sets b to false. Both are set before the posted task is
        // created, so anything it runs sees the updated values.
        adapter.c = initResult.isSuccess();
        adapter.b = false;
        // When the pending list a is null, nothing is posted.
        if (adapter.a != null) {
            ArrayList arrayList;
            // Copies the list while holding the adapter class lock, so code that locks the same
            // class cannot change it mid-copy. The posted task receives only this copy.
            synchronized (com.appodeal.ads.adapters.meta.b_2.class) {
                arrayList = new ArrayList<>(adapter.a);
            }

            // Posts to the main looper of the given context, so the follow-up runs on the main
            // thread even if this callback arrived on another one.
            new Handler(context.getMainLooper())
                    .post(new com.appodeal.ads.adapters.meta.a_2(adapter, arrayList, initResult, 0));
        }
    }
}
