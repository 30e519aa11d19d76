/*
 * Hosts a two-tab pager of chats and chat rooms, with a toolbar that opens a search panel by
 * circular reveal, a sort menu for the second tab and a back handler. onCreateView sets the static
 * instance and pager, and handleBack, reached through BackClickListener, needs both to act on the
 * live fragment. The animating flag gates both reveal animations; their end callbacks clear it and
 * set searchOpen. Typed search text feeds a ChatFilterTask per chat id, taking the name from a
 * cache, a fixed global entry or a single database read, and results go back through
 * ReorderCallback to the ChatsFragment controller.
 */
package app.chat3;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.appodeal.ads.u2_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.settings.ChatSettings;
import com.evrovan.media.odomamedia.ui.ChatMessageStyleOptionMenu;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.scroll.ScrollHelper;
import app.chat2.ChatPagerAdapter;
import app.chat4.ChatFilterTask;
import app.chat4.UserNameListener;
import app.callbacks.CubicBezierInterpolator;
import app.callbacks.SimpleCallback;
import app.ui.binding.MainPagerBinding;

public class ChatsFragment2 extends Fragment
{
    public MainPagerBinding binding;
    /**
     * True from the end of the opening reveal until the end of the closing reveal; only the reveal
     * end callbacks change it.
     */
    public boolean searchOpen = false;
    /**
     * Set when either reveal starts and cleared by its end callback, so taps on the search toggles
     * during an animation return early.
     */
    public boolean animating = false;
    /**
     * Chats tab fragment that gets search results and restores its list; it may be null, so each
     * use here checks it, and a null value at resume forces a tab rebuild.
     */
    public ChatsFragment controller;
    /**
     * Set in onCreateView before setupTabs; handleBack reaches the fragment through it, and a null
     * value there lands in its outer catch.
     */
    public static ChatsFragment2 instance;
    public boolean searchActive;
    /**
     * Static, so only the very first resume in the process skips the reload check, even across new
     * fragment instances.
     */
    public static boolean firstResume;
    public ViewPager2.OnPageChangeCallback pageListener;
    /**
     * Shared with handleBack and RecreateTabsRunnable; each setupTabs call reassigns it to the
     * current binding's pager.
     */
    public static ViewPager2 pager;
    /**
     * Consumed on the next resume after the first, which then posts a tab rebuild.
     */
    public static boolean pendingReload;

