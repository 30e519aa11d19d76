// Stand-in for Vungle's job runner (Vungle SDK internals, not served here): runs the work created for the job and records it.
package jobtask;

import job.JobCreator;
import job.JobExecutor;
import job.JobInfo;
import jobstore.JobStore;

public class JobRunnable implements Runnable {

    public final JobInfo job;
    public final JobCreator creator;
    public final JobExecutor executor;
    public final JobStore store;

    public JobRunnable(JobInfo job, JobCreator creator, JobExecutor executor, JobStore store) {
        this.job = job;
        this.creator = creator;
        this.executor = executor;
        this.store = store;
    }

    @Override
    public void run() {
        Runnable work = creator.create(job.tag);
        if (work != null) {
            work.run();
        }
        if (store != null) {
            store.finished.add(job);
        }
    }
}
