// Stand-in for Firebase Remote Config (not served here): no config server; the app keeps its defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class FirebaseRemoteConfig {
    // Whether activating fetched values changed anything: nothing was fetched.
    public static Object i(FirebaseRemoteConfig config, Task task) {
        return Boolean.FALSE;
    }

    // A fetch response becomes a finished task.
    public static Task a(ConfigFetchHandler.FetchResponse response) {
        return Tasks.forResult(null);
    }

    // Values were activated: nothing to pass on.
    public static Task e(ConfigContainer container) {
        return Tasks.forResult(null);
    }

    // Fetch and activate together: nothing was activated.
    public static Object h(Task fetch, Task activate) {
        return Boolean.FALSE;
    }

    // After a fetch, activate: nothing new.
    public static Task f(FirebaseRemoteConfig config, Void unused) {
        return Tasks.forResult(Boolean.FALSE);
    }
}
