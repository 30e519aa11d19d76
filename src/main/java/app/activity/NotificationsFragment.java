package app.activity;

import app.feed.FeedLoadListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.evrovan.media.odomamedia.discover.DiscoverActivity;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.scroll.ScrollHelper;
import app.ui.binding.RefreshableListBinding;
import app.util.FragmentRefresher;

import app.callbacks.LikeNotificationAdapter;
import app.callbacks.PagedListLoader;

import app.models.Notification;
import app.models.NotificationCounts;
import app.models.DateHeaderItem;
import app.models.NotificationBadge;

public class NotificationsFragment extends Fragment
{
      // statics
          public static NotificationsFragment instance;
              /**
               * Reports whether the list is at the top, treating an empty list or an error as top,
               * and scrolls to the start either way.
               */
              public static boolean isAtTop() {
                  try {
                      boolean top = (recyclerView.getChildCount() == 0) || (recyclerView.getChildAt(0).getTop() == 0);
                      ScrollHelper.scrollToStart(recyclerView, false);
                      return top;
                  } catch (Exception e) {
                      e.printStackTrace();
                      return true;
                  }
              }

          /**
           * Set from outside; onResume consumes it once and rebuilds the fragment.
           */
          public static boolean needsRefresh = false;
      //


      public static RecyclerView recyclerView; // used for ScrollHelper
      /**
       * Compared with newCount to place the "new notifications" badge after the last unseen item.
       */
      public long loadedCount = 0; // number of notifications added in the current load
      public ArrayList notifications;
      public RefreshableListBinding binding;
      public LikeNotificationAdapter adapter;

      public PagedListLoader loader;

      // vars
      public long newCount, lastSeenCount;

      // vars for FeedLoadListener
          public boolean olderSectionAdded = false;
          public Date currentDate,
               previousDate;



    /**
     * Reloads the list and zeroes the stored new-like, new-comment and new-follower counters for
     * the current user, then sets up the empty and up-to-date rows.
     */
    public final void resetCounters()
    {
        // reset the 'new' counters
        loader.reload();

        Home.getRootReference().child("UserEigenschaftenspeicher").child(Home.getCurrentUserId()).child("NewLikesCount").setValue(0);
        Home.getRootReference().child("UserEigenschaftenspeicher").child(Home.getCurrentUserId()).child("NewCommentsCount").setValue(0);
        Home.getRootReference().child("UserEigenschaftenspeicher").child(Home.getCurrentUserId()).child("NewAbbosCount").setValue(0);

        Home.lastSyncTime = 0;
        // A zero last-seen count is never written, so the stored value is kept.
        if(lastSeenCount != 0)
            Home.getRootReference().child("UserEigenschaftenspeicher").child(Home.getCurrentUserId()).child("LastNotifiesSeenCount").setValue(lastSeenCount);


          if(lastSeenCount > 0)
          {
              binding.sortRow.setVisibility(View.GONE);
          }
          else {
              binding.sortRow.setVisibility(View.VISIBLE);

              binding.searchRow.setVisibility(View.GONE);
              binding.progressBar.setVisibility(View.GONE);
          }

        // With no new notifications the up-to-date row is shown and bounced.
        if(newCount > 0) {
            binding.searchRow.setVisibility(View.INVISIBLE);
        } else {
            // nothing new? cool!
            binding.countText.setText(getString(R.string.youre_up_to_date));
            binding.searchIcon.setImageResource(R.drawable.ic_emojiiii);

            binding.searchRow.setVisibility(View.VISIBLE);

            android.view.animation.Animation bounce = AnimationUtils.loadAnimation(getContext(), R.anim.bouncer3);
            binding.searchRow.startAnimation(bounce);
        }

        // check follow requests
        Home.getRootReference().child("FollowRequests").child(Home.getCurrentUserId()).limitToFirst(10).addListenerForSingleValueEvent(new FollowRequestsCountListener(this));

    }




    @Override
    public final @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        instance = this; // Home's page listener hands the counts on through it
        View rootView = inflater.inflate(R.layout.fragment_like, container, false);
        binding = RefreshableListBinding.bind(rootView);
        rootView = binding.getRoot();


