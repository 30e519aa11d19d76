/*
 * Checks the download limit: with a stored download count of 8 and no premium, starting a download
 * opens the premium offer instead. The count stays at 8, which shows nothing was counted.
 */
package com.evrovan.media.odomamedia.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import app.callbacks.DownloadHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every eighth download a user without premium gets the premium offer instead of the download. */
@RunWith(RobolectricTestRunner.class)
public class DownloadLimitTest {

    @Test
    public void eighthDownloadOpensThePremiumOffer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The count lives in default shared preferences under this key; apply() is read back in
        // the same process, so startDownload sees 8.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong("KEY_DOWNLOADED_MEDIA_COUNT", 8).apply();

        // A non-premium user with the count at 8 is sent to the offer screen instead of
        // downloading.
        DownloadHelper2.startDownload(activity, "https://example.org/image.png", false, null);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumMarketingActivity.class.getName(), opened.getComponent().getClassName());
        // Stopped before counting: the download did not happen.
        assertEquals(8, PreferenceManager.getDefaultSharedPreferences(activity)
                .getLong("KEY_DOWNLOADED_MEDIA_COUNT", 0));
        // Premium is confirmed off, so the offer came from the limit and not from another path.
        assertFalse(PremiumSubHelper.isPremium());

        // The started offer intent must also build the marketing screen without failing.
        Robolectric.buildActivity(PremiumMarketingActivity.class, opened).setup();
    }
}
