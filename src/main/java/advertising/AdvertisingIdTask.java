/*
 * Reads a two-element string array from h_2.C for the stored context and, when the first element
 * is non-empty, passes it to the listener under "gaid" and the second element, parsed as a
 * Boolean, under "lat". The listener's b is set to false at the end either way.
 */
package advertising;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.environment.h_2;

public final class AdvertisingIdTask implements Runnable {
    public com.ironsource.environment.c.a_2 listener;
    public Context context;

    public AdvertisingIdTask(com.ironsource.environment.c.a_2 listener, Context context) {
        super();
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            com.ironsource.environment.c.a_2 listener = this.listener;
            Context localApplicationContext = this.context;
            if (localApplicationContext != null) {
                String[] responseArray = h_2.C(localApplicationContext);
                // A null array or any other length skips both keys; a one-element array, for
                // example, reports nothing.
                if (responseArray != null && responseArray.length == 2) {
                    String openAdvertisingID = responseArray[0];
                    // Boolean.valueOf yields true only for "true" in any letter case, so "1" or
                    // "yes" give false.
                    Boolean isLAT = Boolean.valueOf(responseArray[1]);
                    // TextUtils.isEmpty covers both null and "", so the flag is dropped as well
                    // when there is no id.
                    if (!TextUtils.isEmpty(openAdvertisingID)) {
                        listener.a("gaid", openAdvertisingID);
                        listener.a("lat", isLAT);
                    }
                }
            }
        } catch (Exception e) {
        }
        // Sits after the try block, so it runs on every path: success, missing context, wrong
        // array or a caught exception.
        this.listener.b.set(false);
    }
}
