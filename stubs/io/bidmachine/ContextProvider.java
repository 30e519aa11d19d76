// Stand-in for BidMachine's context provider (BidMachine not served here).
package io.bidmachine;

import android.content.Context;

public interface ContextProvider {

    Context getContext();
}
