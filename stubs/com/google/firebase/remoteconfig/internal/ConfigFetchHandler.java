// Stand-in for Firebase Remote Config internals (not served here): there is no config server; fetches
// hand back the defaults.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }

    // A fetch was asked for at the given time: no server answers, so no new values come.
    public static Task c(ConfigFetchHandler handler, Date time, Task task) {
        return Tasks.forResult(new FetchResponse());
    }

    // Fetched values were stored: the response stands.
    public static Task d(FetchResponse response, ConfigContainer container) {
        return Tasks.forResult(response);
    }
}
