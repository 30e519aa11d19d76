/*
 * One object that stands in for several unrelated listener interfaces. It holds an arbitrary
 * target and an integer kind, both fixed at construction. Each callback casts target to the one
 * type that callback expects and forwards the call to it, so a router must be built with a target
 * whose runtime type matches the callbacks it will receive. A mismatched pairing fails with
 * ClassCastException only when the callback fires. Only then and a(h1_2) read kind, and each uses
 * it to choose between two target types.
 */
package com.appodeal.ads.services.adjust;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.firestore.util.AsyncQueue;
import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo_GlobalChat;
import com.evrovan.nnkphbs.patriots.R;
import com.my.target.j;
import com.my.target.m_2;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.s3_2;
import com.my.target.t0_2;
import com.my.target.x5_2;
import com.my.target.z_2;

import app.imageloader.ActivityHelper;

import y6.f0_2;
import y6.h1_2;
import y6.i1_2;
import y6.m2_2;

public final class AdjustCallbackRouter implements OnAttributionChangedListener,
        Continuation, ActivityHelper.ImageLoadCallback,
        j.b_2, t0_2.a_2, z_2.e.a_2, i1_2 {

    /**
     * Receiver of every forwarded call; its required runtime type depends on which callback fires
     * and, for two of them, on kind.
     */
    public final Object target;
    /**
     * Read only by then, where 1 selects the SessionReportingCoordinator path, and by a(h1_2),
     * where 7 selects the f0_2 path; any other value takes the default branch of each.
     */
    public final int kind;

    public AdjustCallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAttributionChanged(AdjustAttribution adjustAttribution) {
        AdjustService service = (AdjustService) target;
        // A null attribution is ignored entirely, so the awaiter held by the service is released
        // only after a real attribution has been handed to b.
        if (adjustAttribution != null) {
            service.b(adjustAttribution);
            service.a.releaseAwaiter();
        }
    }

    @Override
    public final Object then(Task task) {
        // Any kind other than 1, including 0 and 7, falls to the default branch and requires
        // target to be a TaskCompletionSource.
        switch (kind) {
           case 1:
               return SessionReportingCoordinator.a(((SessionReportingCoordinator) target), task);
           default:
               return AsyncQueue.a(((TaskCompletionSource) target), task);
       }
   }

    @Override
    public final void loadImage(RequestManager requestBuilder) {
        ActivityGroupInfo_GlobalChat activity = (ActivityGroupInfo_GlobalChat) target;
        // Loads the app logo drawable into the group image view through the activity's binding, so
        // that binding must already be set when this callback fires.
        requestBuilder.load(R.drawable.applogo).into(activity.binding.groupImage);
    }

    @Override
    public final void a() {
        z_2.g((z_2) target);
    }

    @Override
    public final void d() {
        ((s3_2) target).k();
    }

    @Override
    public final void a(m_2 ad, String format) {
        NativeBannerAd.a((NativeBannerAd) target, (x5_2) ad, format);
    }

    @Override
    public final void a(h1_2 state) {
        // Kind 7 hands target to state.b; any other kind treats target as an expected m2_2 and
        // calls state.a() only if state.b still refers to that same object.
        switch (kind) {
            case 7:
                state.b((f0_2) target);
                return;
            default:
                m2_2 expected = (m2_2) target;
                // Holding state.n makes the identity check and the call to a() one step with
                // respect to other code that locks the same object, so state.b cannot change
                // between them.
                synchronized (state.n) {
                    // Reference comparison, not equals: a different but equal object does not
                    // trigger a().
                    if (state.b == expected) {
                        state.a();
                    }
                    return;
                }
        }
    }
}
