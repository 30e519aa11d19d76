/*
 * Timeout policy: 4000 ms while NsfwClickListener.isActive() is true, otherwise no effective
 * limit.
 */
package app.support;

import java.util.concurrent.TimeUnit;

/**
 * Default timeout class.
 */
public class DefaultTimeout implements ChatMessageAdapter {
    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(4);

    @Override
    public long getTimeout() {
        if (!NsfwClickListener.isActive()) {
            // Long.MAX_VALUE stands for waiting without a limit.
            return Long.MAX_VALUE;
        } else {
            return DEFAULT_TIMEOUT_MS;
        }
    }
}
