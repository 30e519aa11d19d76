/*
 * A Runnable that shows the owner's adFactory in the given activity. adFactory is read only when
 * run executes, so it must be set by then.
 */
package ads2;

import android.app.Activity;

public final class ShowAdTask implements Runnable {

        public final Activity activity;
        public final AbstractScarAdLoader owner;

        public ShowAdTask(AbstractScarAdLoader owner, Activity activity) {
            this.owner = owner;
            this.activity = activity;
        }

        @Override
        public final void run() {
            this.owner.adFactory.show(activity);
        }
    }
