/*
 * Shows the members of one group chat in a paged list. onCreateView reads the group id and an
 * optional title from the fragment arguments; without an id it only shows an error dialog whose
 * button leaves the screen. Otherwise it builds the adapter over the shared members and memberKeys
 * lists. It starts a one-time read of the current user's own entry under the group's "Mitglieder"
 * node, which MemberCountListener uses to set the admin flag. It also starts a PagedListLoader on
 * that same node with a page size of 20.
 */
package app.groupchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.PagedListLoader;
import app.scroll.ScrollHelper;
import app.ui.binding.GroupMembersBinding;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;

public class GroupMembersFragment extends Fragment {

    public GroupMembersBinding binding;
    public ArrayList members;
    public ArrayList memberKeys;
    /**
     * Starts false and is passed to the adapter at creation. MemberCountListener later sets both
     * this field and adapter.isAdmin, since the adapter keeps its own flag.
     */
    public boolean isAdmin;
    public String groupId;
    public SelectableMemberAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GroupMembersBinding.inflate(inflater, container);
        RelativeLayout root = binding.root;

        if(getArguments() != null){
            groupId = getArguments().getString("groupID");
            String title = getArguments().getString("title");
            if(title != null){
                binding.titleView.setText(title);
            }
        }

        // groupId is still null here both when there are no arguments and when they lack
        // "groupID". The early return leaves the lists and the adapter unset.
        if(groupId == null){
            new DialogOneButton(getContext(), "", getString(R.string.error_occurred), getString(R.string.ok_caps), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().onBackPressed();
                }
            }, false).createAndShow();
            return root;
        }

        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScrollHelper.scrollToStart(binding.memberList, false);
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        members = new ArrayList();
        memberKeys = new ArrayList();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.memberList.setLayoutManager(manager);

        // The adapter is created before the admin read returns, so it starts with the current
        // isAdmin value and is updated in place afterwards.
        adapter = new SelectableMemberAdapter(getContext(), members, memberKeys, getActivity(), isAdmin, groupId);
        binding.memberList.setHasFixedSize(false);
        binding.memberList.setAdapter(adapter);

        //check if admin
        Home.getRootReference().child("ChatGruppen").child(groupId).child("Mitglieder").child(Home.getCurrentUserId()).addListenerForSingleValueEvent(new MemberCountListener(this));

        //get member List
        MemberIdsListener memberCallback = new MemberIdsListener(this);
        // The loader is handed the same members list and adapter created above, a page size of 20
        // and the member-id callback. loadNextPage here starts only the first page.
        new PagedListLoader<>(getActivity(), binding.memberList, members, adapter, Home.getRootReference().child("ChatGruppen").child(groupId)
                .child("Mitglieder"), 20, memberCallback, String.class, true, false).loadNextPage();

        return root;
    }

}
