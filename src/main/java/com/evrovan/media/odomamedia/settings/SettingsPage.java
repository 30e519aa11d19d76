package com.evrovan.media.odomamedia.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import accounts.switching.ActivityActionClickListener;
import accounts.switching.AddAccountBottomSheet;
import accounts.switching.LastSeenSettingListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.report.ReportCenter;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.premium.PremiumSubHelper;
import com.evrovan.media.odomamedia.ui.premium.marketing.PageAdapterPremiumMarketing;
import com.evrovan.nnkphbs.patriots.R;

/**
 * The settings hub: one row per settings screen, plus the update check. While it is open,
 * instance lets an account switch close it (AccountAdapter.showLoggedInDialog).
 */
public class SettingsPage extends BaseActivity {

    /**
     * Set in onCreate, cleared in onDestroy; null while no settings page is open.
     */
    public static SettingsPage instance;

    /** The app's store page, which shared profiles and posts link to. */
    public static String getStoreUrl(Context context) {
        // Built from the installed package name, e.g. "…?id=" followed by getPackageName().
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_settings_page);

        findViewById(R.id.settingspage_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        openOnClick(R.id.settingspage_account, AccountSettings.class);
        openOnClick(R.id.settingspage_email, NewEmail.class);
        openOnClick(R.id.settingspage_two_factor, TwoFactorAuthSettings.class);
        openOnClick(R.id.settingspage_feed, FeedSettings.class);
        openOnClick(R.id.settingspage_notifications, NotificationSettings.class);
        openOnClick(R.id.settingspage_comments, CommentSettings.class);
        openOnClick(R.id.settingspage_chats, ChatSettings.class);
        openOnClick(R.id.settingspage_last_seen, LastSeen.class);
        openOnClick(R.id.settingspage_fix, FIXXJETZT.class);
        openOnClick(R.id.settingspage_muted, ManageMutedUsers.class);
        openOnClick(R.id.settingspage_blocked, ManageBlockedUsers.class);
        openOnClick(R.id.settingspage_report_center, ReportCenter.class);
        // The switcher lives here: a switch closes this screen (AccountAdapter.showLoggedInDialog), and the sheet with it.
        findViewById(R.id.settingspage_switch_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AddAccountBottomSheet().show(getSupportFragmentManager(), AddAccountBottomSheet.class.getName());
            }
        });
        findViewById(R.id.settingspage_update).setOnClickListener(new ActivityActionClickListener(this));
        findViewById(R.id.settingspage_premium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PremiumSubHelper.startMarketing(SettingsPage.this, PageAdapterPremiumMarketing.TYPE_OF_MARKETING.OTHER);
            }
        });

        // The repair tool is for admins only, the report center for moderators.
        findViewById(R.id.settingspage_fix).setVisibility(Home.isAdmin ? View.VISIBLE : View.GONE);
        // Read once at create; a change to these flags shows only when the page is opened again.
        findViewById(R.id.settingspage_report_center).setVisibility(Home.isAnyModerator ? View.VISIBLE : View.GONE);

        // The account's last-seen choice, copied to this device, so LastSeen and an account
        // switch read the account's own choice.
        String uid = Home.getCurrentUserId();
        // With no one signed in nothing is copied and the device's last-seen choice stays as it
        // is.
        if (uid != null) {
            Home.getRootReference().child("UserSettings").child(uid).child("ShowLastSeen")
                    .addListenerForSingleValueEvent(new LastSeenSettingListener(getApplicationContext()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this page clears it, so an older page destroyed after a newer one opened leaves the
        // newer one in place.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * A plain intent with no extras, so FeedSettings opened from here closes with the default
     * animation.
     */
    private void openOnClick(int rowId, final Class<?> screen) {
        findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsPage.this, screen));
            }
        });
    }
}
