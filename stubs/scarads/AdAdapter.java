// Stand-in for Unity Ads' SCAR ad that can be shown (Unity Ads internals, not served here).
package scarads;

import android.app.Activity;

public interface AdAdapter {

    void show(Activity activity);
}
