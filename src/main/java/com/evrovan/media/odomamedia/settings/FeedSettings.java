package com.evrovan.media.odomamedia.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import accounts.switching.FeedSettingsListener;
import app.ui.binding.FeedSettingsBinding;

/**
 * Feed settings: whether others may repost the user's posts
 * (UserEigenschaftenspeicher/&lt;uid&gt;/AllowRepost), and the classic home. Opened from the feed's long press with
 * "openedFromFeedDirectly", it closes with the feed's slide animation.
 */
public class FeedSettings extends BaseActivity {

    public FeedSettingsBinding binding;
    /**
     * Starts true until the stored value is read.
     */
    public boolean allowRepost = true;
    public boolean openedFromFeedDirectly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_settings);
        binding = FeedSettingsBinding.bind(findViewById(R.id.feedsettings_root));
        // Absent extra means false, so the screen closes with the default animation.
        openedFromFeedDirectly = getIntent().getBooleanExtra("openedFromFeedDirectly", false);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The classic home is a stored choice that Home and the post rows read (Home at its start).
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        CompoundButton oldHome = findViewById(R.id.feedsettings_old_home);
        // The classic home is off until chosen.
        oldHome.setChecked(preferences.getBoolean("KEY___USE_OLD_HOMEFRAG", false));
        oldHome.setOnCheckedChangeListener((button, checked) ->
                preferences.edit().putBoolean("KEY___USE_OLD_HOMEFRAG", checked).apply());

        android.support.v4.media.c_2.c(Home.getRootReference().child("UserEigenschaftenspeicher"), "AllowRepost")
                .addListenerForSingleValueEvent(new FeedSettingsListener(this));
    }

    @Override
    public void finish() {
        // The animation is replaced right after finish(), and only when the feed opened this
        // screen.
        super.finish();
        if (openedFromFeedDirectly) {
            overridePendingTransition(R.anim.empty, R.anim.fade_out_runterschieb_search);
        }
    }
}
