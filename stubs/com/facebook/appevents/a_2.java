// Stand-in for the Facebook SDK's app-events key (not served here): which app (and token) a queued event belongs to.
package com.facebook.appevents;

import java.util.Objects;

public final class a_2 {
    public final String applicationId;

    public a_2(String applicationId) {
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && Objects.equals(((a_2) other).applicationId, applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(applicationId);
    }
}
