/*
 * Keeps the user's chat list on screen and in step with the realtime database. A child listener on
 * the user's chat overview node, and optionally one on the global chat's message count, feed two
 * sets of parallel lists. The pending set takes every change. The displayed set is read by the
 * adapter and only changes while search is closed. Both sets share one pinned-first,
 * ascending-timestamp sort, each change reaches the adapter through a DiffUtil pass on the unread
 * flags, and applyPendingChanges copies pending over displayed. A floating button opens an overlay
 * with search and new-group actions, and static handleBackPress lets the host route the back key
 * here.
 */
package app.chat3;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup1;
import com.evrovan.media.odomamedia.utils.LinearLayoutManagerWrapper;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.chat2.ChatListAdapter;
import app.chat4.ChatBackgroundLoader;
import app.chat4.GcState;
import app.callbacks.ChildListenerEntry;
import app.callbacks.PagedListLoader;
import app.callbacks.QueryListenerRegistration;
import app.follow.EmailVerifyDialogs;
import app.scroll.ScrollHelper;
import app.search.SearchFragment;
import app.ui.binding.FeedBinding;
import app.util.MuteStorage;

/**
 * Holds the state of one chat list screen; the static fields point at the most recently created
 * view and instance so handleBackPress can reach them without holding a reference.
 */
public class ChatsFragment extends Fragment {

    public FeedBinding binding;
    /**
     * Static so that handleBackPress can read the scroll offset; each run of onCreateView replaces
     * it.
     */
    public static RecyclerView recyclerView;
    /**
     * True while the tinted overlay with the extra buttons is open. The FAB click sets it,
     * fadeOutTransparentOverlay clears it, and handleBackPress reads it so that it closes the
     * overlay before anything else.
     */
    public static boolean overlayActive;

    /**
     * Holds QueryListenerRegistration entries whose listeners onStart attaches.
     */
    public ArrayList valueListeners;
    /**
     * Holds ChildListenerEntry pairs of query and listener; loadChats attaches each entry and
     * onDestroy detaches each one.
     */
    public ArrayList childListeners;

    /**
     * Opens the overlay. It is kept in a field so fadeOutTransparentOverlay can put it back on the
     * FAB after the overlay has replaced it with a closing listener.
     */
    public View.OnClickListener fabClickListener;

    /**
     * The five pending lists are parallel: index i in each describes the same chat, so every add,
     * remove and reorder must touch all five together.
     */
    public ArrayList chatIds;
    public ArrayList chatTimestamps;
    public ArrayList unreadFlags; // can me modified before applying changes
    public ArrayList lastMessages; // can me modified before applying changes
    public ArrayList chatImages; // can me modified before applying changes

    /**
     * The displayed lists are handed to the adapter by reference. Mutating them and then
     * dispatching a diff is how rows on screen change.
     */
    public ArrayList displayedChatIds;
    public ArrayList displayedUnreadFlags; // final version to DISPLAY
    public ArrayList displayedPreviews;
    public ArrayList displayedLastMessages; // only used for images
    public ArrayList displayedTimestamps; // needed for updating

    public DatabaseReference database;
    public static ChatsFragment instance;

    /**
     * Time of the last FAB hide or show, used to limit toggles to one per 500 ms.
     */
    public long lastScrollToggleTime;
    public boolean fabVisible;
    /**
     * When true, the next scroll callback is swallowed and the flag is reset.
     */
    public boolean ignoreNextScroll;

    public String myUid;
    public LinearLayoutManagerWrapper layoutManager;
    /**
     * Chat ids read from MuteStorage under KEY_PINNED_CHATS; both sort methods put these first.
     * loadChats and unpinChatAt reload it.
     */
    public ArrayList pinnedChatIds;
    public ChatListAdapter adapter;

    /**
     * The listeners and public methods treat a null value as the chat listeners being removed and
     * return early. Its searchOpen flag decides whether a change reaches the displayed lists.
     */
    public ChatsFragment2 chatState;

    /**
     * Kept so onDestroy can detach the global chat count listener; this field and the next stay
     * null when loadChats runs without the global chat.
     */
    private DatabaseReference globalChatCountRef;
    private ValueEventListener globalChatCountListener;

    public ChatsFragment() {
    }

