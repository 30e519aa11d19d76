/*
 * Shows a group's advanced settings as radio groups and switches, and writes each change straight
 * to the group's Infos node. onCreate builds radio buttons whose view ids are the option numbers,
 * then reads each stored value once. Clicks on a group are wired only after its stored value is
 * shown: for slow mode through wireSlowMode, and for permission when selectPermission runs without
 * a clicked view. The option tables are static and shared, and getKeyByValue maps a stored value
 * back to its option.
 */
package com.evrovan.media.odomamedia.messages.groupchats;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.groupchat.GroupSettingsLoadListener;
import app.groupchat.WelcomeAlwaysHintClickListener;
import app.groupchat.WelcomeDialogAlwaysCheckListener;
import app.groupchat.WelcomeDialogCheckListener;
import app.groupchat.WelcomeDialogToggleListener;
import app.groupchat.WelcomeHintClickListener;
import app.ui.binding.GroupSettingsAdvancedBinding;

/**
 * A group's advanced settings (extra "groupID"), all under ChatGruppen/{id}/Infos: who may send
 * messages ("Permission"), slow mode ("slowMode", the interval in ms; absent when off) and the
 * welcome hint for new members.
 */
public class GroupSettingsAdvanced extends BaseActivity {
    /** Permission option (1: all members, 2: only admins) to its stored value. */
    public static final Map<Integer, Long> permissionValues = new LinkedHashMap<>();
    /** Slow-mode option to its interval in ms; option 0 is off. Filled by loadSlowModeOptions. */
    public static final Map<Integer, Long> slowModeOptions = new LinkedHashMap<>();

    static {
        // The option numbers double as the permission radio buttons' view ids.
        permissionValues.put(1, 0L);
        permissionValues.put(2, 1L);
    }

    public GroupSettingsAdvancedBinding binding;
    public String groupId;

    public static void loadSlowModeOptions() {
        // The table is static and filled only once. Later calls, from onCreate and from every
        // getSlowModeText, return here, so no entries are added twice.
        if (!slowModeOptions.isEmpty()) {
            return;
        }
        slowModeOptions.put(0, 0L);
        slowModeOptions.put(1, 10_000L);
        slowModeOptions.put(2, 30_000L);
        slowModeOptions.put(3, 60_000L);
        slowModeOptions.put(4, 300_000L);
        slowModeOptions.put(5, 900_000L);
        slowModeOptions.put(6, 3_600_000L);
    }

    /** The first key whose value equals the given one, or null. */
    public static <K, V> K getKeyByValue(Map<K, V> map, V value) {
        // The map is scanned in insertion order, which a LinkedHashMap keeps, and Objects.equals
        // lets a null value be compared without an exception. For example, 30000 gives 2 and 45000
        // gives null.
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (Objects.equals(entry.getValue(), value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** The label of a slow-mode option, e.g. "30 seconds". */
    public static String getSlowModeText(Context context, int option) {
        loadSlowModeOptions();
        // option must be a key of the table (0 to 6): for any other key, get returns null and
        // unboxing it throws.
        long millis = slowModeOptions.get(option);
        if (millis == 0L) {
            return context.getString(R.string.chats_slow_mode_off);
        }
        // Traced through: 10000 and 30000 give the seconds label with 10 and 30, 60000 gives the
        // one-minute label, 300000 and 900000 give the minutes label with 5 and 15, and 3600000
        // falls through to the hour label.
        if (millis < 60_000L) {
            return context.getString(R.string.chats_slow_mode_seconds, (int) (millis / 1000L));
        }
        if (millis == 60_000L) {
            return context.getString(R.string.chats_slow_mode_minute);
        }
        if (millis < 3_600_000L) {
            return context.getString(R.string.chats_slow_mode_minutes, (int) (millis / 60_000L));
        }
        return context.getString(R.string.chats_slow_mode_hour);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroupSettingsAdvancedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        groupId = getIntent().getStringExtra("groupID");
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addOption(binding.permissionGroup, 1, getString(R.string.chats_permission_all));
        addOption(binding.permissionGroup, 2, getString(R.string.chats_permission_admins));
        loadSlowModeOptions();
        // The loop follows insertion order, so the buttons run from off to the longest interval.
        for (int option : slowModeOptions.keySet()) {
            addOption(binding.slowModeGroup, option, getSlowModeText(this, option));
        }

        infos().child("Permission").addListenerForSingleValueEvent(new GroupSettingsLoadListener(this));
        infos().child("slowMode").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A stored interval that is not in the table, or no interval at all, is shown as
                // option 0, off.
                Integer option = snapshot.exists()
                        ? getKeyByValue(slowModeOptions, snapshot.getValue(Long.class)) : null;
                binding.slowModeGroup.check(option == null ? 0 : option);
                wireSlowMode();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

        infos().child("ShowWelcomeDialog").addListenerForSingleValueEvent(new WelcomeDialogToggleListener(this));
        binding.showWelcomeDialogSwitch.setOnClickListener(new WelcomeDialogCheckListener(this));
        binding.showWelcomeDialogAlwaysSwitch.setOnClickListener(new WelcomeDialogAlwaysCheckListener(this));
        binding.welcomeHintButton.setOnClickListener(new WelcomeHintClickListener(this));
        binding.welcomeAlwaysHintButton.setOnClickListener(new WelcomeAlwaysHintClickListener(this));
    }

    public final DatabaseReference infos() {
        return Home.getRootReference().child("ChatGruppen").child(groupId).child("Infos");
    }

    /** A radio button whose view id is the option's number. */
    public final void addOption(RadioGroup group, int option, String label) {
        RadioButton button = new RadioButton(this);
        // Because the option number is the view id, check(option) and findViewById(option) both
        // find the button by it.
        button.setId(option);
        button.setText(label);
        group.addView(button);
    }

    /**
     * Checks a permission option; with the clicked button (the user's choice, not the stored one)
     * its value is stored too.
     */
    public final void selectPermission(int id, View clicked) {
        binding.permissionGroup.check(id);
        if (clicked != null) {
            // The value stored is 0 or 1 from permissionValues, not the option number.
            infos().child("Permission").setValue(permissionValues.get(id));
            return;
        }
        // The stored value is shown first; only then are the user's clicks taken.
        for (final int option : permissionValues.keySet()) {
            // Each call with a null view attaches these listeners again, replacing the earlier
            // ones on the same buttons.
            binding.permissionGroup.findViewById(option).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPermission(option, v);
                }
            });
        }
    }

    public final void wireSlowMode() {
        for (final int option : slowModeOptions.keySet()) {
            binding.slowModeGroup.findViewById(option).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click stores the interval in ms, while off removes the key, which the
                    // loader then reads as off because snapshot.exists() is false.
                    long millis = slowModeOptions.get(option);
                    if (millis == 0L) {
                        infos().child("slowMode").removeValue();
                    } else {
                        infos().child("slowMode").setValue(millis);
                    }
                }
            });
        }
    }
}
