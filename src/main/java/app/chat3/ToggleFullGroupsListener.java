/*
 * Flips showFullGroups on the live group fragment, saves the new value in default shared
 * preferences under KEY___SHOW_FULL_GROUPS and calls refresh; for example, false becomes true and
 * is stored. With no live fragment nothing is stored, but refresh still runs.
 */
package app.chat3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

public final class ToggleFullGroupsListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v) {
        GroupChatsFragment gcf0 = GroupChatsFragment.instance;
        boolean showFullGroups = !(gcf0 != null ? gcf0.showFullGroups : false);

        if (gcf0 != null)
        {
            gcf0.showFullGroups = showFullGroups;
            Context context = gcf0.getActivity().getApplicationContext();
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor spe = sp.edit();
            spe.putBoolean("KEY___SHOW_FULL_GROUPS", showFullGroups);
            spe.apply();
        }
        GroupChatsFragment.refresh();
    }
}
