// Stand-in for Vungle's job creator (Vungle SDK internals, not served here): maps a job's tag to the work it does.
package job;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JobCreator {

    public final Map<String, Runnable> jobs = new ConcurrentHashMap<>();

    // The work registered for the tag, or null.
    public Runnable create(String tag) {
        return jobs.get(tag);
    }
}
