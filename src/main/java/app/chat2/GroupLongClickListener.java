/*
 * Opens the group options menu for one group on long press, shown through the adapter activity's
 * support fragment manager under the tag "optionmenu".
 */
package app.chat2;

import android.view.View;

import com.evrovan.media.odomamedia.ui.OptionMenu_GruppenTab;

public final class GroupLongClickListener implements View.OnLongClickListener {
    public final GroupListAdapter adapter;
    public final String groupId;

    public GroupLongClickListener(GroupListAdapter adapter, String groupId) {
        this.adapter = adapter;
        this.groupId = groupId;
    }

    @Override
    public boolean onLongClick(View v) {
        OptionMenu_GruppenTab optionMenuGruppenTab = OptionMenu_GruppenTab.newInstance(groupId);
        optionMenuGruppenTab.show(adapter.activity.getSupportFragmentManager(), "optionmenu");
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
