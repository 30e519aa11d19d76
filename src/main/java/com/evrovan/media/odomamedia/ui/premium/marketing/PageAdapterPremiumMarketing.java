/*
 * Supplies the pages of a ViewPager2 carousel of premium fragments, with the page sequence picked
 * by the TYPE_OF_MARKETING value passed at construction. The pager asks getItemCount how many
 * positions exist, then calls createFragment to build a new fragment for each position it shows.
 * Both methods switch on the same field, so the page lists and the counts must be changed
 * together. TIRED_OF_ADS and DOWNLOAD_LIMIT each put one lead page before the same five pages that
 * OTHER shows.
 */
package com.evrovan.media.odomamedia.ui.premium.marketing;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class PageAdapterPremiumMarketing extends FragmentStateAdapter {

    public enum TYPE_OF_MARKETING {
        OTHER,
        TIRED_OF_ADS,
        DOWNLOAD_LIMIT
    }
    /**
     * Set only in the constructor. If it is null, the switches in createFragment and getItemCount
     * throw NullPointerException.
     */
    private TYPE_OF_MARKETING typeOfMarketing;

    public PageAdapterPremiumMarketing(@NonNull FragmentActivity fragmentActivity, TYPE_OF_MARKETING typeOfMarketing) {
        super(fragmentActivity);
        this.typeOfMarketing = typeOfMarketing;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each case maps a position to a page. For example, with TIRED_OF_ADS position 1 yields
        // the overview page, which sits at position 0 under OTHER.
        switch (typeOfMarketing) {
            case OTHER:
                if(position==0) {
                    return new PremiumMarketingOverview();
                } else if(position==1) {
                    return new PremiumMarketingNoAds();
                } else if(position==2) {
                    return new PremiumMarketingVerified();
                } else if(position==3) {
                    return new PremiumMarketingDownloads();
                } else if(position==4) {
                    return new PremiumMarketingReputation();
                }
                break;
            case TIRED_OF_ADS:
                if(position==0) {
                    return new PremiumMarketingTiredOfAds();
                } else if(position==1) {
                    return new PremiumMarketingOverview();
                } else if(position==2) {
                    return new PremiumMarketingNoAds();
                } else if(position==3) {
                    return new PremiumMarketingVerified();
                } else if(position==4) {
                    return new PremiumMarketingDownloads();
                } else if(position==5) {
                    return new PremiumMarketingReputation();
                }
                break;
            case DOWNLOAD_LIMIT:
                if(position==0) {
                    return new PremiumMarketingUnlimitedDownloads();
                } else if(position==1) {
                    return new PremiumMarketingOverview();
                } else if(position==2) {
                    return new PremiumMarketingNoAds();
                } else if(position==3) {
                    return new PremiumMarketingVerified();
                } else if(position==4) {
                    return new PremiumMarketingDownloads();
                } else if(position==5) {
                    return new PremiumMarketingReputation();
                }
                break;
        }
        // Reached only for a position past the cases above, such as 5 under OTHER, which the count
        // from getItemCount keeps the pager from asking for.
        return null;
    }

    /**
     * Keeps FragmentStateAdapter's default ID, which is the position itself. That suits sequences
     * that never change after construction.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {

        // Each count must equal the number of position branches in createFragment: 5 for OTHER and
        // 6 for the two types that add a lead page.
        switch (typeOfMarketing) {
            case OTHER:
                return 5;
            case TIRED_OF_ADS:
                return 6;
            case DOWNLOAD_LIMIT:
                return 6;
        }
        return 0;
    }
}
