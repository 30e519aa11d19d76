/*
 * A Runnable that makes one of two static calls, chosen by kind. The stored arguments are cast
 * when run executes, so an argument of the wrong type throws a ClassCastException at that point,
 * not at construction.
 */
package app.callbacks2;

import android.content.Context;

import com.my.target.j;
import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.s5_2;
import com.my.target.v4_2;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Context context;

    public ActionRunnable(Object first, Object second, Context context, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                j.d((j) first, (v4_2) second, context);
                return;

            // Every kind other than 0 lands here, so first must be a String and second a
            // NativeBanner.
            default:
                s5_2.a((String) first, (NativeBanner) second, context);
        }
    }
}
