// Stand-in for kotlinx.coroutines' launch under the short name the first commit calls (coroutines as shrunk into the ad SDKs).
package ua;

import b8.p_2;

public final class d_2 {

    private d_2() {
    }

    // launch(scope, context, start, block): runs the two-argument block with the scope on the
    // scope's dispatcher; the context argument and the defaults mask are not used.
    public static void d(final d0_2 scope, Object context, final p_2 block, int defaultsMask) {
        // Unlike kotlinx.coroutines, no Job comes back to cancel or join.
        scope.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                block.invoke(scope, null);
            }
        });
    }
}
