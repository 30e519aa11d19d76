/*
 * Holds three AtomicReference slots, for a JobRequest, a JobResult and a z_2, that can be swapped
 * across threads; each starts out null.
 */
package app.inject;

import com.vungle.warren.z_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public final AtomicReference<JobRequest> primaryRef = new AtomicReference();
    public final AtomicReference<JobResult> secondaryRef = new AtomicReference();

    public final AtomicReference<z_2> configRef = new AtomicReference();
}
