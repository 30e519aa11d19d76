/*
 * On a long press of a like notification, vibrates briefly and adds an option-menu fragment for
 * that notification to the Home activity without a container. The fragment gets a callback that
 * removes the notification from the adapter's items when the fragment invokes it.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.models.Notification;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.OptionMenu_LikeFragment;

public final class LikeLongClickListener implements View.OnLongClickListener {
    public final LikeNotificationAdapter adapter;
    public final Notification notification;
    public final int position;

    public LikeLongClickListener(final LikeNotificationAdapter adapter, final Notification notification, final int position) {
        this.adapter = adapter;
        this.notification = notification;
        this.position = position;
    }

    @Override
    public boolean onLongClick(final View v) {
        // The fragment is attached through the static Home.instance, not through the view's
        // context. When that is null, the press is not consumed, so other long-click handling can
        // still run.
        final FragmentActivity activity = Home.instance;
        if(activity == null) return false;
        VibrationHelper.vibrateShort(adapter.context);
        final OptionMenu_LikeFragment fragment = OptionMenu_LikeFragment.newInstance(notification, new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                // Removes the notification this listener was made for, wherever it now sits in
                // the list; nothing goes if it is no longer there. The whole list is then redrawn.
                adapter.items.remove(notification);
                adapter.notifyDataSetChanged();
            }
        });
        final FragmentManager fm = activity.getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(fragment, "optionmenu");
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, where commit would throw; the menu can then be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
