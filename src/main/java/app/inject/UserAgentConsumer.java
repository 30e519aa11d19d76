/*
 * Receives a user agent value and stores it in the API client's y field, or logs an error when the
 * value is null.
 */
package app.inject;

import android.util.Log;

import androidx.core.util.Consumer;

import com.vungle.warren.VungleApiClient;

public final class UserAgentConsumer implements Consumer {
    public final VungleApiClient apiClient;

    public UserAgentConsumer(VungleApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final void accept(Object userAgent) {
        // The cast expects a String; any other non-null type throws ClassCastException.
        String agent = (String) userAgent;
        if (agent == null) {
            // On null, y keeps its earlier value and only the error is logged.
            Log.e("com.vungle.warren.VungleApiClient", "Cannot Get UserAgent. Setting Default Device UserAgent");
        } else {
            this.apiClient.y = agent;
        }
    }
}