    /**
     * Tab 0 delegates to ChatsFragment.handleBackPress and returns its result; tab 1 returns false
     * after scrolling or switching tabs; any exception returns true.
     */
    public static boolean handleBack()
    {
        try {

            // Expands the app bar first so the toolbar is back in view on either tab.
            instance.binding.appBar.setExpanded(true);

            boolean grfWasNull;
            if (pager.getCurrentItem() == 0)
            {
                return ChatsFragment.handleBackPress();
            }
            else
            {
                boolean shouldOpenTab1 = true;
                try {
                    GroupChatsFragment grf = GroupChatsFragment.instance;
                    grfWasNull = grf == null;
                    if (!grfWasNull)
                    {
                        // The first laid-out child has a top of 0 when the list sits at its start;
                        // a top of -120 px keeps tab 1 for this press, and the next press, seeing
                        // 0, switches to tab 0. An empty list counts as being at the top.
                        boolean hasValidRecycler = (grf.binding.itemList.getChildCount() != 0);
                        if (hasValidRecycler)
                        {
                            boolean notAtTop = (grf.binding.itemList.getChildAt(0).getTop() != 0);
                            if (notAtTop)
                            {
                                shouldOpenTab1 = false;
                            }
                        }
                    }
                    GroupChatsFragment grf2 = GroupChatsFragment.instance;
                    if (grf2 != null)
                    {
                        // Runs whether or not the tab switches.
                        ScrollHelper.scrollToStart(grf2.binding.itemList, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If reading the list fails, this falls back to switching to tab 0.
                    shouldOpenTab1 = true;
                }

                if (shouldOpenTab1)
                    pager.setCurrentItem(0);

                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Hides the search panel with a 600 ms shrinking reveal; it does nothing while another reveal
     * runs, and the flags reset only when the animation ends.
     */
    public final void closeSearch() {

        if (animating)
        {
            return;
        }

        animating = true;
        if (controller != null && controller.binding.searchLockedView != null)
        {
            // Re-enables the controller's lock view, which the opening path disabled.
            controller.binding.searchLockedView.setEnabled(true);
        }

        SimpleCallback callback = new SimpleCallback()
        {
            @Override
            public void einfachesCallback()
            {
                searchOpen = false;
                animating = false;
                if (controller != null)
                {
                    controller.applyPendingChanges();
                }
            }
        };

        final View revealView = binding.bottomPanel;
        final View contentView = binding.contentLayout;

        // The reveal is centred on the panel's right edge at mid-height, and the radius reaches
        // the far left corners: a 1080x200 panel gives cx 1080, cy 100 and a radius of about
        // 1084.6.
        int cx = revealView.getWidth();
        int cy = revealView.getHeight() / 2;

        float finalRadius = (float) Math.hypot(cx, cy);

        // Runs from the full radius down to 0, shrinking the panel away.
        final Animator reveal = ViewAnimationUtils.createCircularReveal(revealView, cx, cy, finalRadius, 0f);

        reveal.setInterpolator(CubicBezierInterpolator.EASE_OUT_QUINT);
        reveal.setDuration(600);

        // On end this hides the panel, shows the content and then runs the callback, which clears
        // the flags and applies pending list changes.
        RevealFinishListener listener = new RevealFinishListener(revealView, contentView, callback);

        reveal.addListener(listener);
        reveal.start();
        // Drops focus and hides the keyboard at once instead of waiting for the animation.
        binding.searchInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
    }

    /**
     * Builds the pager adapter, tab labels and page listener, and returns early when not attached;
     * RecreateTabsRunnable calls it again after removing the old adapter and listener.
     */
    public final void setupTabs()
    {
        if (getActivity() == null)
        {
            return;
        }

        if (getContext() == null)
        {
            return;
        }
        
        pager = binding.viewPager;
        pager.setAdapter(new ChatPagerAdapter(getActivity(), this));
        // Labels only positions 0 and 1; any other tab keeps no text.
        new TabLayoutMediator(binding.tabLayout, pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                if (getContext() == null)
                {
                    return;
                }

                switch (position)
                {
                    case 0:
                        tab.setText(getContext().getString(R.string.Chats));
                        break;
                    case 1:
                        tab.setText(getContext().getString(R.string.ChatRooms));
                        break;
                }
            }
        }).attach();

        pageListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Nichts
            }

            @Override
            public void onPageSelected(int position) {
                // Tab 0 hides closeButton (sort menu) and shows backButton (search); tab 1 does
                // the reverse.
                if (position == 0) {
                    binding.closeButton.setEnabled(false);
                    binding.closeButton.setVisibility(View.GONE);
                    showSearchButton();
                } else {
                    binding.backButton.setEnabled(false);
                    binding.backButton.setVisibility(View.GONE);
                    binding.closeButton.setEnabled(true);
                    binding.closeButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // nicht benötigt
            }
        };
        // Kept in pageListener so a rebuild can unregister it before a fresh one is registered.
        pager.registerOnPageChangeCallback(pageListener);
    }

    /**
     * Shows the search-opening button unless searchActive is set.
     */
    public final void showSearchButton()
    {
        if (!searchActive)
        {
            binding.backButton.setEnabled(true);
            binding.backButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_chats_huelle, container, false);
        binding = MainPagerBinding.bind(view);
        // Publishes the instance before setupTabs so the static handlers see this fragment.
        instance = this;

        setupTabs();

        if (binding != null && binding.backButton != null)
        {
            // Starts disabled; the page-selected callback enables it for tab 0.
            binding.backButton.setEnabled(false);
        }

        // Tapping the subtitle acts like a back press.
        binding.subtitleText.setOnClickListener(new BackClickListener());

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View.OnClickListener byMemberCount = new SortByMemberCountListener();
                View.OnClickListener byCreatedAsc = new SortByCreatedAscListener();
                View.OnClickListener byCreatedDesc = new SortByCreatedDescListener();
                View.OnClickListener toggleFullGroups = new ToggleFullGroupsListener();

                // Parallel lists: entry i of the options, callbacks and icons describes the same
                // menu row, so all three must keep the same length and order.
                ArrayList<String> optionsList = new ArrayList<>();
                ArrayList<View.OnClickListener> callbacksList = new ArrayList<>();
                ArrayList<Drawable> iconsList = new ArrayList<>();

                optionsList.add(getString(R.string.SortByMemberCount));
                callbacksList.add(byMemberCount);
                iconsList.add(null);

                optionsList.add(getString(R.string.SortByCreatedASC));
                callbacksList.add(byCreatedAsc);
                iconsList.add(null);

                optionsList.add(getString(R.string.SortByCreatedDESC));
                callbacksList.add(byCreatedDesc);
                iconsList.add(null);

                // The fourth label names the action, not the state: when full groups are shown, it
                // offers to hide them.
                boolean showFullGroups = GroupChatsFragment.instance != null ? GroupChatsFragment.instance.showFullGroups : false;

                optionsList.add(showFullGroups ? getContext().getString(R.string.HideFullGroups) : getContext().getString(R.string.ShowFullGroups));
                callbacksList.add(toggleFullGroups);
                iconsList.add(null);


                ChatMessageStyleOptionMenu optionMenu = new ChatMessageStyleOptionMenu(getActivity(), optionsList, iconsList, callbacksList);
                optionMenu.setzePosition(binding.closeButton);
                optionMenu.createAndShow();
            }
        });

