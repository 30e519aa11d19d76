// Stand-in for kotlinx.coroutines' scope factory under the short name the first commit calls (coroutines as shrunk into the ad SDKs).
package ua;

import java.util.concurrent.Executor;

public final class e0_2 {

    private e0_2() {
    }

    // CoroutineScope(context): a scope running on the given dispatcher.
    public static d0_2 a(final Executor dispatcher) {
        // Unlike kotlinx.coroutines, this scope holds no Job.
        return new d0_2() {
            @Override
            public Executor getExecutor() {
                return dispatcher;
            }
        };
    }
}
