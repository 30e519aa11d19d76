/*
 * Builds the home screen that hosts the feed pager: it inflates the shell layout, checks that each
 * required child view exists, wires a ViewPager2 with FeedPagerAdapter and a TabLayout, and
 * restores the last selected feed from preferences. A static instance reference lets
 * isCurrentFragmentAtTop ask the live fragment whether its visible feed list is at the top, which
 * also scrolls that list to its start. Page changes are saved through PageChangeSaver. The premium
 * button is set up either at once or after one delayed recheck, once premium status is loaded.
 */
package app.feed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.TabPagerBinding2;
import app.callbacks.VibrationHelper;
import app.scroll.ScrollHelper;

import com.appodeal.ads.x5_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evrovan.media.odomamedia.discover.DiscoverActivity;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.settings.FeedSettings;
import com.evrovan.media.odomamedia.ui.premium.PremiumSubHelper;
import com.evrovan.media.odomamedia.ui.premium.marketing.PageAdapterPremiumMarketing;
import com.evrovan.nnkphbs.patriots.R;
import com.luolc.emojirain.EmojiRainLayout;

import java.util.Random;

import device.DeviceUtil;
import app.session.SessionHelper;

/** Legt das FeedViewPager fest und setzt den Tab Layer drauf */
public class HomeFragment extends Fragment {

    /**
     * Set in onCreateView and read by isCurrentFragmentAtTop, so callers without a fragment
     * reference can query the visible feed.
     */
    public static HomeFragment instance = null;

    /** Verweis auf Feed Adapter */
    public FeedPagerAdapter pagerAdapter;

    public static boolean feedReady = false;
    public ViewPager2 viewPager;
    public TabPagerBinding2 binding;

