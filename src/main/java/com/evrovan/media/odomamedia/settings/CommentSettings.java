/*
 * Mirrors two boolean entries in the default shared preferences with two switches. Each switch is
 * set from its stored value before its listener is attached, so the initial setChecked writes
 * nothing back. Each later toggle is saved at once with apply.
 */
package com.evrovan.media.odomamedia.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * How posts show with their comments: whether videos play by themselves
 * (KEY___IST_AUTO_PLAY_AKTIVIERT, read by the post views) and whether sensitive images are blurred
 * (KEY___TURNED_OFF_BLUR_NSFW, stored inverted as the readers expect). Opened by the app's
 * internal "feed" link.
 */
public class CommentSettings extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_settings);
        // Default preferences belong to the package, so reads here and in the post views reach the
        // same store whichever context is passed.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        findViewById(R.id.commentsettings_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SwitchMaterial autoplay = findViewById(R.id.commentsettings_autoplay);
        // An absent key counts as autoplay on.
        autoplay.setChecked(prefs.getBoolean("KEY___IST_AUTO_PLAY_AKTIVIERT", true));
        autoplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                prefs.edit().putBoolean("KEY___IST_AUTO_PLAY_AKTIVIERT", isChecked).apply();
            }
        });

        SwitchMaterial blur = findViewById(R.id.commentsettings_blur_nsfw);
        // The stored flag means blur is off while the switch means blur is on; an absent key reads
        // false, so the switch starts checked, and unchecking it stores true.
        blur.setChecked(!prefs.getBoolean("KEY___TURNED_OFF_BLUR_NSFW", false));
        blur.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                prefs.edit().putBoolean("KEY___TURNED_OFF_BLUR_NSFW", !isChecked).apply();
            }
        });
    }
}
