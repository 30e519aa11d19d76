// Stand-in for Vungle's store of finished jobs (Vungle SDK internals, not served here).
package jobstore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import job.JobInfo;

public class JobStore {

    public final List<JobInfo> finished = new CopyOnWriteArrayList<>();
}
