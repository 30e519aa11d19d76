/*
 * Adapts SimpleCallback so that firing it only sets the skipped flag on the ActivityVINT given at
 * construction.
 */
package app.bradevex;

import com.evrovan.media.odomamedia.ads.vint.ActivityVINT;

import app.callbacks.SimpleCallback;

public final class VintSkipCallback extends SimpleCallback {
    public final ActivityVINT vint;

    @Override
    public final void einfachesCallback() {
        vint.skipped = true;
    }

    public VintSkipCallback(ActivityVINT vint) {
        super();
        this.vint = vint;
    }
}
