/*
 * Opens GroupSettingsAdvanced from the group creation screen, passing CreateGroup1.groupId under
 * the extra key groupID. The creating activity serves as both the intent context and the launcher.
 */
package app.groupchat;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup1;
import com.evrovan.media.odomamedia.messages.groupchats.GroupSettingsAdvanced;

public final class OpenGroupSettingsClickListener implements View.OnClickListener {
    public final CreateGroup1 group;

    public OpenGroupSettingsClickListener(CreateGroup1 group) {
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(group, GroupSettingsAdvanced.class);
        i.putExtra("groupID", group.groupId);
        group.startActivity(i);
    }
}
