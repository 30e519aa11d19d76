// Stand-in for myTracker's campaign service (myTracker SDK not served here).
package com.my.tracker.campaign;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CampaignService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