        // Opens the search panel with a 450 ms growing reveal, the mirror of closeSearch.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (animating)
                {
                    return;
                }

                animating = true;

                if (controller != null && controller.binding.searchLockedView != null)
                {
                    // Disables the controller's lock view while search is open; closeSearch
                    // re-enables it.
                    controller.binding.searchLockedView.setEnabled(false);
                }

                // Marks search open and clears animating once the reveal ends.
                SimpleCallback callback = new ResetStateCallback(ChatsFragment2.this);

                final View revealView = binding.bottomPanel;

                int cx = revealView.getWidth();
                int cy = revealView.getHeight() / 2;

                float finalRadius = (float) Math.hypot(cx, cy);

                final Animator reveal = ViewAnimationUtils.createCircularReveal(revealView, cx, cy, 0f, finalRadius);

                reveal.setInterpolator(CubicBezierInterpolator.EASE_OUT_QUINT);
                reveal.setDuration(450);

                RevealEndCallback revealEndCallback = new RevealEndCallback(callback);

                reveal.addListener(revealEndCallback);
                // The panel must be visible before start, or the growing reveal could not be seen.
                revealView.setVisibility(View.VISIBLE);
                reveal.start();
                binding.searchInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Shows the keyboard right away for the focused input.
                imm.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        binding.logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch();
            }
        });

        binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), ChatSettings.class);
                startActivity(i);
            }
        });


        // Each text change starts a new filter pass over the controller's chat ids.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (controller == null)
                {
                    return;
                }

                // Case and outer spaces are ignored: "  Team " becomes "team".
                String filter = s.toString().toLowerCase().trim();

                if (TextUtils.isEmpty(filter))
                {
                    // An empty query restores the unfiltered list through the controller.
                    controller.applyPendingChanges();
                }
                else
                {
                    ChatsFragment chatsFragment = controller;
                    if (filter != null && !TextUtils.isEmpty(filter))
                    {
                        String query = filter.trim();
                        // Shows the searching indicator; ReorderCallback receives the filter
                        // results.
                        chatsFragment.chatState.binding.searchingIndicator.setVisibility(View.VISIBLE);
                        ReorderCallback resultHandler = new ReorderCallback(chatsFragment);
                        ArrayList<String> chatIds = chatsFragment.chatIds;
                        if (u2_2.g == null)
                        {
                            u2_2.g = new HashMap<>();
                        }
                        ChatFilterTask filterTask = new ChatFilterTask(chatIds, query, resultHandler);
                        // h is set to the number of ids and i to 0 before any id is handled, since
                        // cached and global ids reach u2_2.e inside this loop.
                        u2_2.h = chatIds.size();
                        u2_2.i = 0;
                        // Each group name comes from the cache, the fixed global chat entry or the database
                        for (String chatId : chatIds)
                        {
                            if (u2_2.g.containsKey(chatId))
                            {
                                u2_2.e(filterTask);
                                continue;
                            }
                            if (chatId.equals("GLOBAL_CHAT_ID"))
                            {
                                // The fixed global chat gets a constant name entry and needs no
                                // database read.
                                u2_2.g.put("GLOBAL_CHAT_ID", "Global Chat Globaler Chat");
                                u2_2.e(filterTask);
                                continue;
                            }
                            // Other ids read their name once from ChatGruppen/<id>/Infos/Name, and
                            // UserNameListener handles the reply.
                            Home.getRootRef().child("ChatGruppen").child(chatId).child("Infos").child("Name")
                                    .addListenerForSingleValueEvent(new UserNameListener(chatId, filterTask));
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nicht benötigt
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nicht benötigt
            }
        });
        TextView titleText = binding.titleText;
        binding.menuButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(getContext(), ChatSettings.class);
                startActivity(i);
            }
        });
        return view;
    }

    @Override
    public void onResume()
    {
        // The first resume only records the flag; later resumes rebuild the tabs when
        // pendingReload is set or the controller is missing.
        if (!firstResume)
        {
            firstResume = true;
        }
        else
        {
            if (controller == null)
            {
                pendingReload = true;
            }
            if (pendingReload)
            {
                pendingReload = false;
                Handler handler = new Handler(Looper.getMainLooper());
                // Posted to the main looper so the rebuild runs after onResume returns, not inside
                // it.
                handler.post(new RecreateTabsRunnable(this));
            }
        }
        super.onResume();
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
}
