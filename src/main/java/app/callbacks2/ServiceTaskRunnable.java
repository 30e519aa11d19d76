/*
 * A Runnable whose two constructors each fix kind and the meaning of first and second. run uses
 * kind to pick the static call and casts the stored arguments back to the types that constructor
 * accepted. Because the fields are final and set only by these constructors, each cast in run
 * matches the type that was passed in.
 */
package app.callbacks2;

import android.content.Context;

import com.my.target.s8_2;
import com.yandex.mobile.ads.impl.nr0;
import com.yandex.mobile.ads.impl.qw0;

import java.util.List;

public final class ServiceTaskRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Context context;

    /**
     * Builds kind 0: run passes the list and context to s8_2.b along with this listener.
     */
    public ServiceTaskRunnable(s8_2 requestListener, List list, Context context) {
        kind = 0;
        first = requestListener;
        second = list;
        this.context = context;
    }

    /**
     * Builds kind 1: the context is stored first here and is also passed first to qw0.c.
     */
    public ServiceTaskRunnable(Context context, nr0 mrc20Stats, qw0.a_2 serviceTaskListener) {
        kind = 1;
        this.context = context;
        first = mrc20Stats;
        second = serviceTaskListener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                s8_2.b((s8_2) first, (List) second, context);
                return;

            // Only kind 1 reaches this branch, because the constructors set kind to nothing but 0
            // or 1.
            default:
                qw0.c(context, (nr0) first, (qw0.a_2) second);
        }
    }
}
