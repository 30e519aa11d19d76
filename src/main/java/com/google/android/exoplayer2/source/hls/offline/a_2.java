/*
 * Executor that runs each task at once on the calling thread; the three shared instances differ
 * only in kind.
 */
package com.google.android.exoplayer2.source.hls.offline;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    public static final a_2 inlineRunner = new a_2(0);
    public static final a_2 inlineRunnerSecond = new a_2(1);
    public static final a_2 inlineRunnerThird = new a_2(2);
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Every branch calls run directly, so execute returns only after the task ends, and any
        // exception the task throws reaches the caller.
        switch (kind) {
            case 0:
                runnable.run();
                return;
            case 1:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
