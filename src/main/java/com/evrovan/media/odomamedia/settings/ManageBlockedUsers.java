/*
 * Creates an empty id list and hands it to BlockedUsersAdapter, then fills that same list from one
 * read of the user's BlockedUsers node and notifies the adapter. The empty view depends only on
 * whether that read produced any ids. emptyView is a public static field, so other classes can
 * reach it; it points at the view of the most recently created screen.
 */
package com.evrovan.media.odomamedia.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.follow.BlockedUsersAdapter;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The users the signed-in user blocked (the keys of BlockedUsers/&lt;uid&gt;), each with an unblock
 * button (UnblockUserClickListener removes the row through this screen).
 */
public class ManageBlockedUsers extends BaseActivity {

    /** Shown when the list is empty, also after the last unblock. */
    public static View emptyView;

    public List<String> blockedUserIds;
    public BlockedUsersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_blocked_users);

        findViewById(R.id.blockedusers_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyView = findViewById(R.id.blockedusers_empty);

        // The list and adapter are set up before the uid check, so the RecyclerView already has an
        // adapter when the screen closes early.
        blockedUserIds = new ArrayList<>();
        RecyclerView list = findViewById(R.id.blockedusers_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlockedUsersAdapter(this, this, blockedUserIds, this);
        list.setAdapter(adapter);

        // With no signed-in user there is no node to read, so the screen closes before any request
        // is made.
        String uid = Home.getCurrentUserId();
        if (uid == null) {
            finish();
            return;
        }
        Home.getRootReference().child("BlockedUsers").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Only child keys are kept, each one a blocked user's id; the child values are
                // never read.
                blockedUserIds.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    blockedUserIds.add(child.getKey());
                }
                adapter.notifyDataSetChanged();
                // A node with no children, or one that is missing, leaves the list empty and shows
                // the empty view.
                emptyView.setVisibility(blockedUserIds.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A failed read leaves the list empty, so the empty view is shown as well.
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }
}