    /**
     * Builds the view, resolves the user id and creates every list and the adapter. It wires the
     * FAB, search, new-group and scroll handlers, then decides whether the global chat is included
     * before loadChats starts the listeners.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_chats, container, false);
        binding = FeedBinding.bind(v);

        database = Home.getRootReference();
        recyclerView = binding.recyclerView;

        // A "myUID" argument wins; Home's current user id is only the fallback when it is absent.
        if (getArguments() != null) {
            myUid = getArguments().getString("myUID");
        }

        if (myUid == null) {
            myUid = Home.getCurrentUserId();
        }

        overlayActive = false;
        // Published for the static handleBackPress.
        instance = ChatsFragment.this;

        fabVisible = true;

        valueListeners = new ArrayList();
        childListeners = new ArrayList();

        chatIds = new ArrayList<>();
        chatTimestamps = new ArrayList<>();
        unreadFlags = new ArrayList<>();
        lastMessages = new ArrayList<>();
        chatImages = new ArrayList<>();

        displayedChatIds = new ArrayList<>();
        displayedTimestamps = new ArrayList<>();
        displayedUnreadFlags = new ArrayList<>();
        displayedPreviews = new ArrayList<>();
        displayedLastMessages = new ArrayList<>();

        layoutManager = new LinearLayoutManagerWrapper(getContext());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);

        pinnedChatIds = MuteStorage.getStoredList(getContext(), "KEY_PINNED_CHATS");

        // The adapter gets the displayed lists, not the pending ones, so anything that is only in
        // the pending lists stays off screen until applyPendingChanges copies it over.
        adapter = new ChatListAdapter(getContext(),
                getActivity(),
                displayedChatIds,
                displayedTimestamps,
                displayedUnreadFlags,
                displayedLastMessages,
                displayedPreviews,
                ChatsFragment.this,
                pinnedChatIds,
                myUid);
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);

        // Opens the overlay. It disables the outer back button, fades the backdrop from
        // transparent to translucent white over 250 ms, bounces the three buttons, shows the
        // hidden button row and swaps the FAB icon to a cancel icon.
        fabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // DISABLE Back-Button
                if (chatState != null
                && chatState.binding != null
                && chatState.binding.backButton != null) {
                    chatState.binding.backButton.setEnabled(false);
                }

                overlayActive = true;
                int colorFrom = getResources().getColor(R.color.transparent);
                int colorTo = getResources().getColor(R.color.white_durchsichtig_auch_nightmode);
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                colorAnimation.setDuration(250); // milliseconds
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        binding.extraButtonsClickWrapper.setBackgroundColor((int) animator.getAnimatedValue());
                    }

                });
                colorAnimation.start();

                binding.newChatButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bounce_fast_chat_optionbutton));
                binding.newChatSearch.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bounce_fast_chat_optionbutton_klein));
                binding.newChatNewGroup.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bounce_fast_chat_optionbutton_klein));

                // One closing listener serves both the backdrop and the FAB. While the overlay is
                // open, tapping either one runs fadeOutTransparentOverlay, which puts
                // fabClickListener back.
                View.OnClickListener ac = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fadeOutTransparentOverlay();
                    }
                };
                binding.extraButtonsClickWrapper.setOnClickListener(ac);
                binding.extraButtonsClickWrapper.setClickable(true);

                binding.newChatButton.setOnClickListener(ac);
                binding.wrapButtonsNichtSichtbar.setVisibility(View.VISIBLE);
                binding.newChatButtonImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_cancel7));
            }
        };
        binding.newChatButton.setOnClickListener(fabClickListener);

        applyChatBackground();

        binding.newChatSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search needs the Home activity; without it the tap does nothing and the overlay
                // stays open.
                if (Home.instance == null)
                    return;
                fadeOutTransparentOverlay();

                SearchFragment f = new SearchFragment();
                FragmentTransaction tr = Home.instance.getSupportFragmentManager().beginTransaction();
                // Adding over android.R.id.content and pushing onto the back stack lays the search
                // screen over the whole activity, so a back press pops it with the exit animation.
                tr.setCustomAnimations(R.anim.fade_in_hochschieb_search, R.anim.empty, R.anim.empty, R.anim.fade_out_runterschieb_search);
                tr.add(android.R.id.content, f, SearchFragment.class.getName());
                tr.addToBackStack(SearchFragment.class.getName());
                tr.commit();

            }
        });

        binding.newChatNewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAuth auth = FirebaseAuth.getInstance();
                // reload() starts an asynchronous refresh and is not awaited. The verified check
                // right after reads the user state as it stands at that moment.
                auth.getCurrentUser().reload();

                // ------------------------------- MAIL NICHT VERIFIZIERT ---------------------------------------
                if (!auth.getCurrentUser().isEmailVerified()) {
                    // An unverified user gets the verify dialog instead of the group screen, and
                    // the overlay stays open in that case.
                    EmailVerifyDialogs.showVerifyEmailDialog(getContext(),
                            true, null);
                }

                // ------------------------------- ALLES KLAR -> CreateGroup1   ---------------------------------------
                else {
                    fadeOutTransparentOverlay();
                    Intent i = new Intent(getContext(), CreateGroup1.class);
                    i.putExtra("istCreate", true);
                    startActivity(i);
                }
            }
        });

        // Hides the FAB on downward scrolls and shows it on upward ones, at most once per 500 ms.
        // Example: the FAB is hidden at 1000 ms. An upward scroll at 1300 ms is ignored because
        // 300 is not above 500, and one at 1600 ms shows it again.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                try {
                    // Toggle the button at most every 500 ms
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onScrolled(recyclerView, dx, dy);
                    // Checked after the super call so that exactly one callback is skipped per set
                    // flag.
                    if (ignoreNextScroll) {
                        ignoreNextScroll = false;
                        return;
                    }

                    // ===================================== SCROLLT NACH UNTEN ===========================================
                    if (dy > 0) { // DOWNSCROLL

                        // fab ausblenden
                        if (currentTimeMillis - lastScrollToggleTime > 500
                        && fabVisible) {
                            // Only a positive dy hides the button. A dy of zero takes the other
                            // branch and counts as an upward scroll.
                            fabVisible = false;
                            // The button is made unclickable as it fades, so an invisible FAB
                            // takes no taps; setFillAfter keeps it faded after the animation ends.
                            binding.newChatButton.setClickable(false);
                            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_schnell);
                            animation.setFillAfter(true);
                            binding.newChatButton.startAnimation(animation);

                            lastScrollToggleTime = currentTimeMillis;
                        }
                    }

                    // ===================================== SCROLLT NACH OBEN ===========================================
                    else { // UPSCROLL

                        // fab einblenden
                        if (currentTimeMillis - lastScrollToggleTime > 500
                        && !fabVisible) {
                            fabVisible = true;
                            binding.newChatButton.setClickable(true);
                            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
                            animation.setFillAfter(true);
                            binding.newChatButton.startAnimation(animation);

                            lastScrollToggleTime = currentTimeMillis;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // EVENT LISTENIER Starten
        if (GcState.hasLeftGc) {
            // A user who has left the global chat gets the list without it, with no database read.
            loadChats(false);
        } else {
            // Otherwise one read of the user's GlobalChat block entry decides. No entry loads the
            // global chat too. An entry loads without it and records hasLeftGc, so later views
            // skip the read.
            database.child("UserLimits").child("Blocked").child(myUid).child("GlobalChat")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            // Der Benutzer ist nicht in der Blockierten Liste
                            if (!dataSnapshot.exists()) {
                                loadChats(true);
                            }

                            // Der Benutzer ist blockiert
                            else {
                                loadChats(false);
                                GcState.hasLeftGc = true;
                            }
                        }

                        // A cancelled read leaves the list unloaded, because neither branch calls
                        // loadChats.
                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
        }

        return v;
    }

    /**
     * When asked, adds the global chat row and its count listener. Then it attaches a child
     * listener to the user's chat overview node and posts a DeferredUpdateRunnable for this
     * fragment one second later.
     */
    public final void loadChats(boolean loadGlobalChat) {
        pinnedChatIds = MuteStorage.getStoredList(getContext(), "KEY_PINNED_CHATS");

        if (loadGlobalChat) {
            // The global chat goes into both sets at once with timestamp Long.MAX_VALUE and unread
            // true. Under the ascending sort it therefore stays after every unpinned chat with a
            // smaller timestamp.
            chatIds.add("GLOBAL_CHAT_ID");
            chatTimestamps.add(Long.MAX_VALUE);
            unreadFlags.add(true);
            lastMessages.add("");
            chatImages.add(null);

            displayedChatIds.add("GLOBAL_CHAT_ID");
            displayedTimestamps.add(Long.MAX_VALUE);
            displayedUnreadFlags.add(true);
            displayedPreviews.add("");
            displayedLastMessages.add(null);

            globalChatCountRef = Home.getRootReference().child("GlobalChat").child("MessageCount");
            // Each change of the message count clears the global chat's unread flag in the pending
            // set, and also in the displayed set while search is closed, then diffs the displayed
            // flags.
            globalChatCountListener = globalChatCountRef
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            if (GcState.hasLeftGc) {
                                return;
                            }

                            // Falls der ChatListeners entfernt wurde
                            if (chatState == null) {
                                return;
                            }

                            // Snapshot of the displayed flags taken before the change, passed to
                            // the diff as the old list.
                            ArrayList unreadFlagsOLD = new ArrayList<>(displayedUnreadFlags);

                            // The pending index is reused for the displayed lists below. This
                            // relies on both sets holding the same chats in the same order, which
                            // the shared sort keeps while search is closed.
                            int position = chatIds.indexOf("GLOBAL_CHAT_ID");
                            if (position == -1) {
                                return;
                            }

                            // The size checks keep a flag write from going past the end of either
                            // list.
                            if (unreadFlags.size() > position) {
                                unreadFlags.set(position, false);
                            }

                            // The pending flag is already cleared, so applyPendingChanges carries
                            // it to the screen once search closes.
                            if (chatState.searchOpen) {
                                return;
                            }

                            if (displayedUnreadFlags.size() > position) {
                                displayedUnreadFlags.set(position, false);
                            }

                            try {
                                PagedListLoader.PageDiffCallback diffCallback = new PagedListLoader.PageDiffCallback(displayedUnreadFlags, unreadFlagsOLD);
                                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                                diffResult.dispatchUpdatesTo(adapter);
                                adapter.updateEmptyState();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (getActivity() != null) {
                                    ToastUsus.showError(getActivity());
                                }
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                        }
                    });
        }

        // Each callback writes to the pending lists first and, while search is open, returns
        // before touching the displayed ones. Otherwise it mirrors the change, re-sorts both sets
        // and dispatches a diff against the flags as they were before the change.
        ChildEventListener l = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                if (chatState == null) {
                    return;
                }

                ArrayList unreadFlagsOLD = new ArrayList<>(displayedUnreadFlags);

                String userId = dataSnapshot.getKey();
                // The child key is the chat id and its value is the chat's timestamp.
                long timestamp = dataSnapshot.getValue(Long.class);

                chatIds.add(userId);
                chatTimestamps.add(timestamp);
                // New chats start as read, with "" and null as the preview and image placeholders.
                unreadFlags.add(false);
                lastMessages.add("");
                chatImages.add(null);

                if (chatState.searchOpen) {
                    return;
                }

                displayedChatIds.add(userId);
                displayedTimestamps.add(timestamp);
                displayedUnreadFlags.add(false);
                displayedPreviews.add("");
                displayedLastMessages.add(null);

                // Both sorts run after the mirrored add so the two sets keep the same order.
                sortChatsByTime();
                sortDisplayedChats();

                try {
                    PagedListLoader.PageDiffCallback diffCallback = new PagedListLoader.PageDiffCallback(displayedUnreadFlags, unreadFlagsOLD);
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                    diffResult.dispatchUpdatesTo(adapter);
                    adapter.updateEmptyState();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getActivity() != null) {
                        ToastUsus.showError(getActivity());
                    }
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                if (chatState == null) {
                    return;
                }

                ArrayList unreadFlagsOLD = new ArrayList<>(displayedUnreadFlags);

                String userId = dataSnapshot.getKey();
                long timestamp = dataSnapshot.getValue(Long.class);

                // Ids not in the list are ignored. Only a chat already present gets its new
                // timestamp and is marked unread.
                int position = chatIds.indexOf(userId);
                if (position != -1) {
                    chatIds.set(position, userId);
                    chatTimestamps.set(position, timestamp);
                    unreadFlags.set(position, true);

                    if (chatState.searchOpen) {
                        return;
                    }

                    displayedChatIds.set(position, userId);
                    displayedTimestamps.set(position, timestamp);
                    displayedUnreadFlags.set(position, true);

                    sortChatsByTime();
                    sortDisplayedChats();

                    try {
                        PagedListLoader.PageDiffCallback diffCallback = new PagedListLoader.PageDiffCallback(displayedUnreadFlags, unreadFlagsOLD);
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                        diffResult.dispatchUpdatesTo(adapter);
                        adapter.updateEmptyState();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getActivity() != null) {
                            ToastUsus.showError(getActivity());
                        }
                    }
                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                if (chatState == null) {
                    return;
                }

                // A snapshot that does not exist returns before any list is touched.
                if (!dataSnapshot.exists()) {
                    return; // Unerwartetes Verhalten absicherung
                }

                ArrayList unreadFlagsOLD = new ArrayList<>(displayedUnreadFlags);

                String chatId = dataSnapshot.getKey();
                long timestamp = dataSnapshot.getValue(Long.class);

                // Entferne den Chat aus den Listen
                int position = chatIds.indexOf(chatId);
                // Removal uses the pending index for both sets and then re-sorts. A chat id that
                // is not found leaves both sets as they are.
                if (position != -1) {
                    chatIds.remove(position);
                    unreadFlags.remove(position);
                    lastMessages.remove(position);
                    chatTimestamps.remove(position);
                    chatImages.remove(position);

                    if (chatState.searchOpen) {
                        return;
                    }

                    displayedChatIds.remove(position);
                    displayedUnreadFlags.remove(position);
                    displayedPreviews.remove(position);
                    displayedTimestamps.remove(position);
                    displayedLastMessages.remove(position);

                    sortChatsByTime();
                    sortDisplayedChats();

                    try {
                        PagedListLoader.PageDiffCallback diffCallback = new PagedListLoader.PageDiffCallback(displayedUnreadFlags, unreadFlagsOLD);
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                        diffResult.dispatchUpdatesTo(adapter);
                        adapter.updateEmptyState();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getActivity() != null) {
                            ToastUsus.showError(getActivity());
                        }
                    }
                }
            }

            // Moves need no handling, because every other change re-sorts locally.
            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                if (getActivity() != null) {
                    ToastUsus.showMessage(getActivity(), getString(R.string.loading_failed));
                }
            }
        };

       // orderByValue with limitToFirst(1000) keeps the 1000 children with the smallest
       // timestamps; children beyond that never reach this listener.
       Query listener = database.child("ChatUebersichtListe").child(myUid).orderByValue().limitToFirst(1000);
        // Registered so onDestroy can detach the listener from the same query.
        childListeners.add(new ChildListenerEntry(l, listener));

        // Every entry in childListeners is attached here, not only the one just added.
        for (Object o : childListeners) {
            ChildListenerEntry entry = (ChildListenerEntry) o;
            entry.query.addChildEventListener(entry.listener);
        }

        // Handler() binds to the calling thread's looper, so the runnable runs on that thread
        // after 1000 ms.
        new Handler().postDelayed(new DeferredUpdateRunnable(this), 1000);
    }

    /**
     * Takes the global chat row out of the pending set and, unless search is open, out of the
     * displayed set, then re-sorts both and diffs the flags.
     */
    public final void removeGlobalChat() {
        int position = chatIds.indexOf("GLOBAL_CHAT_ID");
        // The global chat must be in both sets. The second check stops a remove past the end of
        // the displayed lists.
        if (position == -1 || displayedChatIds.size() <= position) {
            return;
        }

        ArrayList unreadFlagsOLD = new ArrayList<>(displayedUnreadFlags);

        chatIds.remove(position);
        unreadFlags.remove(position);
        lastMessages.remove(position);
        chatTimestamps.remove(position);
        chatImages.remove(position);

        // Locked -> Keine funktion updaten
        if (chatState.searchOpen) {
            return;
        }

        displayedChatIds.remove(position);
        displayedUnreadFlags.remove(position);
        displayedPreviews.remove(position);
        displayedTimestamps.remove(position);
        displayedLastMessages.remove(position);

        sortChatsByTime();
        sortDisplayedChats();

        try {
            PagedListLoader.PageDiffCallback diffCallback = new PagedListLoader.PageDiffCallback(displayedUnreadFlags, unreadFlagsOLD);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
            diffResult.dispatchUpdatesTo(adapter);
            adapter.updateEmptyState();
        } catch (Exception e) {
            e.printStackTrace();
            if (getActivity() != null) {
                ToastUsus.showError(getActivity());
            }
        }
    }

    // ================================== CLEAR NEW Message Flag =============================================

    public final void clearNewMessageFlag(int position) {
        // The index is checked against the pending lists' size before the displayed flag is
        // written. An index still out of range for the displayed list is caught below.
        if (chatImages == null || position >= chatImages.size()) return;

        if (chatState == null) {
            return; // falls ChatsListener entfernt sind
        }

        try {
            // Only the displayed flag changes; pending unreadFlags keeps its value, so a later
            // applyPendingChanges copies the pending value back. notifyItemChanged is enough here
            // because no row moves.
            displayedUnreadFlags.set(position, false);
            adapter.notifyItemChanged(position); // Nur das betreffende Item aktualisieren
        } catch (Exception e) {
            e.printStackTrace();
            if (getActivity() != null) {
                ToastUsus.showError(getActivity());
            }
        }
    }


    /**
     * Replaces every displayed list with its pending counterpart, diffs old against new flags and
     * scrolls to the top. While search is open or chatState is null, the lists are left alone but
     * the scroll still happens.
     */
    public final void applyPendingChanges() {
        // Nur DISPLAYED VERSION AKTUALISIEREN
        if (chatState != null && !chatState.searchOpen) {
            displayedLastMessages.clear();
            // chatImages feeds displayedLastMessages and lastMessages feeds displayedPreviews,
            // matching the null and "" placeholders paired up in loadChats.
            displayedLastMessages.addAll(chatImages);

            displayedChatIds.clear();
            displayedChatIds.addAll(chatIds);

            displayedTimestamps.clear();
            displayedTimestamps.addAll(chatTimestamps);

            displayedPreviews.clear();
            displayedPreviews.addAll(lastMessages);

            // The old flags are copied before clearing so the diff still has the previous state.
            ArrayList unreadFlagsOLD = new ArrayList<>();
            unreadFlagsOLD.addAll(displayedUnreadFlags);
            displayedUnreadFlags.clear();
            displayedUnreadFlags.addAll(unreadFlags);

            try {
                PagedListLoader.PageDiffCallback diffCallback = new PagedListLoader.PageDiffCallback(displayedUnreadFlags, unreadFlagsOLD);
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                diffResult.dispatchUpdatesTo(adapter);

                adapter.updateEmptyState();
            } catch (Exception e) {
                e.printStackTrace();
                if (getActivity() != null) {
                    ToastUsus.showError(getActivity());
                }
            }
        }

        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * Sorts the five pending lists together. An index array is sorted with a comparator that reads
     * chatIds and chatTimestamps, then each list is rebuilt in that index order.
     */
    public final void sortChatsByTime() {
        final int size = chatIds.size();
        // Example: A at 300, B at 100 and pinned, C at 200 sort to indices [1, 2, 0], giving the
        // order B, C, A.
        final Integer[] indices = new Integer[size];
        for (int i = 0; i < size; i++) {
            indices[i] = i;
        }

        // Pinned entries come before unpinned ones. Within each group, chats sort by ascending
        // timestamp.
        Arrays.sort(indices, new Comparator<Integer>() {
            @Override
            public int compare(Integer i1, Integer i2) {
                // Check if either chat is pinned
                boolean isPinned1 = pinnedChatIds != null && pinnedChatIds.contains(chatIds.get(i1));
                boolean isPinned2 = pinnedChatIds != null && pinnedChatIds.contains(chatIds.get(i2));

                // Pinned chats always come first
                if (isPinned1 && !isPinned2) return -1;
                if (isPinned2 && !isPinned1) return 1;

                // Otherwise, sort by timestamp
                long time1 = (Long) chatTimestamps.get(i1);
                long time2 = (Long) chatTimestamps.get(i2);
                long diff = time1 - time2; // Sort ascending by timestamp
                if (diff < 0) {
                    return -1;
                } else if (diff > 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        // Every parallel list is reordered with the same index array, so row i still describes one
        // chat across all five.
        reorderByIndices(indices, chatIds);
        reorderByIndices(indices, chatTimestamps);
        reorderByIndices(indices, unreadFlags);
        reorderByIndices(indices, lastMessages);
        reorderByIndices(indices, chatImages);
    }

    /**
     * Applies the same ordering as sortChatsByTime to the displayed lists, so both sets line up
     * whenever they hold the same chats.
     */
    public final void sortDisplayedChats() {
        final int size = displayedChatIds.size();
        final Integer[] indices = new Integer[size];
        for (int i = 0; i < size; i++) {
            indices[i] = i;
        }

        Arrays.sort(indices, new Comparator<Integer>() {
            @Override
            public int compare(Integer i1, Integer i2) {
                // Check if either chat is pinned
                boolean isPinned1 = pinnedChatIds != null && pinnedChatIds.contains(displayedChatIds.get(i1));
                boolean isPinned2 = pinnedChatIds != null && pinnedChatIds.contains(displayedChatIds.get(i2));

                // Pinned chats always come first
                if (isPinned1 && !isPinned2) return -1;
                if (isPinned2 && !isPinned1) return 1;

                // Otherwise, sort by timestamp
                long time1 = (Long) displayedTimestamps.get(i1);
                long time2 = (Long) displayedTimestamps.get(i2);
                long diff = time1 - time2; // Sort ascending by timestamp

                if (diff < 0) {
                    return -1;
                } else if (diff > 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        reorderByIndices(indices, displayedChatIds);
        reorderByIndices(indices, displayedTimestamps);
        reorderByIndices(indices, displayedUnreadFlags);
        reorderByIndices(indices, displayedLastMessages);
        reorderByIndices(indices, displayedPreviews);
    }

    // Reorders the list in place to follow the given index order
    public static <T> void reorderByIndices(Integer[] indices, List<T> originalList) {
        // Position k of the result takes originalList[indices[k]]; for example, [1, 2, 0] on [a,
        // b, c] gives [b, c, a]. Each index must be inside the list. The contents are replaced in
        // place, so holders of the same list object, such as the adapter, see the new order.
        List<T> sortedList = new ArrayList<>(indices.length);
        for (int index : indices) {
            sortedList.add(originalList.get(index));
        }
        originalList.clear();
        originalList.addAll(sortedList);
    }

    /**
     * Returns false when it has consumed the back press and true when the caller may go on. It
     * closes the overlay first and an open search second. Otherwise it scrolls the list to its
     * start and reports whether the list was already at the top.
     */
    public static boolean handleBackPress() {
        if (overlayActive) {
            try {
                ChatsFragment i = instance;
                if (i != null) {
                    i.fadeOutTransparentOverlay();
                    return false;
                }

            } catch (Exception e) {
                // If closing fails, the overlay flag is reset so the next press is not held up by
                // it.
                overlayActive = false;
                return false;
            }
        }

        ChatsFragment i = instance;
        if (i != null)
        if (i.chatState != null)
        if (i.chatState.searchOpen) {
            i.chatState.closeSearch();
            return false;
        }

        // Then, check if we are at the top of the RecyclerView
        try {
            // The list counts as at the top when it has no rows or its first attached row starts
            // at offset 0. This is read before scrolling, so a press on a scrolled list returns
            // false.
            boolean isAtTop = recyclerView.getChildCount() == 0 ||
                    recyclerView.getChildAt(0).getTop() == 0;

            ScrollHelper.scrollToStart(recyclerView, false);

            // If we're at the top, allow the activity to close
            return isAtTop;

        } catch (Exception e) {
            // An error lets the back press through.
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Reloads the pinned ids from storage and passes them to the adapter, clears the unread flag
     * at the position, then re-sorts both sets and diffs. The new order comes from whatever
     * MuteStorage holds at call time.
     */
    public final void unpinChatAt(int position) {
        try {
            ArrayList unreadFlagsOLD = new ArrayList<>(displayedUnreadFlags);

            pinnedChatIds = MuteStorage.getStoredList(getContext(), "KEY_PINNED_CHATS");
            adapter.pinnedIds = pinnedChatIds;

            // The position indexes the pending lists here and the displayed lists below, so both
            // sets must be aligned.
            unreadFlags.set(position, false);

            if (chatState == null) return; // falls schon der ChatListener innerhalb der Funktion gelöscht wurde
            if (chatState.searchOpen) return;

            // Update the data
            displayedUnreadFlags.set(position, false);

            // Neu Sortieren und dispatchUpdatesTo
            sortChatsByTime();
            sortDisplayedChats();

            try {
                PagedListLoader.PageDiffCallback diffCallback = new PagedListLoader.PageDiffCallback(displayedUnreadFlags, unreadFlagsOLD);
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                diffResult.dispatchUpdatesTo(adapter);

                adapter.updateEmptyState();
            } catch (Exception e) {
                e.printStackTrace();
                if (getActivity() != null) {
                    ToastUsus.showError(getActivity());
                }
            }

        } catch (Exception e) {
            // Errors from the unguarded steps above, such as an out-of-range position, end here
            // without a toast.
            e.printStackTrace();
        }
    }

    /**
     * Reverses the overlay. It re-enables the outer back button, fades the backdrop to transparent
     * over 250 ms, hides the button row and restores the FAB's pencil icon and opening listener.
     */
    public final void fadeOutTransparentOverlay() {
        // RE-ENABLE Back Button
        if (chatState != null
        && chatState.binding != null
        && chatState.binding.backButton != null) {
            chatState.binding.backButton.setEnabled(true);
        }

        overlayActive = false;
        int colorFrom = getResources().getColor(R.color.white_durchsichtig_auch_nightmode);
        int colorTo = getResources().getColor(R.color.transparent);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(250); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                binding.extraButtonsClickWrapper.setBackgroundColor((int) animator.getAnimatedValue());
            }

        });
        colorAnimation.start();

        // Clearing the backdrop's listener and clickability stops it taking taps while closed.
        binding.extraButtonsClickWrapper.setOnClickListener(null);
        binding.extraButtonsClickWrapper.setClickable(false);

        binding.newChatButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bounce_fast_chat_optionbutton));

        // Puts back the opening listener that the closing listener had replaced.
        binding.newChatButton.setOnClickListener(fabClickListener);
        binding.wrapButtonsNichtSichtbar.setVisibility(View.GONE);

        binding.newChatButtonImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_pencil));
    }

    /**
     * Hides the progress bar, shows the FAB and re-enables the outer back button.
     */
    public final void showContent() {
        binding.progressBar.setVisibility(View.GONE);
        binding.newChatButton.setVisibility(View.VISIBLE);

        // RE-ENABLE Back Button
        if (chatState != null
        && chatState.binding != null
        && chatState.binding.backButton != null) {
            chatState.binding.backButton.setEnabled(true);
        }
    }

    /**
     * Loads the blurred background only when the KEY___BOOL_SET_CHATUEBERSICHT_BG preference is
     * true; it defaults to false.
     */
    public final void applyChatBackground() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext());

        if (prefs.getBoolean("KEY___BOOL_SET_CHATUEBERSICHT_BG", false)) {
            ChatBackgroundLoader.loadBlurredChatBackground(getContext(), binding.chatBackgroundImage);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onStart() {
        // Attaches each registered value listener every time the fragment starts.
        for (int i = 0; i < valueListeners.size(); i++) {
            ((QueryListenerRegistration) valueListeners.get(i)).query.addValueEventListener(((QueryListenerRegistration) valueListeners.get(i)).listener);
        }

        // Writes true to the user's onlinestatus node on start, and again on resume.
        Home.getRootReference().child("onlinestatus").child(myUid).setValue(true);
        super.onStart();
    }

    @Override
    public final void onResume() {
        Home.getRootReference().child("onlinestatus").child(myUid).setValue(true);
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Child listeners and the global chat count listener from loadChats are detached here.
        if (globalChatCountRef != null && globalChatCountListener != null) {
            // The global count fields are both null when the global chat was not loaded, and then
            // this step is skipped.
            globalChatCountRef.removeEventListener(globalChatCountListener);
        }
        // Detaches each child listener from the query it was attached to in loadChats.
        if (childListeners != null) {
            for (Object o : childListeners) {
                ChildListenerEntry entry = (ChildListenerEntry) o;
                entry.query.removeEventListener(entry.listener);
            }
        }

        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
