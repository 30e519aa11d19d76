package com.evrovan.media.odomamedia.ui.activity;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's screens; the helpers that take a BaseActivity only need an
 * AppCompatActivity's own members.
 */
public class BaseActivity extends AppCompatActivity {

    /** After a screen made its status bar transparent over a light background: dark bar icons. */
    public void applyBarSettings() {
        // Dark status-bar icons exist from API 23 (M); older versions keep their default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // ORed in, so the flags already set stay.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
