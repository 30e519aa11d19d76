/*
 * Builds the whole list synchronously from three MuteStorage lists, with no network request, and
 * shows it in one RecyclerView. Rows come in a fixed order: muted users, then temporary mutes,
 * then groups. Each id is wrapped as a ChatParticipant whose two flags record which list it came
 * from. Because everything is loaded by the time the adapter is set, the empty hint can be decided
 * right away.
 */
package com.evrovan.media.odomamedia.settings;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import accounts.switching.MutedUsersAdapter;
import app.models.ChatParticipant;
import app.util.MuteStorage;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The users and groups muted on this device (MuteStorage's lists: muted users, temporarily muted
 * users, muted groups), each with an unmute button.
 */
public class ManageMutedUsers extends BaseActivity {

    /** Shown when the list is empty; UnmuteClickListener shows it after the last unmute. */
    public static View emptyHint;

    public List<ChatParticipant> mutedUsers;
    public MutedUsersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_muted_users);

        findViewById(R.id.mutedusers_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyHint = findViewById(R.id.mutedusers_empty);

        mutedUsers = new ArrayList<>();
        for (String uid : MuteStorage.getList(this, "Feed_MutedUIDs")) {
            // Flags by source: false,false here, true,false for temporary mutes, and false,true
            // for groups.
            mutedUsers.add(new ChatParticipant(uid, false, false));
        }
        for (String uid : MuteStorage.getList(this, "Feed_MutedUIDs_Temp")) {
            mutedUsers.add(new ChatParticipant(uid, true, false));
        }
        // Entries are not deduplicated, so an id stored in two lists produces two rows.
        for (String groupId : MuteStorage.getList(this, "MutedGroupIDs")) {
            mutedUsers.add(new ChatParticipant(groupId, false, true));
        }

        RecyclerView list = findViewById(R.id.mutedusers_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MutedUsersAdapter(this, this, mutedUsers);
        list.setAdapter(adapter);
        // Set once at creation; later changes come from the unmute listener, per the field's note.
        emptyHint.setVisibility(mutedUsers.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
