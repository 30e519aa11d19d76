/*
 * Follows Home's legal link into the legal page and checks the page, opened with Home's own
 * intent, hides its extra section.
 */
package com.evrovan.media.odomamedia.ui.legal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The legal page as Home's legal link opens it. */
@RunWith(RobolectricTestRunner.class)
public class RechtlichTest {

    @Test
    public void homesLegalLinkOpensTheLegalTextsWithoutTheExtraSection() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.homeLegalLink).performClick();

        // The intent Home started is read back from the shadow instead of being launched.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Rechtlich.class.getName(), opened.getComponent().getClassName());
        // The page is built from that same intent, so whatever extras Home set decide what it
        // shows.
        Rechtlich page = Robolectric.buildActivity(Rechtlich.class, opened).setup().get();

        assertEquals(View.GONE, page.findViewById(R.id.rechtlichExtraStuff).getVisibility());
    }
}
