/*
 * Implements the provider's synchronizer by passing the activity, the application context and the
 * automatic-observing flag on to the shared ContextManager.
 */
package com.appodeal.ads.context;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.modules.common.internal.context.ContextProvider;

import org.jetbrains.annotations.NotNull;

public final class ContextSynchronizer implements ContextProvider.Synchronizer {

    @NotNull
    public static final ContextSynchronizer INSTANCE = new ContextSynchronizer();
    /**
     * Reading the lazy here creates the shared manager when INSTANCE is initialized, so every
     * setter writes to the same manager that ContextHolder hands out.
     */
    public final ContextManager manager = (ContextManager) ContextHolder.contextManagerHolder.getValue();

    @Override
    public void setActivity(@NotNull Activity activity) {
        manager.setActivity(activity);
    }

    @Override
    public void setApplicationContext(@NotNull Context applicationContext) {
        manager.setApplicationContext(applicationContext);
    }

    @Override
    public void setAutomaticActivityObserving(boolean enabled) {
        manager.setAutomaticActivityObserving(enabled);
    }
}
