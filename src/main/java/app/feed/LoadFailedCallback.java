/*
 * Failure callback handed to checkFollowingStamps; when it is invoked, the owner shows its red
 * hint.
 */
package app.feed;

import app.callbacks.SimpleCallback;

public final class LoadFailedCallback extends SimpleCallback {
    public final HomeFragment2 owner;

    public LoadFailedCallback(HomeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void einfachesCallback() {
        owner.showRedHint();
    }
}
