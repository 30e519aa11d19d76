/*
 * Holds one process-wide ContextManager behind a Kotlin lazy. ContextFactory builds the manager
 * only on the first getValue call, and every later call returns that same instance.
 */
package com.appodeal.ads.context;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextHolder {
    // Shared context manager, created on first access
    @NotNull
    public static final Lazy contextManagerHolder = LazyKt.lazy(ContextFactory.INSTANCE);

    public static final class ContextFactory extends Lambda implements Function0 {

        /**
         * The single factory instance serves as the lazy initializer.
         */
        public static final ContextFactory INSTANCE = new ContextFactory();

        public ContextFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ContextManager();
        }
    }

}
