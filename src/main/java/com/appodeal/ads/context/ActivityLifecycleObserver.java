/*
 * Turns application-wide activity lifecycle events into two callbacks. A resumed activity is
 * passed to onActivityChanged, a pause clears it by passing null, and a destroyed activity goes to
 * onActivityDestroyed. Create, start, stop and save-state events are ignored. The observer keeps
 * no state, so the receiver's current activity is whatever the latest resume or pause reported.
 */
package com.appodeal.ads.context;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    @NotNull
    public final ActivityStateCallback onActivityChanged;
    @NotNull
    public final ActivityDestroyCallback onActivityDestroyed;

    public ActivityLifecycleObserver(@NotNull ActivityStateCallback onActivityChanged, @NotNull ActivityDestroyCallback onActivityDestroyed) {
        this.onActivityChanged = onActivityChanged;
        this.onActivityDestroyed = onActivityDestroyed;
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        this.onActivityDestroyed.invoke(activity);
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        // Passing null means there is no foreground activity between one activity's pause and the
        // next activity's resume.
        this.onActivityChanged.invoke(null);
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        this.onActivityChanged.invoke(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
    }
}
