/*
 * Tracks whether the screen is on through one process-wide broadcast receiver and passes each
 * change to listeners stored per View. register must run before any change is seen: it reads the
 * current state from PowerManager and registers the receiver once. Each SCREEN_ON or SCREEN_OFF
 * broadcast updates screenOn under the class lock and then calls every listener in viewListeners.
 */
package app.vast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.WeakHashMap;

/**
 * Static class to help monitor screen state change for multiple {@link
 * ScreenStateListener}
 */
public final class ScreenStateMonitor {

  public interface ScreenStateListener {
    void onScreenStateChanged();
  }

  public static boolean registered;
  public static boolean screenOn;

  /**
   * Weak keys let an entry disappear once its View is garbage collected. Code that changes the map
   * should hold its lock, because the receiver iterates over it under that lock.
   */
  @VisibleForTesting
  public static final WeakHashMap<View, ScreenStateListener> viewListeners = new WeakHashMap<>();

  public static final BroadcastReceiver screenReceiver =
      new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
          synchronized (ScreenStateMonitor.class) {
            // The filter admits only the two screen actions, so anything other than SCREEN_ON here
            // is SCREEN_OFF and sets screenOn to false.
            ScreenStateMonitor.screenOn = "android.intent.action.SCREEN_ON".equals(intent.getAction());
          }
          synchronized (ScreenStateMonitor.viewListeners) {
            for (ScreenStateListener listener : ScreenStateMonitor.viewListeners.values()) {
              boolean z = ScreenStateMonitor.registered;
              // Listeners get no argument and must read the screen state themselves.
              listener.onScreenStateChanged();
            }
          }
        }
      };

  public static final IntentFilter screenFilter = new IntentFilter();

  static {
    screenFilter.addAction("android.intent.action.SCREEN_ON");
    screenFilter.addAction("android.intent.action.SCREEN_OFF");
  }

  public static void register(@NonNull Context context) {
    PowerManager powerManager;
    synchronized (ScreenStateMonitor.class) {
      if (registered) {
        return;
      }
      synchronized (ScreenStateMonitor.class) {
        if (!registered) {
          powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
          screenOn = powerManager.isScreenOn();
          // Registering on the application context ties the receiver to the process rather than to
          // the caller's context.
          context.getApplicationContext().registerReceiver(screenReceiver, screenFilter);
          registered = true;
        }
      }
    }
  }
}
