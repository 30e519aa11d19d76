/*
 * Shows one tab of a user's followers or following list. It restores its two settings if needed,
 * inflates and binds the page, then starts a paged loader on the matching database node. The
 * adapter and the loader share the fragment's `users` list, and FollowersListener or
 * FollowingListener reads that list after each page to switch the progress bar and contentLayout.
 * FollowUsersAdapter-style setup is avoided: FollowPagerAdapter sets the fields directly, and they
 * are written to the saved state so a recreated fragment can read them back.
 */
package app.follow2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;

import app.callbacks.PagedListLoader;
import app.ui.binding.ListPageBinding;

public class FollowFragment extends Fragment {

    /**
     * True selects the Followers node and the Remove button; false selects the Following node and
     * the Unfollow button.
     */
    public boolean isFollowers;
    /**
     * Id of the user whose list is shown; if it is null, the page shows an error and loads
     * nothing.
     */
    public String userId;
    public ArrayList users;
    public FollowAdapter adapter;

    public ListPageBinding binding;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields set by the pager win. The bundle is read only when the fragment was recreated
        // without them, as happens when the framework rebuilds it through its no-argument
        // constructor.
        if (savedInstanceState != null && userId == null) {
            userId = savedInstanceState.getString("userId");
            isFollowers = savedInstanceState.getBoolean("isFollowers");
        }

        View fragmentView = getLayoutInflater().inflate(R.layout.fragment_view_follow, null, false);

        // Look up the required views; the first missing one is reported by its resource name
        int missingId = R.id.ProgressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(fragmentView, R.id.ProgressBar);
        if (progressBar != null) {
            missingId = R.id.blockedImage;
            ImageView blockedImage = ViewBindings.findChildViewById(fragmentView, R.id.blockedImage);
            if (blockedImage != null) {
                missingId = R.id.emptyWrapper;
                LinearLayout emptyWrapper = ViewBindings.findChildViewById(fragmentView, R.id.emptyWrapper);
                if (emptyWrapper != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(fragmentView, R.id.recyclerView);
                    if (recyclerView != null) {
                        // The root view is cast to RelativeLayout, so the layout's root must be
                        // one.
                        binding = new ListPageBinding((RelativeLayout) fragmentView, progressBar, emptyWrapper, recyclerView);

                        // Checked after binding so that the page view can still be returned; in
                        // this case no adapter or loader is created.
                        if(userId == null){
                            ToastUsus.showError(getActivity());
                            return fragmentView;
                        }

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        binding.itemsRecycler.setLayoutManager(layoutManager);
                        // Starts empty. The adapter and loader below get this same object, so the
                        // adapter reads whatever entries end up in it.
                        users = new ArrayList();

                        adapter = new FollowAdapter(getContext(), users, getActivity(),
                                isFollowers, binding.contentLayout, userId);

                        binding.itemsRecycler.setAdapter(adapter);

                        // The two branches differ only in listener class and in the database node:
                        // Followers/<userId> versus Following/<userId>.
                        if(isFollowers) {
                            FollowersListener listener = new FollowersListener(this);
                            PagedListLoader loader= new PagedListLoader(
                                    getActivity(),
                                    binding.itemsRecycler,
                                    users,
                                    adapter,
                                    Home.getRootReference().child("Followers").child(userId),
                                    20,
                                    listener,
                                    String.class,
                                    true,
                                    false);
                            // Only the first page is requested here.
                            loader.loadNextPage();
                        } else {
                            FollowingListener listener = new FollowingListener(this);
                            PagedListLoader loader= new PagedListLoader(
                                    getActivity(),
                                    binding.itemsRecycler,
                                    users,
                                    adapter,
                                    Home.getRootReference().child("Following").child(userId),
                                    20,
                                    listener,
                                    String.class,
                                    true,
                                    false);
                            loader.loadNextPage();
                        }

                        return fragmentView;
                    }
                }
            }
        }
        // Reached only when a view lookup fails; missingId holds the id of the lookup that
        // returned null.
        String resourceName = fragmentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that the check at the start of onCreateView can restore both values.
        outState.putString("userId", userId);
        outState.putBoolean("isFollowers", isFollowers);
    }

}
