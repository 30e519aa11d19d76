// Stand-in for Vungle's job executor interface (Vungle SDK internals, not served here).
package job;

public interface JobExecutor {

    void execute(JobInfo job);

    void cancelPendingJobs();
}
