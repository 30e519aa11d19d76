// Stand-in for Vungle's network monitor (Vungle SDK internals, not served here): reads the connection type from Android.
package utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class NetworkMonitor {

    // The type reported when there is no connection.
    public static final int NONE = -1;

    private static NetworkMonitor instance;

    public final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    private final Context context;
    public boolean monitoring;

    NetworkMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    public int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : NONE;
    }

    public void setMonitoring(boolean on) {
        monitoring = on;
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            monitoring = false;
        }
    }

    public interface Listener {

        void onNetworkChanged(int type);
    }
}
