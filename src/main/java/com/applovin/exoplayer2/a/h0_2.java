/*
 * Captures one object and a kind so that a single callback instance can serve nine different
 * interfaces, including reward and breadcrumb callbacks, task continuations and image loading.
 * Every method casts d to the type its own forwarded call needs and passes it on with any argument
 * it receives; only loadImage reads the kind. A d of the wrong type shows up as a
 * ClassCastException when the method is called, not when the object is built.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.widget.ImageView;

import com.appodeal.ads.adapters.admob.rewarded_video.UnifiedAdmobRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evrovan.media.odomamedia.post.PostActivity;
import com.evrovan.media.odomamedia.utils.ImageLoadingUsusNeu;
import com.evrovan.nnkphbs.patriots.R;
import com.my.target.InstreamResearch;
import com.my.target.m_2;
import com.my.target.r2_2;
import com.my.target.t2_2;
import com.yandex.mobile.ads.impl.en;
import com.yandex.mobile.ads.impl.y80;

import app.imageloader.ActivityHelper;

public final class h0_2 implements com.applovin.exoplayer2.l.p_2.a_2, OnUserEarnedRewardListener, BreadcrumbSource, Deferred.DeferredHandler, SuccessContinuation, ActivityHelper.ImageLoadCallback, r2_2.b_2, com.my.target.o0.a_2, y80.a_2 {
    // Selects which image request loadImage performs.
    public final int c;
    /**
     * The only captured object; each method casts it to a different type.
     */
    public final Object d;

    @Override
    public final void a() {
        ((com.my.target.p0_2) this.d).a();
    }

    @Override
    public final void handle(final Provider provider) {
        // Passes the provider that has become available to the static handler, along with the
        // token provider held in d.
        AndroidAppCheckTokenProvider.d((AndroidAppCheckTokenProvider) this.d, provider);
    }

    @Override
    public final void onUserEarnedReward(final RewardItem rewardItem) {
        // Forwards the reward the user earned, together with the rewarded callback held in d.
        UnifiedAdmobRewarded.a((UnifiedRewardedCallback) this.d, rewardItem);
    }

    @Override
    public final void a(final m_2 response, final String s) {
        InstreamResearch.a((InstreamResearch) this.d, (t2_2) response, s);
    }

    @Override
    public final void a(final Object o) {
        // The argument arrives untyped and is cast to en here.
        com.yandex.mobile.ads.exo.drm.b_2.b((com.yandex.mobile.ads.exo.drm.b_2.c_2) this.d, (en) o);
    }

    @Override
    public final void invoke(final Object obj) {
        a_2.P((b_2.a_2) this.d, (b_2) obj);
    }

    @Override
    public final void loadImage(final RequestManager requestManager) {
        // Kind 5 loads the post activity's repost thumbnail URL with a grey placeholder; any other
        // kind expects d to be a Uri.
        switch (this.c) {
            case 5:
                PostActivity postActivity = (PostActivity) this.d;
                ((RequestBuilder) requestManager.load(postActivity.repostThumbnailUrl).placeholder(R.color.hint_gray)).into(postActivity.binding.repostThumbnail);
                return;
            default:
                // Crops the image at this Uri to a circle and loads it into the view held in
                // ImageLoadingUsusNeu's static field, whichever view that field holds when the
                // call runs.
                final Uri uri = (Uri) this.d;
                final ImageView view = ImageLoadingUsusNeu.imageView;
                ((RequestBuilder) requestManager.load(uri).circleCrop()).into(ImageLoadingUsusNeu.imageView);
        }
    }

    @Override
    public final void registerBreadcrumbHandler(final BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.d, breadcrumbHandler);
    }

    @Override
    public final Task then(final Object o) {
        // The success value is cast to Void, which only null can satisfy, so a non-null task
        // result throws ClassCastException here.
        return FirebaseRemoteConfig.f((FirebaseRemoteConfig) this.d, (Void)o);
    }

    /**
     * Stores the kind in c and the object in d.
     */
    public h0_2(final Object target, final int kind) {
        this.c = kind;
        this.d = target;
    }
}
