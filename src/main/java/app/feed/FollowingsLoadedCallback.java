/*
 * Success callback handed to checkFollowingStamps; when it is invoked, the owner's red hint is
 * hidden through hideRedHint.
 */
package app.feed;

import app.callbacks.SimpleCallback;

public final class FollowingsLoadedCallback extends SimpleCallback {
    public final HomeFragment2 owner;

    public FollowingsLoadedCallback(HomeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void einfachesCallback() {
        owner.hideRedHint();
    }
}
