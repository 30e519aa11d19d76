/*
 * Wraps one captured object d and exposes it through many callback interfaces. One instance can
 * therefore be handed to a player, DRM provider, analytics logger, Firebase task, Glide loader,
 * activity-result launcher or ad loader. Each method casts d to the type it needs and delegates,
 * and only onActivityResult reads c. The caller must construct it with the object type that
 * matches the interface it will be used through. A mismatch surfaces as a ClassCastException on
 * the first call.
 */
package com.applovin.exoplayer2.dispatch;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;

import com.applovin.exoplayer2.e.l_2;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evrovan.media.odomamedia.post.PostActivity;
import com.evrovan.media.odomamedia.ui.OptionMenu_Post;
import com.evrovan.media.odomamedia.utils.ImageLoadingUsusNeu;
import com.evrovan.nnkphbs.patriots.R;
import com.my.target.h9_2;
import com.my.target.j9_2;

import java.util.Objects;

import app.imageloader.ActivityHelper;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.h.s_2.a_2,
        DrmSessionManagerProvider, AnalyticsEventLogger,
        Continuation, ActivityHelper.ImageLoadCallback, ActivityResultCallback, j9_2.a_2 {
    // Selects which of the captured calls this instance forwards to.
    public final int c;

    public final Object d;

    @Override
    public final void a(boolean requestCriteria) {
        ((h9_2) d).b(requestCriteria);
    }

    @Override
    public final void loadImage(RequestManager manager) {
        // Reads repostImageUrl when Glide calls back, not at construction, so the URL current at
        // that moment is the one loaded.
        PostActivity post = (PostActivity) this.d;
        ((RequestBuilder) manager.load(post.repostImageUrl).placeholder(R.color.hint_gray)).into(post.binding.postImage);
    }

    @Override
    public final void onActivityResult(Object result) {
        // Selector 6 forwards the permission answer to the post options menu. Every other value
        // handles it as an image-permission answer.
        switch (this.c) {
            case 6:
                OptionMenu_Post.onPermissionResult((OptionMenu_Post) this.d, (Boolean) result);
                break;
            default:
                ImageLoadingUsusNeu imageLoadingUsusNeu = (ImageLoadingUsusNeu) this.d;
                // Unboxing in the check below throws NullPointerException if a null Boolean is
                // delivered.
                Boolean isGranted = (Boolean) result;
                ImageView imageView = ImageLoadingUsusNeu.targetImage;
                Objects.requireNonNull(imageLoadingUsusNeu);
                if (isGranted) imageLoadingUsusNeu.onPermissionGranted();
                else {
                    // On denial, the static permission callback is notified first, then the
                    // instance's own afterPermissionDenied runs.
                    ImageLoadingUsusNeu.permissionCallback.permissionDenied();
                    imageLoadingUsusNeu.afterPermissionDenied();
                }
        }
    }

    /**
     * The constructor stores one in d and three in c.
     */
    public p_2(Object one, int three) {
        this.c = three;
        this.d = one;
    }

    @Override
    public final com.applovin.exoplayer2.h.s_2 createProgressiveMediaExtractor() {
        // Builds a new extractor on each call from d cast to l_2.
        return com.applovin.exoplayer2.h.u_2.a_2.b((l_2) this.d);
    }

    @Override
    public final DrmSessionManager get(MediaItem mediaItem) {
        // Returns the same captured manager for every media item; the item argument is not
        // inspected.
        return (DrmSessionManager) d;
    }

    @Override
    public final void invoke(Object event) {
        a_2.m((b_2.a_2) this.d, (b_2) event);
    }

    @Override
    public final void logEvent(String str, Bundle bundle) {
        // Forwards the event name and bundle together with the proxy captured in d.
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.d, str, bundle);
    }

    @Override
    public final Object then(Task task) {
        return FirebaseRemoteConfig.i((FirebaseRemoteConfig) this.d, task);
    }
}
