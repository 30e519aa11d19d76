/*
 * Shows a progress bar while one read fetches both flags, sets the two switches from the result,
 * then reveals them and attaches the toggle listeners. Attaching the listeners only after that
 * initial setChecked is what keeps loading from writing anything back. A failed read still reveals
 * the switches, untouched by the read, and makes them live. A later toggle then overwrites the
 * stored values through updateNotificationSettings, which writes both flags together.
 */
package com.evrovan.media.odomamedia.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import accounts.switching.NotificationToggleOneListener;
import accounts.switching.NotificationToggleTwoListener;
import accounts.switching.OpenNotificationSettingsClickListener;
import app.ui.binding.SettingsSwitchesBinding;

/**
 * Which notifications the user gets: chat messages (first switch) and activity on their posts
 * (second switch), stored under UserSettings/&lt;uid&gt;/NotificationSettings. The footer opens
 * the system's notification settings for the app.
 */
public class NotificationSettings extends BaseActivity {

    /**
     * Child names under the settings node; reading and writing both use these constants, so the
     * two stay in step.
     */
    public static final String KEY_CHAT_MESSAGES = "ChatMessages";
    public static final String KEY_ACTIVITY = "Activity";

    public SettingsSwitchesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);
        binding = new SettingsSwitchesBinding((RelativeLayout) findViewById(R.id.notificationsettings_root),
                (ProgressBar) findViewById(R.id.notificationsettings_progress),
                (ImageButton) findViewById(R.id.notificationsettings_back),
                (LinearLayout) findViewById(R.id.notificationsettings_options),
                (SwitchMaterial) findViewById(R.id.notificationsettings_chat_messages),
                (SwitchMaterial) findViewById(R.id.notificationsettings_activity),
                (LinearLayout) findViewById(R.id.notificationsettings_system));

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.footerLayout.setOnClickListener(new OpenNotificationSettingsClickListener(this));

        // The switches show once the stored choice is read; the listeners come after, so setting
        // them here writes nothing back.
        binding.progressBar.setVisibility(View.VISIBLE);
        // Hidden until the read answers, so the user never sees or toggles switches that have not
        // been set.
        binding.optionsContainer.setVisibility(View.GONE);
        settingsReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each flag is read on its own, so a node holding only one key still yields true
                // for the missing one.
                binding.firstSwitch.setChecked(readFlag(snapshot, KEY_CHAT_MESSAGES));
                binding.secondSwitch.setChecked(readFlag(snapshot, KEY_ACTIVITY));
                showOptions();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On failure the switches are revealed anyway and become live, keeping whatever
                // checked state the layout gave them.
                showOptions();
            }
        });
    }

    /**
     * Called from one of the two callbacks of a single-value read, so the listeners are attached
     * once per screen.
     */
    private void showOptions() {
        binding.progressBar.setVisibility(View.GONE);
        binding.optionsContainer.setVisibility(View.VISIBLE);
        binding.firstSwitch.setOnCheckedChangeListener(new NotificationToggleOneListener(this));
        binding.secondSwitch.setOnCheckedChangeListener(new NotificationToggleTwoListener(this));
    }

    /** An absent flag means on. */
    private static boolean readFlag(DataSnapshot snapshot, String key) {
        // getValue gives null when the child is absent; absent gives true, stored false gives
        // false, stored true gives true.
        Boolean value = snapshot.child(key).getValue(Boolean.class);
        return value == null || value;
    }

    /** Stores both switches as they are now. */
    public void updateNotificationSettings() {
        DatabaseReference settings = settingsReference();
        // Both children are written on every call, even when only one switch changed, so after a
        // write the node holds both switches' current states.
        settings.child(KEY_CHAT_MESSAGES).setValue(binding.firstSwitch.isChecked());
        settings.child(KEY_ACTIVITY).setValue(binding.secondSwitch.isChecked());
    }

    private static DatabaseReference settingsReference() {
        // Built again on every call instead of being cached, so each read and write goes through
        // Home's root reference at that moment.
        return android.support.v4.media.c_2.c(Home.getRootReference().child("UserSettings"), "NotificationSettings");
    }
}
