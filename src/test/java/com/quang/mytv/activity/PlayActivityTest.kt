/*
 * Opens the channel player the way a user does: a tap on a row of a freshly started main screen
 * queues an intent, and that intent is built into a PlayActivity. The tests then check the link
 * being played, the schedule and history lists, and that next and previous stop at the ends. They
 * also cover the D-pad channel panel and controller, the buffering progress, the error toast for a
 * link that cannot play, and that the channel agent reaches an HTTP server as the User-Agent
 * header. Player state is read through the link() extension and the activity's binding.
 */
package com.quang.mytv.activity

import android.content.Intent
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player.ui.PlayerEventListener
import com.quang.thethao.tintuc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The channel player, started from a tap on the TV grid. */
@RunWith(RobolectricTestRunner::class)
class PlayActivityTest {
    /**
     * Each test instance starts its own main screen, so play() taps rows on freshly loaded data.
     */
    private val main = startMain().get()

    private fun play(position: Int): PlayActivity {
        row(main, R.id.listChannel, position).performClick()
        // The player is built from the exact intent the tap queued, so the extras flow as they do
        // in the app.
        return Robolectric.buildActivity(PlayActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Sends only a key-down event, straight to the activity's handler, without going through view
     * focus.
     */
    private fun PlayActivity.key(code: Int) = onKeyDown(code, KeyEvent(KeyEvent.ACTION_DOWN, code))

    @Test
    fun playsTappedChannelWithItsScheduleAndHistory() {
        val activity = play(1)
        assertEquals("https://live.tv.example/vtv3/index.m3u8", activity.player.link())
        assertEquals("VTV3", activity.binding.tvTitle.text)
        assertEquals(2, activity.binding.rvSchedule.adapter!!.itemCount)
        // Channel 1 has two schedule entries: the first, on air, is tinted green, and the next one
        // is white.
        val onAir = row(activity, R.id.rvSchedule, 0).findViewById<TextView>(R.id.tvName)
        assertEquals(activity.getColor(R.color.green), onAir.currentTextColor)
        val next = row(activity, R.id.rvSchedule, 1).findViewById<TextView>(R.id.tvName)
        assertEquals(activity.getColor(R.color.white), next.currentTextColor)
        assertEquals(listOf("Ai là triệu phú"), activity.listHistory.map { it.title })
    }

    @Test
    fun historyTapStartsReplayWithEntryExtras() {
        val activity = play(0)
        // History row 1 of channel 0 opens the replay player. Its content extra is expected to be
        // an empty string.
        row(activity, R.id.rvHistory, 1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlaybackActivity::class.java.name, intent.component!!.className)
        assertEquals("https://replay.tv.example/vtv1/phim-1512.m3u8", intent.getStringExtra("id"))
        assertEquals("Phim truyện", intent.getStringExtra("title"))
        assertEquals("", intent.getStringExtra("content"))
    }

    @Test
    fun nextAndPreviousStopAtTheEnds() {
        val activity = play(0)
        // At channel 0, previous only shows a toast and keeps position 0.
        activity.binding.btnPrevious.performClick()
        assertEquals("Bạn đang mở kênh đầu tiên", ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.position)
        // Three steps from 0 reach index 3, the last of the four channels, so a fourth step only
        // shows a toast.
        repeat(3) { activity.binding.btnNext.performClick() }
        assertEquals("https://live.tv.example/thvl1/index.m3u8", activity.player.link())
        activity.binding.btnNext.performClick()
        assertEquals("Bạn đang mở kênh cuối cùng", ShadowToast.getTextOfLatestToast())
        assertEquals(3, activity.position)
        activity.binding.btnPrevious.performClick()
        assertEquals("https://live.tv.example/htv7/index.m3u8", activity.player.link())
    }

    @Test
    fun pickFromChannelListPlaysThatChannel() {
        val activity = play(0)
        // LEFT opens the channel panel. Picking a row there both switches channel and hides the
        // panel.
        activity.key(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(View.VISIBLE, activity.binding.rvChannel.visibility)
        row(activity, R.id.rvChannel, 2).performClick()
        assertEquals(2, activity.position)
        assertEquals("https://live.tv.example/htv7/index.m3u8", activity.player.link())
        assertEquals(View.GONE, activity.binding.rvChannel.visibility)
    }

    @Test
    fun tapsAndKeysToggleAndHideControlsAndPanel() {
        val activity = play(0)
        val binding = activity.binding
        // A second LEFT closes the panel and leaves its placeholder visible. RIGHT then hides the
        // placeholder as well.
        activity.key(KeyEvent.KEYCODE_DPAD_LEFT)
        activity.key(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(View.GONE, binding.rvChannel.visibility)
        assertEquals(View.VISIBLE, binding.channelPlaceholder.visibility)
        activity.key(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(View.GONE, binding.channelPlaceholder.visibility)

        val now = SystemClock.uptimeMillis()
        // A lone ACTION_UP on the player view shows the controller. Then CENTER hides it, UP shows
        // it and DOWN hides it.
        binding.playerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertTrue(binding.playerView.isControllerVisible)
        activity.key(KeyEvent.KEYCODE_DPAD_CENTER)
        assertFalse(binding.playerView.isControllerVisible)
        activity.key(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(binding.playerView.isControllerVisible)
        activity.key(KeyEvent.KEYCODE_DPAD_DOWN)
        assertFalse(binding.playerView.isControllerVisible)
    }

    @Test
    fun progressShowsWhileBufferingOnly() {
        val activity = play(0)
        // Feeds raw ExoPlayer states: 2 (buffering) shows progress, 4 (ended) leaves it shown, and
        // 3 (ready) hides it.
        val listener = PlayerEventListener(activity)
        listener.onPlaybackStateChanged(2)
        assertEquals(View.VISIBLE, activity.binding.progress.visibility)
        listener.onPlaybackStateChanged(4)
        assertEquals(View.VISIBLE, activity.binding.progress.visibility)
        listener.onPlaybackStateChanged(3)
        assertEquals(View.GONE, activity.binding.progress.visibility)
    }

    @Test
    fun failingLinkShowsError() {
        // The only link is a bundled JSON asset, which does not play as media, so the player must
        // end up showing the error toast.
        val intent = Intent(main, PlayActivity::class.java)
            .putStringArrayListExtra("links", arrayListOf("asset:///channels.json"))
        Robolectric.buildActivity(PlayActivity::class.java, intent).setup()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Kênh này hiện không xem được" }
    }

    @Test
    fun channelAgentIsSentAsUserAgent() {
        val agents = LinkedBlockingQueue<String>()
        // A loopback server on a free port records each request's User-Agent header and answers
        // 404, since only the header matters.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { agents.add(it.requestHeaders.getFirst("User-Agent")); it.sendResponseHeaders(404, -1) }
        server.start()
        try {
            val intent = Intent(main, PlayActivity::class.java).putExtra("agent", "TVPlayer/1.0")
                .putStringArrayListExtra("links", arrayListOf("http://localhost:${server.address.port}/live.mp4"))
            Robolectric.buildActivity(PlayActivity::class.java, intent).setup()
            // The request runs off the main looper, so the test polls the queue. The finally block
            // stops the server even when the wait times out.
            idleUntil { agents.isNotEmpty() }
            assertEquals("TVPlayer/1.0", agents.peek())
        } finally {
            server.stop(0)
        }
    }
}
