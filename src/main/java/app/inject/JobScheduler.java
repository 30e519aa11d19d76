/*
 * Queues jobs with an absolute uptime deadline and hands each one to an executor as a JobRunnable
 * once it is due. A job whose networkRequirement is 1 must also wait until getNetworkType returns
 * something other than -1. execute, the connectivity listener and the main-thread wake task all
 * lead into runDueJobs. That method dispatches what it can, posts a single wake-up for the
 * earliest future deadline, and adds or removes the connectivity listener depending on whether a
 * due job is still waiting. The public operations lock on the scheduler.
 */
package app.inject;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import job.JobCreator;
import job.JobExecutor;
import job.JobInfo;
import jobstore.JobStore;
import jobtask.JobRunnable;
import utility.NetworkMonitor;

public final class JobScheduler implements JobExecutor {
    public static final String TAG = JobScheduler.class.getSimpleName();

    /**
     * Static and bound to the main looper, so wake-up tasks run on the main thread and are shared
     * by all scheduler instances.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public Executor executor;

    public final JobStore jobStore;
    /**
     * Copy-on-write list: iterators see a snapshot, so the loops below can remove entries without
     * ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<PendingJob> pendingJobs;

    public final NetworkMonitor networkMonitor;
    public WeakScheduleTask scheduleTask;
    public JobCreator runner;
    /**
     * Any network change rechecks the queue; the listener is registered only while a due job is
     * waiting on the network.
     */
    public final NetworkMonitor.Listener connectivityListener = new NetworkMonitor.Listener() {
        @Override
        public final void onNetworkChanged(int status) {
            runDueJobs();
        }
    };
    /**
     * Wake time last posted to mainHandler, or Long.MAX_VALUE when none is posted; it keeps the
     * same time from being posted twice.
     */
    public long nextWakeTime = Long.MAX_VALUE;

    public JobScheduler(@NonNull JobCreator runner,
                        @NonNull Executor executor,
                        @Nullable JobStore jobStore,
                        @NonNull NetworkMonitor networkMonitor) {
        this.runner = runner;
        this.executor = executor;
        this.jobStore = jobStore;
        this.pendingJobs = new CopyOnWriteArrayList<>();
        this.networkMonitor = networkMonitor;
        // The task holds only a weak reference, so a pending main-thread post does not keep the
        // scheduler reachable.
        this.scheduleTask = new WeakScheduleTask(new WeakReference<>(this));
    }

    @Override
    public final synchronized void cancelPendingJobs() {
        // Matches are collected first and then removed in one removeAll call; jobs already handed
        // to the executor are not affected.
        ArrayList<PendingJob> applyJobs = new ArrayList<>();
        Iterator it = pendingJobs.iterator();
        while (it.hasNext()) {
            PendingJob pendingJob = (PendingJob) it.next();
            if (pendingJob.job.tag.equals("g5.b")) {
                applyJobs.add(pendingJob);
            }
        }
        pendingJobs.removeAll(applyJobs);
    }

    @Override
    public final synchronized void execute(@NonNull JobInfo job) {
        job = job.copy();
        String tag = job.tag;
        // The relative delay becomes an absolute deadline and is cleared on the queued job; for
        // example, uptime 10,000 with a delay of 5,000 gives runAt 15,000.
        long initialDelay = job.delay;
        job.delay = 0L;
        // With replacesPending, every queued job with the same tag is dropped before the new one
        // is added.
        if (job.replacesPending) {
            Iterator it = pendingJobs.iterator();
            while (it.hasNext()) {
                PendingJob pendingJob = (PendingJob) it.next();
                if (pendingJob.job.tag.equals(tag)) {
                    Log.d(TAG, "replacing pending job with new " + tag);
                    pendingJobs.remove(pendingJob);
                }
            }
        }
        pendingJobs.add(new PendingJob(SystemClock.uptimeMillis() + initialDelay, job));
        // Checking right away lets a zero-delay job run within this call when its network
        // condition holds.
        runDueJobs();
    }

    public final synchronized void runDueJobs() {
        // uptimeMillis is the same clock used for runAt and by Handler.postAtTime.
        long nowMillis = SystemClock.uptimeMillis();
        long nextWakeTime = Long.MAX_VALUE;
        long waitingForNetworkCount = 0;

        Iterator it = pendingJobs.iterator();
        while (it.hasNext()) {
            PendingJob podJob = (PendingJob) it.next();
            if (nowMillis >= podJob.runAt) {
                // Jobs that need a network wait while none is available
                boolean hasSatisfiedRequirements =
                        podJob.job.networkRequirement != 1 || networkMonitor.getNetworkType() != -1;

                if (!hasSatisfiedRequirements) {
                    waitingForNetworkCount += 1;
                }

                if (hasSatisfiedRequirements) {
                    pendingJobs.remove((PendingJob) podJob);
                    executor.execute(new JobRunnable(podJob.job, runner, this, jobStore));
                }
            } else {
                // Only jobs that are not yet due set the next wake; due jobs that wait for a
                // network depend on the connectivity listener instead.
                nextWakeTime = Math.min(nextWakeTime, podJob.runAt);
            }
        }

        // A new post is made only when the earliest future deadline changes. For example, at time
        // 1,000 with jobs at 500 and 3,000, the first is dispatched and one wake is posted at
        // 3,000; a later call with the same earliest time leaves that post alone.
        if ((nextWakeTime != Long.MAX_VALUE) && (nextWakeTime != this.nextWakeTime)) {
            mainHandler.removeCallbacks(this.scheduleTask);
            mainHandler.postAtTime(this.scheduleTask, TAG, nextWakeTime);
        }
        this.nextWakeTime = nextWakeTime;

        if (waitingForNetworkCount > 0) {
            NetworkMonitor connectivityMonitor = networkMonitor;
            NetworkMonitor.Listener connectivityListener = this.connectivityListener;
            // The listener is added straight to the monitor's listeners, and then monitoring is
            // switched on.
            connectivityMonitor.listeners.add(connectivityListener);
            connectivityMonitor.setMonitoring(true);
        } else {
            // When no due job waits for a network, the listener is dropped.
            networkMonitor.removeListener(connectivityListener);
        }
    }

    public static final class WeakScheduleTask implements Runnable {
        public WeakReference<JobScheduler> schedulerRef;

        public WeakScheduleTask(WeakReference<JobScheduler> schedulerRef) {
            this.schedulerRef = schedulerRef;
        }

        @Override
        public final void run() {
            // If the scheduler has already been collected, the wake-up does nothing.
            JobScheduler scheduler = schedulerRef.get();
            if (scheduler != null) {
                scheduler.runDueJobs();
            }
        }
    }

    public static final class PendingJob {
        /**
         * Absolute deadline in SystemClock.uptimeMillis terms.
         */
        public final long runAt;
        public JobInfo job;

        public PendingJob(long runAt, JobInfo job) {
            this.runAt = runAt;
            this.job = job;
        }
    }
}
