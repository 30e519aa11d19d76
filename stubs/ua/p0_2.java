// Stand-in for kotlinx.coroutines' dispatchers under the short name the first commit calls (coroutines as shrunk into the ad SDKs).
package ua;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * This pool is unbounded, while kotlinx caps IO threads.
 */
public final class p0_2 {

    // The IO dispatcher: a pool for blocking work such as opening a database.
    public static final Executor b = Executors.newCachedThreadPool();

    private p0_2() {
    }
}
