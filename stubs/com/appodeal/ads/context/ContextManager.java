// Stand-in for Appodeal's context manager (Appodeal SDK internals, not served here): keeps the app context and the resumed activity.
package com.appodeal.ads.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.appodeal.ads.modules.common.internal.context.ContextProvider;

import java.lang.ref.WeakReference;

public class ContextManager implements ContextProvider {

    private Context applicationContext;
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private ActivityLifecycleObserver observer;

    public synchronized void setActivity(Activity newActivity) {
        activity = new WeakReference<>(newActivity);
        if (newActivity != null && applicationContext == null) {
            setApplicationContext(newActivity.getApplicationContext());
        }
    }

    public synchronized Activity getActivity() {
        return activity.get();
    }

    public synchronized void setApplicationContext(Context context) {
        applicationContext = context == null ? null : context.getApplicationContext();
    }

    @Override
    public synchronized Context getApplicationContext() {
        return applicationContext;
    }

    // When on, the resumed activity is followed through the application's lifecycle callbacks.
    public synchronized void setAutomaticActivityObserving(boolean enabled) {
        if (!(applicationContext instanceof Application)) {
            return;
        }
        Application application = (Application) applicationContext;
        if (enabled && observer == null) {
            observer = new ActivityLifecycleObserver(new ActivityStateCallback() {
                @Override
                public void invoke(Activity resumed) {
                    setActivity(resumed);
                }
            }, new ActivityDestroyCallback() {
                @Override
                public void invoke(Activity destroyed) {
                    synchronized (ContextManager.this) {
                        if (activity.get() == destroyed) {
                            activity = new WeakReference<>(null);
                        }
                    }
                }
            });
            application.registerActivityLifecycleCallbacks(observer);
        } else if (!enabled && observer != null) {
            application.unregisterActivityLifecycleCallbacks(observer);
            observer = null;
        }
    }
}
