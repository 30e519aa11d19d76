package com.evrovan.media.odomamedia.settings;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.database.ServerValue;

/**
 * Whether others see when the user was last online. The choice is kept on the device (read when
 * the connection drops, e.g. on an account switch) and in UserSettings/&lt;uid&gt;/ShowLastSeen,
 * which LastSeenSettingListener copies back to the device. A hidden last seen is stored as 0 in
 * lastseen/&lt;uid&gt;, which the chat screens read as "not shared".
 */
public class LastSeen extends BaseActivity {

    /**
     * The one key for both reading and saving the device's copy.
     */
    public static final String KEY_SHOW_LAST_SEEN = "KEY___SHOW_LAST_SEEN";

    public static boolean isLastSeenEnabled(Context context) {
        // Shared unless the user turned it off, as an absent account setting means enabled.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_SHOW_LAST_SEEN, true);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk later.
     */
    public static void saveLastSeenEnabled(boolean enabled, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_SHOW_LAST_SEEN, enabled).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_seen);

        findViewById(R.id.lastseen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SwitchMaterial toggle = findViewById(R.id.lastseen_switch);
        toggle.setChecked(isLastSeenEnabled(this));
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Kept on the device even with no one signed in; the account copy needs a uid.
                saveLastSeenEnabled(isChecked, LastSeen.this);
                String uid = Home.getCurrentUserId();
                if (uid == null) {
                    return;
                }
                Home.getRootReference().child("UserSettings").child(uid).child("ShowLastSeen").setValue(isChecked);
                // What the other side reads once this connection drops.
                if (isChecked) {
                    // The server stamps its own time when the connection drops; the stored value
                    // is left as it is until then.
                    Home.getRootReference().child("lastseen").child(uid).onDisconnect().setValue(ServerValue.TIMESTAMP);
                } else {
                    // Zeroed now, so the last time disappears at once, and again on disconnect, so
                    // it stays 0.
                    Home.getRootReference().child("lastseen").child(uid).setValue(0L);
                    Home.getRootReference().child("lastseen").child(uid).onDisconnect().setValue(0L);
                }
            }
        });
    }
}
