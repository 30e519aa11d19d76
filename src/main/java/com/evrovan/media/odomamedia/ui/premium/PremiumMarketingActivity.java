/*
 * Premium pitch screen. A ViewPager2 pages through PageAdapterPremiumMarketing, which is built for
 * a static reason type, and a TabLayout of dots is kept in step by TabLayoutMediator.
 * setTypeOfMarketing must be called before the activity starts, because onCreate reads the type
 * once when it builds the adapter. "Go Premium" hands over to PremiumSubBillingHelper.start, and
 * finish adds a slide-down exit.
 */
package com.evrovan.media.odomamedia.ui.premium;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.premium.marketing.PageAdapterPremiumMarketing;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Pages that present Premium, led by the page for the reason it was opened (set through
 * setTypeOfMarketing before the start); "Go Premium" starts the subscription purchase.
 */
public class PremiumMarketingActivity extends BaseActivity {

    /**
     * Static, so the value outlives the screen: a later launch without setTypeOfMarketing reuses
     * the last type set. It starts as OTHER.
     */
    private static PageAdapterPremiumMarketing.TYPE_OF_MARKETING typeOfMarketing =
            PageAdapterPremiumMarketing.TYPE_OF_MARKETING.OTHER;

    public ViewPager2 viewPager;
    public PremiumSubBillingHelper billingHelper;

    public static void setTypeOfMarketing(PageAdapterPremiumMarketing.TYPE_OF_MARKETING type) {
        // A null type falls back to OTHER, so the adapter is never given null.
        typeOfMarketing = type == null ? PageAdapterPremiumMarketing.TYPE_OF_MARKETING.OTHER : type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_marketing);

        viewPager = findViewById(R.id.premium_pager);
        viewPager.setAdapter(new PageAdapterPremiumMarketing(this, typeOfMarketing));
        TabLayout dots = findViewById(R.id.premium_dots);
        // The empty strategy gives tabs with no text or icon, so the TabLayout shows only page
        // dots. attach has to follow setAdapter, because TabLayoutMediator needs the pager's
        // adapter in place.
        new TabLayoutMediator(dots, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
            }
        }).attach();

        // One helper per screen, so repeated taps on "Go Premium" reuse it.
        billingHelper = new PremiumSubBillingHelper(this);
        findViewById(R.id.premium_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.premium_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billingHelper.start();
            }
        });
    }

    @Override
    public void finish() {
        // overridePendingTransition only affects this exit when it is called right after finish,
        // which is why it comes after super.finish.
        super.finish();
        // The screen slid up when opened (PremiumSubHelper.startMarketing): it slides down again.
        overridePendingTransition(R.anim.empty, R.anim.fade_out_runterschieb);
    }
}
