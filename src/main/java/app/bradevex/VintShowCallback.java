/*
 * Adapts SimpleCallback so that firing it calls showAd on the ActivityVINT given at construction.
 */
package app.bradevex;

import com.evrovan.media.odomamedia.ads.vint.ActivityVINT;

import app.callbacks.SimpleCallback;

public final class VintShowCallback extends SimpleCallback {
    public final ActivityVINT vint;

    public VintShowCallback(ActivityVINT vint) {
        super();
        this.vint = vint;
    }

    @Override
    public final void einfachesCallback() {
        vint.showAd();
    }
}