    /**
     * Returns true when no instance exists yet or when isAtTop throws, so callers treat an unknown
     * state as already at the top; when isAtTop does run, it also scrolls the current list.
     */
    public static boolean isCurrentFragmentAtTop() {
        if (instance != null) {
            try {
                return instance.isAtTop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Inflated without attaching to the container; the root is later cast to FrameLayout, so
        // the layout's root element must be a FrameLayout.
        View root = inflater.inflate(R.layout.fragment_home_huelle, container, false);
        int missingId;
        // Alle benötigten Views prüfen; fehlt eine, wird unten mit ihrer ID abgebrochen
        bind:
        {
            missingId = R.id.app_header_image;
            ImageView headerImage = ViewBindings.findChildViewById(root, missingId);
            if (headerImage == null) {
                break bind;
            }
            missingId = R.id.gopremium_button;
            ImageView premiumButton = ViewBindings.findChildViewById(root, missingId);
            if (premiumButton == null) {
                break bind;
            }
            missingId = R.id.group_emoji_container;
            EmojiRainLayout emojiContainer = ViewBindings.findChildViewById(root, missingId);
            if (emojiContainer == null) {
                break bind;
            }
            missingId = R.id.initImageLoadingBottom;
            RelativeLayout initLoading = ViewBindings.findChildViewById(root, missingId);
            if (initLoading == null) {
                break bind;
            }
            missingId = R.id.nopostsyet_wrapper;
            LinearLayout noPostsWrapper = ViewBindings.findChildViewById(root, missingId);
            if (noPostsWrapper == null) {
                break bind;
            }
            missingId = R.id.onScrollLoadingBottom;
            RelativeLayout scrollLoading = ViewBindings.findChildViewById(root, missingId);
            if (scrollLoading == null) {
                break bind;
            }
            missingId = R.id.pageTabber;
            ViewPager2 pager = ViewBindings.findChildViewById(root, missingId);
            if (pager == null) {
                break bind;
            }
            missingId = R.id.searchUsersButton;
            Button searchUsersButton = ViewBindings.findChildViewById(root, missingId);
            if (searchUsersButton == null) {
                break bind;
            }
            missingId = R.id.searchtab;
            ImageView searchTab = ViewBindings.findChildViewById(root, missingId);
            if (searchTab == null) {
                break bind;
            }
            missingId = R.id.switchForYouButton;
            Button switchForYouButton = ViewBindings.findChildViewById(root, missingId);
            if (switchForYouButton == null) {
                break bind;
            }
            missingId = R.id.tabLayout;
            TabLayout tabs = ViewBindings.findChildViewById(root, missingId);
            if (tabs == null) {
                break bind;
            }
            missingId = R.id.topbar1_wrapper;
            RelativeLayout topbarWrapper = ViewBindings.findChildViewById(root, missingId);
            if (topbarWrapper == null) {
                break bind;
            }

            // Reached only after all twelve lookups succeed; the cast throws ClassCastException if
            // the layout root is not a FrameLayout.
            FrameLayout rootLayout = (FrameLayout) root;
            // binding is assigned here and read by updatePremiumVisibility and every listener set
            // below, so none of them may run before this line.
            binding = new TabPagerBinding2(rootLayout, headerImage, premiumButton, pager, searchTab, tabs);

            if (getArguments() != null) {
                getArguments().getBoolean("calledFromImmersive", false);
            }

            // From here on, isCurrentFragmentAtTop delegates to this fragment instead of returning
            // true by default.
            instance = this;

            DeviceUtil.initialize(getActivity());

            // The first-launch flag defaults to true, so on the first run it is set to false and
            // stored with apply, which writes in the background; later runs skip the block.
            if (PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getBoolean("KEY___IS_IT_THE_FIRSTAPPLAUNCH___2", true)) {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("KEY___IS_IT_THE_FIRSTAPPLAUNCH___2", false);
                editor.apply();
            }

            // Scrollt den aktuellen Feed nach oben
            binding.startIcon.setOnClickListener((View view) -> HomeFragment.this.isAtTop());

            viewPager = binding.viewPager;
            com.appodeal.ads.networking.a_2.g(viewPager);

            // Read once here and passed to both FeedPagerAdapter and TabConfigurator; a later
            // change to the preference is picked up only when onCreateView runs again.
            boolean nsfwEnabled = (PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext()).getBoolean("KEY___SHOW_NSFW_FEED", false));

            pagerAdapter = new FeedPagerAdapter(getActivity(), nsfwEnabled);
            viewPager.setAdapter(pagerAdapter);

            if (nsfwEnabled) {
                binding.tabLayout.setMinimumWidth(x5_2.c(getContext(), 250));
            }

            // Defaults to page 1 when nothing was saved; the jump is made without animation and
            // before the mediator attaches, so the tabs start on the restored page.
            int feedIndex = PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext()).getInt("KEY___FEED_SELECT_ALS_NUMMER", 1);
            viewPager.setCurrentItem(feedIndex, false);

            new TabLayoutMediator(binding.tabLayout, viewPager, new TabConfigurator(this, nsfwEnabled)).attach();


            // Registered after the restoring setCurrentItem, so that initial jump is not reported
            // to PageChangeSaver.
            viewPager.registerOnPageChangeCallback(new PageChangeSaver(this));


            SessionHelper.begin(getContext());

            // Show premium or marketing icon

            if (PremiumSubHelper.isPremiumLoaded()) {
                updatePremiumVisibility(PremiumSubHelper.isPremium());
            } else {
                // If status is not loaded yet, exactly one recheck runs 2000 ms later on the
                // calling thread's looper; if it is still not loaded then, the icons keep their
                // layout state and there is no further retry.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PremiumSubHelper.isPremiumLoaded()) {
                            updatePremiumVisibility(PremiumSubHelper.isPremium());
                        }
                    }
                }, 2000);
            }


            // Opening the discover screen is skipped while Home.instance is null.
            binding.badgeIcon.setOnClickListener(view -> {
                if (Home.instance == null) {
                    return;
                }
                Intent intent = new Intent(HomeFragment.this.getActivity(), DiscoverActivity.class);
                HomeFragment.this.startActivity(intent);
            });


            /** Open feed settings on long click */
            binding.startIcon.setOnLongClickListener((v) -> {

                VibrationHelper.vibrateShort(getContext());

                Intent intentBackSettings = new Intent(getContext(), FeedSettings.class);
                intentBackSettings.putExtra("openedFromFeedDirectly", true);
                HomeFragment.this.startActivity(intentBackSettings);
                HomeFragment.this.getActivity().overridePendingTransition(R.anim.fade_in_hochschieb_search, R.anim.empty);


                // Returning true consumes the long press, so the click listener that scrolls the
                // feed to the top does not fire as well.
                return true;
            });

            return rootLayout;
        }
        // Reached only when a lookup broke out of the block; getResourceName turns missingId into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    // Zeigt den Premium-Button zufällig für Nutzer ohne Premium
    public void updatePremiumVisibility(boolean userPremium) {

        // A null context means the fragment is detached, which can happen by the time the delayed
        // recheck fires.
        if (getContext() == null) {
            return;
        }

        if (userPremium) {
            binding.endIcon.setVisibility(View.GONE);
        } else {


            // For non-premium users the button appears with probability one half on each call;
            // when shown, the start icon is hidden, and when not shown, the start icon's
            // visibility is left unchanged.
            Random random = new Random();
            boolean showPremium = random.nextBoolean();


            if (showPremium) {
                binding.endIcon.setVisibility(View.VISIBLE);
                binding.endIcon.setOnClickListener((view) -> {
                    PremiumSubHelper.startMarketing(getActivity(), PageAdapterPremiumMarketing.TYPE_OF_MARKETING.OTHER);
                });
                binding.startIcon.setVisibility(View.GONE);
            } else {
                binding.endIcon.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Picks a list by the current page: page 0 uses FollowingFragment's static recyclerView, page
     * 1 uses secondFragment's list, and any other page uses thirdFragment's. It returns whether
     * that list was already at the top and then scrolls it to the start regardless. If the
     * adapter's fragment for that page is null, or an exception is caught, it returns true.
     */
    public boolean isAtTop() {

        if (viewPager.getCurrentItem() == 0) {

            if (pagerAdapter.firstFragment != null) {
                try {
                    // Example: for a list scrolled down, canScrollVertically(-1) is true, so
                    // canScrollUp is false and the caller learns it was not at the top, even
                    // though scrolling toward the start has already begun.
                    final boolean canScrollUp = !FollowingFragment.recyclerView.canScrollVertically(-1);
                    ScrollHelper.scrollToStart(FollowingFragment.recyclerView, true);
                    return canScrollUp;
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }

                }
            }

        } else if (viewPager.getCurrentItem() == 1) {

            if (pagerAdapter.secondFragment != null) {
                try {
                    final boolean canScrollUp = !pagerAdapter.secondFragment.recyclerView.canScrollVertically(-1);
                    ScrollHelper.scrollToStart(pagerAdapter.secondFragment.recyclerView, true);
                    return canScrollUp;
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }

            }

        } else {

            if (pagerAdapter.thirdFragment != null) {
                try {
                    final boolean canScrollUp = !pagerAdapter.thirdFragment.recyclerView.canScrollVertically(-1);
                    ScrollHelper.scrollToStart(pagerAdapter.thirdFragment.recyclerView, true);
                    return canScrollUp;
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }

            }

        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
