package app.groupchat;

import android.view.View;

import com.google.firebase.database.DataSnapshot;

import java.util.List;

import app.feed.FeedLoadListener;

/**
 * Pages a group's members (ChatGruppen/{id}/Mitglieder: user id to rank, 1 for admins) into the
 * members list: the user ids go to the list, their ranks to the fragment's parallel memberKeys.
 */
public final class MemberListCallback extends FeedLoadListener<String> {
    public final GroupMembersFragment fragment;

    public MemberListCallback(GroupMembersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadStart() {
        fragment.binding.progressBar.setVisibility(View.VISIBLE);
    }

    /** The rank goes in at the same index as the id the loader adds to the list. */
    @Override
    public void onItemProcessed(DataSnapshot snapshot, List<String> pageItems) {
        Integer rank = snapshot.getValue(Integer.class);
        fragment.memberKeys.add(rank == null ? 0 : rank);
    }

    @Override
    public void onPageLoaded(boolean firstPage) {
        fragment.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadError() {
        fragment.binding.progressBar.setVisibility(View.GONE);
    }
}
