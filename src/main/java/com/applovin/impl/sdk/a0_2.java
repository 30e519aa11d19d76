package com.applovin.impl.sdk;

import android.app.Activity;

import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

/**
 * Main-thread end of clearing the cache: d is the activity, e the wait dialog shown meanwhile;
 * the dialog closes and the user is told the cache is cleared.
 */
public final class a0_2 implements Runnable {
    // Kind the creator passes; this class has one job.
    public final int c;
    public final Object d;
    public final Object e;

    public a0_2(Object activity, Object dialog, int kind) {
        this.c = kind;
        this.d = activity;
        this.e = dialog;
    }

    /**
     * Dismissing touches the dialog's window, so this must run on the main thread. The toast
     * follows once the dialog is gone.
     */
    @Override
    public final void run() {
        ((DialogWarte) this.e).dismiss();
        ToastUsus.showDone((Activity) this.d);
    }
}
