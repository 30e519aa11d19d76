/*
 * Runnable that refreshes the ChatsFragment adapter, but only when the fragment still has a
 * context and the global chat has been left; any refresh exception is printed and swallowed.
 */
package app.chat3;

import app.chat4.GcState;

public final class DeferredUpdateRunnable implements Runnable {

    public final ChatsFragment fragment;

    public DeferredUpdateRunnable(ChatsFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        // No context means the fragment is not attached, so the adapter is left alone.
        if (fragment.getContext() == null) {
            return;
        }

        // Refresh the list only once the global chat has been left
        if (GcState.hasLeftGc) {
            try {
                fragment.adapter.refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
