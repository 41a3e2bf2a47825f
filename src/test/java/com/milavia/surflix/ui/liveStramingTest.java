/*
 * Checks the live player screen. Started with a channel's extras, it shows a buffering dialog and
 * hands the url to its VideoView. The player's prepared callback hides the dialog and starts
 * playback. A touch shows the channel name for a limited time, and opening the channel reports a
 * view to the server.
 */
package com.milavia.surflix.ui;

import static com.milavia.surflix.StubApi.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.milavia.surflix.R;
import com.milavia.surflix.StubApi;

import catalog.CatalogServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class liveStramingTest {

    @Test
    public void buffersThenPlaysShowsTheNameOnTouchAndCountsAView() throws Exception {
        final CatalogServer server = StubApi.start(2);
        Intent intent = new Intent().putExtra("channelid", 2).putExtra("url", "http://live.streamhub.example/kids.m3u8").putExtra("videoname", "Kids Live");
        // The extras are the ones Viewall sends for the Kids Live channel.
        liveStraming activity = Robolectric.buildActivity(liveStraming.class, intent).setup().get();
        // The buffering dialog is up as soon as the screen starts, before any player callback.
        Dialog buffering = ShadowDialog.getLatestDialog();
        assertTrue(buffering.isShowing());
        VideoView video = activity.findViewById(R.id.videoviewer);
        ShadowVideoView player = shadowOf(video);
        assertEquals("http://live.streamhub.example/kids.m3u8", player.getVideoURIString());

        // The device's player reports the stream prepared.
        player.getOnPreparedListener().onPrepared(null);
        // Preparing is what ends buffering and starts playback.
        assertFalse(buffering.isShowing());
        assertTrue(video.isPlaying());

        TextView name = activity.findViewById(R.id.name);
        assertEquals("Kids Live", name.getText().toString());
        // A touch at (10, 10) on the video shows the name.
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, name.getVisibility());
        // Advancing the main looper's clock by ten seconds runs the delayed hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, name.getVisibility());

        // The view count arrives asynchronously, so it is polled; 61 in channels row 2 shows the
        // view was counted.
        idleUntil(() -> server.row("channels", "2").get("views").equals("61"));
        assertEquals("61", server.row("channels", "2").get("views"));
    }
}