        // init recyclerview
            // ### STATIC VALUE
            recyclerView = binding.itemList;
            // The static recyclerView is replaced by each new view so isAtTop works on the current
            // list.
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        binding.itemList.setLayoutManager(layoutManager);

        // init adapter
        notifications = new ArrayList<>();
        adapter = new LikeNotificationAdapter(getContext(), getActivity(), notifications);

         // bind recyclerview and adapter
        binding.itemList.setAdapter(adapter);

        // init feed loader, display data
        loadNotifications();

        // init swiperefreshlayout
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            // A pull refresh clears newCount so the badge and collapse rules treat everything as
            // seen.
            @Override
        public void onRefresh() {
            newCount = 0;

            if(loader == null)
                return; // not initialized yet

            // the bottom loading row is still shown, don't reload
            if(binding.filterRow.getVisibility() == View.VISIBLE) {
                binding.refreshLayout.setRefreshing(false);
                return;
            }


            binding.refreshLayout.setRefreshing(true);


            // When reload reports nothing more to load, the spinner is stopped here because no
            // finish callback will do it.
            boolean canMoreBeLoaded = loader.reload();
            if(!canMoreBeLoaded)
                binding.refreshLayout.setRefreshing(false);

        }
    });


        // click on the header scrolls to the top
        binding.emptyMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScrollHelper.scrollToStart(binding.itemList, false);
            }
        });


        binding.sortRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DiscoverActivity.class);
                startActivity(intent);
            }
        });


        // Home's page listener hands the counts on only to a page that exists: shown for the first
        // time, this page is created after it ran, so it takes them here.
        if (Home.instance != null && Home.instance.binding.viewPager.getCurrentItem() == Home.PAGE_NOTIFICATIONS
                && Home.lastSyncTime > 0) {
            newCount = Home.lastSyncTime;
            lastSeenCount = Home.lastUpdateTime;
        }

        // reset counters visibilitywise
        resetCounters();


        return rootView;
    }


    // events

    @Override
    public final void onResume() {
        // Cleared before refreshing so the refresh runs only once per request.
        if(needsRefresh) {
            needsRefresh = false;
            FragmentRefresher.refresh(this);
        }

        super.onResume();
    }

    /**
     * Builds the listener and a fresh loader for Notifications/<userId> in pages of 30; any
     * previous loader is detached first so two never feed the same list.
     */
    public final void loadNotifications()
        {
            FeedLoadListener listener = new FeedLoadListener() {
                @Override
                public boolean shouldAddItem(DataSnapshot dataSnapshot, List items) {
                    // consecutive notifications that belong together are collapsed into the last row instead of adding a new one


                    Notification note = dataSnapshot.getValue(Notification.class);

                    // Notes without a timestamp are dropped before any date or collapse handling.
                    if(note.getTimestamp() == null)
                        return false; // no timestamp, skip this note

                    long timestamp = (Long) note.getTimestamp();
                    // date
                    currentDate = new Date(timestamp);
                    // format
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

                    // add date header?
                    if(!simpleDateFormat.format(currentDate).equals(simpleDateFormat.format(previousDate)))
                    {
                        // Once the "older" header is added, no more headers follow for the rest of
                        // this load.
                        if(!olderSectionAdded) {

                            // Each check shifts the note forward by whole days; for example a note
                            // from two days ago plus 48 hours falls on today and gets "2 days
                            // ago".
                            if (DateUtils.isToday(currentDate.getTime()))
                                items.add(new DateHeaderItem(getString(R.string.today)));
                            else if(DateUtils.isToday(currentDate.getTime() + 24 * DateUtils.HOUR_IN_MILLIS))
                                items.add(new DateHeaderItem(getString(R.string.yesterday)));
                            else if(DateUtils.isToday(currentDate.getTime() + 24 * 2 * DateUtils.HOUR_IN_MILLIS))
                                items.add(new DateHeaderItem(String.format(getString(R.string.x_days_ago), 2)));
                            else if(DateUtils.isToday(currentDate.getTime() + 24 * 3 * DateUtils.HOUR_IN_MILLIS))
                                items.add(new DateHeaderItem(String.format(getString(R.string.x_days_ago), 3)));
                            else
                            {
                                items.add(new DateHeaderItem(getString(R.string.older)));
                                olderSectionAdded = true;
                            }
                        }
                    }

                    //
                    // filter duplicate notes


                    // ### FIRST WE CHECK IF NOTE CAN BE COLLAPSED
                        boolean addNote = true;

                    // Collapsing only happens when nothing is marked new, the list is not empty
                    // and the setting, default on, allows it.
                    if(newCount <= 0 && items.size() != 0 && PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext()).getBoolean("KEY___COLLAPSE_INAPP_NOTIFICATION", true)) {
                            // check if this user+type+pos are already loaded
                            Notification lastNote = (Notification) items.get(items.size() - 1);
                            // The collapsed note is dropped and the last row's collapse count is
                            // raised instead.
                            if (Notification.areCollapsable(lastNote, note)) {
                                // adjust the text displayed on the top
                                        int oldCount = lastNote.getNotificationsCollapsedIntoThisOne_Count();
                                lastNote.setNotificationsCollapsedIntoThisOne_Count(lastNote.getNotificationsCollapsedIntoThisOne_Count() + 1);
                                items.set(items.size() - 1, lastNote);

                                // do not add this note to the list, instead, inremant the count of the upper one
                                addNote = false;
                                Integer count = lastNote.getNotificationsCollapsedIntoThisOne_Count();
                            }
                    }

                    return addNote;
                }

                @Override
                public void onItemProcessed(DataSnapshot dataSnapshot, List items)
                {
                    try {
                        // Only notification rows get the snapshot key as their ID; headers and
                        // badges are skipped.
                        if(items.get(items.size()-1) instanceof Notification) {
                            Notification lastNote = (Notification) items.get(items.size() - 1);
                            lastNote.setNotficationID(dataSnapshot.getKey());
                            items.set(items.size() - 1, lastNote);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                    loadedCount++;
                        // The badge goes right after the newCount-th loaded note; with newCount 3
                        // it follows the third.
                        if(newCount > 0 && (long) loadedCount == newCount) {
                            String newTag = getString(R.string.new_notifications);
                            items.add(new NotificationBadge(newTag));
                        }


                    // Remembered here so the next filterItem can compare days.
                    previousDate = currentDate;
                }

                @Override
                public void onPageLoaded(boolean hasLoadedAtStart_object)
                {

                    // add the counts as the very first item, but only if we have notes loaded
                    if(hasLoadedAtStart_object && notifications.size() > 0)
                        notifications.add(0, new NotificationCounts(lastSeenCount, newCount));


                    binding.progressBar.setVisibility(View.GONE);
                        // Only page loads show the bottom row, so only they hide it after 700 ms.
                        if (!hasLoadedAtStart_object) {
                            // hide the bottom loading row after a short delay
                            new Handler().postDelayed(new DelayedHideRunnable(NotificationsFragment.this), 700L);
                        }
                       binding.refreshLayout.setRefreshing(false);

                        if(notifications.size() == 0)
                            binding.sortRow.setVisibility(View.VISIBLE);
                        else
                            binding.sortRow.setVisibility(View.GONE);
                }

              @Override
                public void onLoadStart()
                {
                }

                @Override
                public void onPageRequested(boolean hasLoadedAtStart_object)
                {
                    // A load from the start resets the badge counter; every load resets the day
                    // state.
                    if(!hasLoadedAtStart_object)
                        binding.filterRow.setVisibility(View.VISIBLE);

                    // reset list pos counter!
                    if(hasLoadedAtStart_object) {
                        loadedCount = 0;
                    }

                    olderSectionAdded = false;
                    // Starting ten days ahead makes the first note always differ in day and
                    // receive a header.
                    previousDate = new Date(System.currentTimeMillis() + 24 * 10 * DateUtils.HOUR_IN_MILLIS);
                }

                @Override
                public void onLoadError()
                {
                }

                @Override
                public Object mapValue(Object value) {
                    return value;
                }

                @Override
                public Object createKeyedItem(Object value, DataSnapshot dataSnapshot) {
                    return value;
                }

            };


            // load them!
            if(loader != null) {
                loader.detach();
                loader.removeListener();
            }
            loader = new PagedListLoader<Notification, Notification, Notification>(getActivity(), binding.itemList, notifications, adapter, Home.getRootReference().child("Notifications").child(Home.getCurrentUserId()), 30, listener, Notification.class, false, true);
    }
}
