/*
 * Singleton Runnable that, while holding the Guard class lock, submits StartupJobs.INIT to the
 * shared app executor; the lock covers only the submission, not the job's execution.
 */
package tasks;

import app.graph.AppContextHolder;

import guard.Guard;

import ml.ModelRunner;

import startup.StartupJobs;

public final class WarmupTask implements Runnable {
    public static final WarmupTask INSTANCE = new WarmupTask();

    @Override
    public final void run() {
        ModelRunner modelRunner = ModelRunner.INSTANCE;
        Guard guard = Guard.INSTANCE;
        synchronized (Guard.class) {
            AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
            AppContextHolder.executor().execute(StartupJobs.INIT);
        }
    }
}
