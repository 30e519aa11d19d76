// Stand-in for BidMachine's ad process callback (BidMachine not served here).
package io.bidmachine;

import io.bidmachine.utils.BMError;

public interface AdProcessCallback {

    void processLoadSuccess();

    void processLoadFail(BMError error);
}
