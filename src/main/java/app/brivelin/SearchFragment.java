/*
 * Hosts a tabbed pager whose first three tabs are titled search, all-time trending and most liked.
 * It switches immersive mode and the tab styling as pages change. onCreateView binds its views by
 * hand, reads whether the screen was opened from immersive mode, and wires the pager adapter,
 * TabTitleStrategy, TabPageChangeCallback and BackClickListener. It then applies the first page's
 * styling. TabPageChangeCallback reads binding and screenType and calls configureTabColors, so
 * both fields must be set before any page changes.
 */
package app.brivelin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.device.DeviceUtil;
import app.display.ImmersiveModeHelper;
import app.ui.binding.TabContainerBinding;

public class SearchFragment extends Fragment {
    public int screenType;
    public ViewPager2 viewPager;
    public BaseActivity baseActivity;

    public boolean fromImmersive;
    public TabContainerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_discover_huelle, container, false);

        // bind the child views, remembering which id is missing
        TabContainerBinding bound = null;
        // missingId always holds the id of the next view to look up, so a failed lookup reports
        // the first view that is absent. For example, if goback and pageTabber are found but
        // tabLayout is not, the exception names tabLayout.
        int missingId = R.id.goback;
        ImageButton goBack = ViewBindings.findChildViewById(root, R.id.goback);
        if (goBack != null) {
            missingId = R.id.pageTabber;
            ViewPager2 pager = ViewBindings.findChildViewById(root, R.id.pageTabber);
            if (pager != null) {
                missingId = R.id.tabLayout;
                TabLayout tabs = ViewBindings.findChildViewById(root, R.id.tabLayout);
                if (tabs != null) {
                    missingId = R.id.topDimmer;
                    View topDimmer = ViewBindings.findChildViewById(root, R.id.topDimmer);
                    if (topDimmer != null) {
                        bound = new TabContainerBinding((FrameLayout) root, goBack, pager, tabs, topDimmer);
                    }
                }
            }
        }
        if (bound == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = bound;

        if (getArguments() != null) {
            // Remembered so onPause can leave immersive mode only when the screen was opened from
            // a non-immersive caller.
            fromImmersive = getArguments().getBoolean("calledFromImmersive", false);
        }

        // Read by TabPageChangeCallback, which skips restyling the tabs when this is 1.
        screenType = DeviceUtil.getScreenType(getActivity());

        this.viewPager = binding.viewPager;
        com.appodeal.ads.networking.a_2.g(this.viewPager);

        SearchFragmentAdapter adapter = new SearchFragmentAdapter(getActivity(), baseActivity);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = binding.tabLayout;

        new TabLayoutMediator(tabLayout, viewPager, new TabTitleStrategy(this)).attach();

        viewPager.registerOnPageChangeCallback(new TabPageChangeCallback(this));

        // The first page starts in immersive mode with dark tab text, a hidden divider and a black
        // button, as TabPageChangeCallback applies for position 0.
        ImmersiveModeHelper.enable(getActivity());
        configureTabColors();
        binding.divider.setVisibility(View.INVISIBLE);
        binding.menuButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.black));

        binding.menuButton.setOnClickListener(new BackClickListener(this));
        return binding.root;
    }

    /**
     * Sets the first page's tab colors; TabPageChangeCallback calls this again on returning to
     * position 0.
     */
    public final void configureTabColors() {
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.black2));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.hint_gray2),
                ContextCompat.getColor(getContext(), R.color.textcolor));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Immersive mode belongs to the first page only, so resuming on another tab leaves it off.
        if (viewPager.getCurrentItem() == 0) {
            ImmersiveModeHelper.enable(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // fromImmersive stays false when no arguments were given, so in that case immersive mode
        // is always turned off here.
        if (!fromImmersive) {
            ImmersiveModeHelper.disable(getActivity());
        }
    }

}
