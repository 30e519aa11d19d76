/*
 * Shows up to 100 group chats from the Firestore collection Discover/GroupChats in a RecyclerView,
 * ordered by timestamp or member count and with muted groups left out. onCreateView binds the
 * layout, reads the stored sort order, the show-full-groups flag and the muted ids, then calls
 * loadGroups. loadGroups fills the shared groups list that the adapter displays. The static
 * instance lets refresh and setSortOrder reach the fragment while its view exists, and
 * onDestroyView clears it. A scroll listener fades the new-group bar out on downward scrolls and
 * back in otherwise.
 */
package app.chat3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup1;
import com.evrovan.media.odomamedia.utils.LinearLayoutManagerWrapper;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;
import java.util.List;

import app.chat2.GroupListAdapter;
import app.chat4.ChatBackgroundLoader;
import app.ui.binding.ListLoadingBinding;
import app.callbacks.TimedDialogHelper;
import chat.model.GroupSummary;
import app.util.SortOrderHelper;
import app.util.MuteStorage;

public class GroupChatsFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the static methods do nothing while no
     * view is alive.
     */
    public static GroupChatsFragment instance;

    public GroupListAdapter adapter;
    /**
     * The adapter keeps this same list object, so it is only ever cleared and refilled in place,
     * never replaced.
     */
    public ArrayList groups;
    public ListLoadingBinding binding;

    /**
     * Time in milliseconds of the last bar fade; it starts at 0, so the first fade is never held
     * back by the 500 ms gap.
     */
    public long lastAnimationTime;
    public boolean buttonVisible;
    /**
     * When set, the next scroll event is swallowed and the flag resets, so it suppresses exactly
     * one event.
     */
    public boolean skipScroll;
    /**
     * Holds 1, 2 or 3. onCreateView maps stored preference 0, 1 and 2 to these, and setSortOrder
     * writes the reverse mapping.
     */
    public int sortOrder;
    public boolean showFullGroups;
    /**
     * Must be loaded before loadGroups runs, because the completion callback calls contains on it.
     */
    public ArrayList<String> mutedGroupIds;

    /**
     * Reloads from Firestore using the instance's current sortOrder and showFullGroups.
     */
    public static void refresh() {
        if (instance != null) {
            // refresh list if currently showing
            instance.loadGroups();
        }
    }

    /**
     * Stores order - 1 for orders 2 and 3 and 0 for anything else. For example, order 3 writes 2,
     * which onCreateView reads back as sortOrder 3. It does not reload the list.
     */
    public static void setSortOrder(int order) {
        if (instance != null) {
            // sort orders are 1-based, 0 is not a valid order
            if (order == 0) {
                throw new NullPointerException();
            }
            int value = 0;
            switch (order - 1) {
                case 1:
                    value = 1;
                    break;

                case 2:
                    value = 2;
                    break;
            }

            instance.sortOrder = order;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(instance.getActivity().getApplicationContext());
            preferences.edit().putInt("KEY___CHATGROUPS_ORDER_BY", value)
                    .apply();
        }
    }

    /**
     * Builds a query from sortOrder and showFullGroups, fetches it once, and replaces the list
     * contents only when the fetch succeeds.
     */
    public final void loadGroups() {
        // Returns early unless the helper approves this key with 1000L, so a call can end without
        // starting any query.
        if (!TimedDialogHelper.shouldShowAgain(getActivity(), "IS_LOADING_CHATGRUPPENFRAGMENT", 1000L, true)) {
            return;
        }

        // Collected separately so the visible list changes in one step after the whole result set
        // has been filtered.
        final List results = new ArrayList<>();
        Query query = Home.getFirestoreCollection()
                .document("Discover")
                .collection("GroupChats");

        Query newQuery;
        // Only the member-count ordering allows the size filter. Both timestamp cases switch it
        // off.
        boolean doFilterListSize = true;
        switch (SortOrderHelper.ordinal(sortOrder)) {
            case 1:
                doFilterListSize = false;
                newQuery = query.orderBy("timestamp", Query.Direction.ASCENDING);
                break;

            case 2:
                doFilterListSize = false;
                newQuery = query.orderBy("timestamp", Query.Direction.DESCENDING);
                break;

            default:
                newQuery = query.orderBy("memberCount", Query.Direction.DESCENDING);
                break;
        }

        // when sorted by member count, full groups are hidden unless the user wants them
        if (!showFullGroups && doFilterListSize) {
            // Keeps only groups with fewer than 940 members. The memberCount ordering comes first,
            // so the range filter and the ordering use the same field.
            newQuery = newQuery.whereLessThan("memberCount", 940);
        }

        // At most 100 documents are read. Muted groups are removed afterward, so fewer than 100
        // may be shown.
        newQuery.limit(100L)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for(QueryDocumentSnapshot doc: task.getResult()) {
                                GroupSummary grup = doc.toObject(GroupSummary.class);
                                // Groups whose id appears in the muted list are skipped.
                                if (!mutedGroupIds.contains(grup.getGroupID())) {
                                    results.add(grup);
                                }
                            }

                            binding.loadingBar.setVisibility(View.GONE);
                            groups.clear();
                            groups.addAll(results);
                            // The list was changed in place, so a full data-set notification tells
                            // the adapter to redraw from the shared list.
                            adapter.notifyDataSetChanged();

                            // The bar is shown when nothing is left after muting, including when
                            // every fetched group was muted.
                            if (groups.isEmpty()) {
                                binding.bottomBar.setVisibility(View.VISIBLE);
                            } else {
                                binding.bottomBar.setVisibility(View.GONE);
                            }

                        } else {
                            // On failure the error toast appears only while the fragment still has
                            // an activity. The current list stays untouched.
                            if (getActivity() != null) {
                                ToastUsus.showError(getActivity());
                            }
                        }
                    }
                });
    }

    /**
     * Loads the blurred background into the bound image only when the boolean preference is true.
     * It runs after binding is assigned.
     */
    public final void applyChatBackground() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext());

        if (preferences.getBoolean("KEY___BOOL_SET_CHATUEBERSICHT_BG", false)) {
            ChatBackgroundLoader.loadBlurredChatBackground(getContext(), binding.imageView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chatgruppen, container, false);
        // Each lookup sets missingId before checking, so if a view is absent, the break leads to
        // an exception naming that first missing id.
        int missingId;
        missing:
        {
            missingId = R.id.adViewOld;
            // Some views are only checked for presence and not kept for the binding.
            if (ViewBindings.<LinearLayout>findChildViewById(view, missingId) == null) {
                break missing;
            }
            missingId = R.id.bannerContainer;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(view, missingId);
            if (bannerContainer == null) {
                break missing;
            }
            missingId = R.id.chatBackgroundImage;
            ImageView chatBackgroundImage = ViewBindings.findChildViewById(view, missingId);
            if (chatBackgroundImage == null) {
                break missing;
            }
            missingId = R.id.extraButtons_ClickWrapper;
            if (ViewBindings.<RelativeLayout>findChildViewById(view, missingId) == null) {
                break missing;
            }
            missingId = R.id.newGroupButton;
            LinearLayout newGroupButton = ViewBindings.findChildViewById(view, missingId);
            if (newGroupButton == null) {
                break missing;
            }
            missingId = R.id.newGroup_img;
            if (ViewBindings.<ImageView>findChildViewById(view, missingId) == null) {
                break missing;
            }
            missingId = R.id.nochatsyet_wrapper;
            LinearLayout noChatsYetWrapper = ViewBindings.findChildViewById(view, missingId);
            if (noChatsYetWrapper == null) {
                break missing;
            }
            missingId = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, missingId);
            if (progressBar == null) {
                break missing;
            }
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, missingId);
            if (recyclerView == null) {
                break missing;
            }

            RelativeLayout root = (RelativeLayout) view;
            binding = new ListLoadingBinding(root, bannerContainer, chatBackgroundImage, newGroupButton,
                    noChatsYetWrapper, progressBar, recyclerView);
            // Assigned only after every required view is found, so instance never points to a
            // fragment without a binding.
            instance = this;
            groups = new ArrayList<>();

            LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(getContext());
            binding.itemList.setLayoutManager(layoutManager);
            adapter = new GroupListAdapter(Home.instance, groups);
            binding.itemList.setAdapter(adapter);

            // Maps stored 1 to 2 and stored 2 to 3. Missing or other values give 1, matching what
            // setSortOrder writes.
            int order = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getInt("KEY___CHATGROUPS_ORDER_BY", 0);
            switch (order) {
                case 1:
                    sortOrder = 2;
                    break;

                case 2:
                    sortOrder = 3;
                    break;

                default:
                    sortOrder = 1;
                    break;
            }

            showFullGroups = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getBoolean("KEY___SHOW_FULL_GROUPS", false);
            mutedGroupIds = MuteStorage.loadList(getContext(), "MutedGroupIDs");
            applyChatBackground();
            // Runs after the adapter, sort order, full-groups flag and muted ids are set, all of
            // which the query and its callback use.
            loadGroups();

            binding.topBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getContext(), CreateGroup1.class);
                    // Both extras tell CreateGroup1 that the request comes from this tab.
                    i.putExtra("istCreate", true);
                    i.putExtra("isCreateFromGroupTab", true);
                    startActivity(i);
                }
            });

            binding.itemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    try {
                        long curTime = System.currentTimeMillis();
                        // The time is taken before the call so that the 500 ms gap is measured
                        // from this event.
                        super.onScrolled(recyclerView, dx, dy);

                        if (skipScroll) {
                            skipScroll = false;
                            return;
                        }
                        // A dy of zero or less takes the fade-in branch.
                        if(dy > 0) {
                            // Fades out only when visible and more than 500 ms after the last
                            // fade. For example, with the last fade at 300 and now at 1000, the
                            // gap of 700 allows it.
                            if ((curTime - lastAnimationTime) > 500 && buttonVisible) {
                                buttonVisible = false;

                                // Clicks are disabled together with the fade-out, so the bar,
                                // which stays transparent, cannot be tapped.
                                binding.topBar.setClickable(false);
                                Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.fade_out_schnell);
                                // Fill-after keeps the faded-out state once the animation ends,
                                // rather than snapping back to the bar's prior look.
                                animation.setFillAfter(true);
                                binding.topBar.startAnimation(animation);
                                lastAnimationTime = curTime;
                            }
                        } else {
                            if((curTime - lastAnimationTime) > 500 && !buttonVisible)
                            {
                                buttonVisible = true;

                                binding.topBar.setClickable(true);
                                Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.fade_in);
                                animation.setFillAfter(true);
                                binding.topBar.startAnimation(animation);
                                lastAnimationTime = curTime;
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            return root;
        }
        // Reached only through a break above. The message uses the resource name of the first id
        // found missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears instance only if it still points to this fragment, so a newer fragment that has
        // already replaced it is left in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() { super.onStop(); }
}
