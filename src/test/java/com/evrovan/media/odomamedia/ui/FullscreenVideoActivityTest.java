/*
 * Opens a chat's video message full screen with Robolectric and checks the whole visit. The test
 * builds the intent a message click would send, then checks the labels, the player and the media
 * item it loads. It then works the screen's own pause, tap and close controls. Each step idles the
 * main looper first, so posted work has run before anything is asserted.
 */
package com.evrovan.media.odomamedia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.evrovan.nnkphbs.patriots.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** A chat's video message opened full screen: the top bar and the player for the message's video. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenVideoActivityTest {

    @Test
    public void theVideoMessageOpensWithItsDescriptionAndPlayer() {
        // A file URI for a local path gives a fixed, comparable string; the player's media item is
        // later checked against this exact text.
        String videoUrl = new File("target/missing-video.mp4").toURI().toString();
        // The extras the chat's message click puts in.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FullscreenVideoActivity.class);
        // These five extras are the only input the screen gets: two label texts, the flag that
        // asks for a player, a play id and the video URL.
        intent.putExtra("topBarDescText", "anna");
        intent.putExtra("topBarDescText2", "12:30");
        intent.putExtra("setPlayer", true);
        intent.putExtra("playID", "message1");
        intent.putExtra("videoURL", videoUrl);

        // setup() runs create, start and resume, so the player is built as it would be when the
        // screen opens.
        ActivityController<FullscreenVideoActivity> controller = Robolectric.buildActivity(FullscreenVideoActivity.class, intent).setup();
        FullscreenVideoActivity screen = controller.get();
        // Idling the main looper runs anything the screen posted during setup before the player is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("anna", ((TextView) screen.findViewById(R.id.fullscreenVideo_descText)).getText().toString());
        assertEquals("12:30", ((TextView) screen.findViewById(R.id.fullscreenVideo_descText2)).getText().toString());
        assertNotNull(screen.player);
        // The view must show this same player instance, not a second one built for it.
        assertSame(screen.player, screen.playerView.getPlayer());
        assertEquals(videoUrl, screen.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The player is set to start as soon as it is ready, without a play tap.
        assertTrue(screen.player.getPlayWhenReady());

        // Its own controls: pause shows the play button, a tap on the video hides the controls.
        screen.findViewById(R.id.fullscreenVideo_pauseButton).performClick();
        // Idled again so whatever the pause click posts has run before play-when-ready and the
        // play button are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fullscreenVideo_playButton).getVisibility());
        // The controls' visibility is taken before the tap, so the check passes whichever way the
        // tap toggles it, shown to hidden or hidden to shown.
        int controls = screen.findViewById(R.id.fullscreenVideo_controls).getVisibility();
        screen.playerView.performClick();
        assertNotEquals(controls, screen.findViewById(R.id.fullscreenVideo_controls).getVisibility());

        screen.findViewById(R.id.fullscreenVideo_closeButton).performClick();
        assertTrue(screen.isFinishing());
        // The rest of the lifecycle is driven down so the screen's teardown also runs inside the
        // test.
        controller.pause().stop().destroy();
    }
}
