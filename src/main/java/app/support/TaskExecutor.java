package app.support;

import java.util.concurrent.Executor;

/**
 * Runs the tasks of one kind of work.
 */
public interface TaskExecutor extends Executor {
}
