// Stand-in for kotlinx.coroutines' scope under the short name the first commit calls (coroutines as shrunk into the ad SDKs).
package ua;

import java.util.concurrent.Executor;

public interface d0_2 {

    // Where the scope's work runs.
    Executor getExecutor();
}
