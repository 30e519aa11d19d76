/*
 * Robolectric test that opens the comment settings screen and checks its autoplay switch starts
 * on. One tap on it must then leave false under the autoplay key in the default shared
 * preferences.
 */
package com.evrovan.media.odomamedia.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Turning autoplay off stores the preference the post views read. */
@RunWith(RobolectricTestRunner.class)
public class CommentSettingsTest {

    @Test
    public void autoplaySwitchStoresThePreference() {
        CommentSettings settings = Robolectric.buildActivity(CommentSettings.class).setup().get();
        SwitchMaterial autoplay = settings.findViewById(R.id.commentsettings_autoplay);
        assertTrue(autoplay.isChecked());

        autoplay.performClick();
        // The default of true passed to getBoolean means the check passes only if the click
        // actually wrote false, not merely if the key is absent.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings.getApplicationContext())
                .getBoolean("KEY___IST_AUTO_PLAY_AKTIVIERT", true));
    }
}
