package com.evrovan.media.odomamedia.ads.vint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callbacks.SimpleCallback;

/**
 * The interstitial screen as ActionGate starts it: no ad fills here, so it is skipped, the screen
 * closes and the waiting action runs once.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityVINTTest {

    @Test
    public void unfilledAdIsSkippedAndTheActionRuns() {
        final int[] runs = new int[1];
        // The callback is static. The screen runs it once and then clears it, so a later start
        // cannot run it again.
        ActivityVINT.callback = new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                runs[0]++;
            }
        };
        ActivityVINT vint = Robolectric.buildActivity(ActivityVINT.class).setup().get();
        // Idling lets the unfilled load skip the ad and close the screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(vint.skipped);
        assertTrue(vint.isFinishing());
        assertEquals(1, runs[0]);
        assertNull(ActivityVINT.callback);
    }
}
