/*
 * Lists the ids of users who asked to follow the current user, from one read of
 * FollowRequests/{current id} handed to FollowRequestsListener. The id list is created here and
 * shared with FollowRequestAdapter, which also gets the empty view. So entries added to
 * requestUserIds reach the adapter without a new list being set.
 */
package com.evrovan.media.odomamedia.profile;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;
import java.util.List;

import app.follow.FollowRequestAdapter;
import app.follow.FollowRequestsExitListener;
import app.follow.FollowRequestsListener;

/**
 * The current user's pending follow requests, each with accept and delete; opened from the
 * notifications page.
 */
public class FollowRequests extends BaseActivity {
    /**
     * Created before the adapter and shared with it, so it is changed in place rather than
     * replaced.
     */
    public List<String> requestUserIds;
    public FollowRequestAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_requests);
        findViewById(R.id.followRequests_backButton).setOnClickListener(new FollowRequestsExitListener(this));
        View emptyView = findViewById(R.id.followRequests_emptyView);

        requestUserIds = new ArrayList<>();
        // The empty view goes to the adapter, which gets it together with the list it shows.
        adapter = new FollowRequestAdapter(this, requestUserIds, emptyView);
        recyclerView = findViewById(R.id.followRequests_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // A single read, so requests that arrive while the screen is open show only after it is
        // opened again.
        Home.getRootReference().child("FollowRequests").child(Home.getCurrentUserId())
                .addListenerForSingleValueEvent(new FollowRequestsListener(this));
    }
}
