/*
 * Captures one object d and forwards it through a range of callbacks: display changes,
 * synchronization critical sections, download requirements, task continuations, ad results,
 * profile share results and listener events. Only then reads c, choosing between a task-completion
 * helper and a Firestore transaction helper. Every other method ignores the selector.
 */
package com.applovin.exoplayer2.dispatch;

import android.view.Display;

import com.applovin.exoplayer2.m.m_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.firestore.Transaction;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.j;
import com.my.target.l3_2;

import java.util.concurrent.atomic.AtomicReference;

import sharing.PostCountClick;
import sharing.ProfileShareListener;

public final class q_2 implements com.applovin.exoplayer2.l.p_2.a_2, m_2.b_2.a_2,
        SynchronizationGuard.CriticalSection, RequirementsWatcher.Listener, Continuation,
        j.b_2, ProfileShareListener {

    // Selects which of the captured calls this instance forwards to.
    public final int c;
    public final Object d;


    @Override
    public final void onResult(PostCountClick result) {
        ((AtomicReference) this.d).set(result.value);
    }


    public q_2(Object obj, int three) {
        this.c = three;
        this.d = obj;
    }

    @Override
    public final void a(com.my.target.m_2 result, String str) {
        ((BaseInterstitialAd) this.d).handleResult((l3_2) result, str);
    }

    @Override
    public final Object execute() {
        // Runs inside the guard's critical section and returns whatever Uploader.i produces.
        return Uploader.i((Uploader) this.d);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.I((b_2.a_2) this.d, (b_2) obj);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        m_2.a((m_2) this.d, display);
    }

    @Override
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        ((DownloadManager) this.d).setRequirements(requirementsWatcher.getRequirements());
    }

    @Override
    public final Object then(Task task) {
        switch (this.c) {
            // Selector 4 completes through the TaskCompletionSource helper. Any other value treats
            // d as a Transaction.
            case 4:
                return Utils.b((TaskCompletionSource) this.d, task);
            default:
                return Transaction.a((Transaction) this.d, task);
        }
    }
}
