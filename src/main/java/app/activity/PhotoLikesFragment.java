/*
 * Fragment that lists the likes on one post. It reads the post id and title from its arguments and
 * binds a RecyclerView to a LikesAdapter over a list. It then starts a PagedListLoader on
 * PhotoInteraction/postId/Likes that loads pages of 20. PhotoLikesListener gets the loader's
 * callbacks and hides the progress bar when a page has loaded. Without a post id, an error dialog
 * is shown and no loader is started.
 */
package app.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.DatabaseReference;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

import search.LikesAdapter;
import app.feed.FeedLoadListener;
import app.scroll.ScrollHelper;
import app.callbacks.PagedListLoader;
import app.ui.binding.GroupMembersBinding;

import java.util.ArrayList;

public class PhotoLikesFragment extends Fragment
{
    public GroupMembersBinding binding;

    public String postId; // from the fragment arguments
    public String title; // from the fragment arguments
    /**
     * Created in onCreateView and passed to both the adapter and the loader, so both work on the
     * same list instance.
     */
    public ArrayList likes;
    public LikesAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = GroupMembersBinding.inflate(inflater, container);
        RelativeLayout rootView = binding.root;

        // Without arguments, postId stays null and the error dialog below is shown.
        if(getArguments() != null) {
            postId = getArguments().getString("postID");
            title = getArguments().getString("title");
        }
        if(title != null) {
            binding.titleView.setText(title);
        }
        // A missing post id shows an error dialog whose button goes back. The views below are
        // still set up, but no data is loaded into them.
        if(postId == null) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().onBackPressed();
                }
            };
            DialogOneButton uiHelper = new DialogOneButton(getContext(), "", getString(R.string.error_occurred), getString(R.string.ok_caps), onClickListener, false);
            uiHelper.createAndShow();
        }

        // Tapping the title scrolls the list back to its first item.
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScrollHelper.scrollToStart(binding.memberList, false);
            }
        });

        // init back button
        binding.backButton.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { getActivity().onBackPressed(); }});


        // init recyclerview + adapter
        likes = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        binding.memberList.setLayoutManager(layoutManager);
        // The adapter gets the list while it is still empty; items are added into this same list
        // later.
        adapter = new LikesAdapter(getActivity(), likes);
        binding.memberList.setHasFixedSize(false);
        binding.memberList.setAdapter(adapter);


        // paged loader, only when there is a post to load
        if(postId != null) {
            FeedLoadListener listener = new PhotoLikesListener(this);
            DatabaseReference ref = Home.getRootReference().child("PhotoInteraction").child(postId).child("Likes");
            // Page size 20, with String.class passed as the type of each child's value.
            PagedListLoader loader = new PagedListLoader<String, String, String>(getActivity(), binding.memberList, likes, adapter, ref, 20, listener, String.class, true, false);
            // Requests the first page; the listener created above receives the loader's callbacks
            // for it.
            loader.loadNextPage();
        }

        return rootView;
    }
}
