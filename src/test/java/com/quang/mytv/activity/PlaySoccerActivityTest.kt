/*
 * Opens the match player from a tap on the main screen's second page. The tests check which stream
 * it plays, stream and match picking, and where previous-match stops. They also cover the two side
 * lists, which never show together, resize, D-pad keys, refresh on a bus event and failure
 * handling. Some tests rewrite the static MainActivity.list and channelList to reorder or shrink
 * the matches; startMain empties list again for the next test instance.
 */
package com.quang.mytv.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.model.Stream
import app.player.ui.SoccerPlayerEventListener
import bus.EventBus
import com.quang.thethao.tintuc.R
import model.MatchUpdateEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The match player, started from a tap on the match list. */
@RunWith(RobolectricTestRunner::class)
class PlaySoccerActivityTest {
    private val main = startMain().get()

    private fun play(position: Int): PlaySoccerActivity {
        // The match list is on the pager's second page, and its rows bind only after switching to
        // it.
        main.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 1
        row(main, R.id.listMatch, position).performClick()
        return Robolectric.buildActivity(PlaySoccerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun useMatches(vararg positions: Int) {
        // Keeps the given matches in the given order. For example, (2, 0) puts the not-yet-started
        // match first and match 0 second. channelList is set to the same list.
        MainActivity.list = positions.map { MainActivity.list[it] }
        MainActivity.channelList = MainActivity.list
    }

    @Test
    fun playsTappedMatchFirstStream() {
        // The player starts at the tapped match's position, on that match's first stream.
        val activity = play(1)
        assertEquals(1, activity.position)
        assertEquals("https://live.tv.example/m2/hd.m3u8", activity.player.link())
    }

    @Test
    fun streamPickPlaysThatStream() {
        val activity = play(0)
        // Opening the stream list and picking row 1 switches to match 0's second stream.
        activity.binding.btnStreams.performClick()
        row(activity, R.id.rvListStream, 1).performClick()
        assertEquals("https://live.tv.example/m1/sd.m3u8", activity.player.link())
    }

    @Test
    fun previousMatchStopsAtFirstAndAtMatchWithoutStreams() {
        val activity = play(1)
        // From match 1, previous moves to match 0. From match 0 it only shows a toast.
        activity.binding.btnPrevious.performClick()
        assertEquals(0, activity.position)
        assertEquals("https://live.tv.example/m1/hd.m3u8", activity.player.link())
        activity.binding.btnPrevious.performClick()
        assertEquals("Bạn đang xem trận đầu tiên", ShadowToast.getTextOfLatestToast())

        // After reordering, the match before position 1 has no streams, so previous shows a toast
        // and the position stays 1.
        useMatches(2, 0)
        activity.position = 1
        activity.binding.btnPrevious.performClick()
        assertEquals("Trận đấu chưa bắt đầu", ShadowToast.getTextOfLatestToast())
        assertEquals(1, activity.position)
    }

    @Test
    fun matchAndStreamListsAreNeverBothShown() {
        val binding = play(0).binding
        // Opening either list hides the other one, and tapping the matches button again closes its
        // own list.
        binding.btnMatches.performClick()
        assertEquals(View.VISIBLE, binding.rvListMatch.visibility)
        binding.btnStreams.performClick()
        assertEquals(View.GONE, binding.rvListMatch.visibility)
        assertEquals(View.VISIBLE, binding.rvListStream.visibility)
        binding.btnMatches.performClick()
        assertEquals(View.GONE, binding.rvListStream.visibility)
        binding.btnMatches.performClick()
        assertEquals(View.GONE, binding.rvListMatch.visibility)
    }

    @Test
    fun matchListPickPlaysOnlyMatchesWithStreams() {
        val activity = play(0)
        activity.binding.btnMatches.performClick()
        // Row 2 has no streams, so the pick only shows a toast and the position stays 0. Row 1
        // switches to that match's first stream.
        row(activity, R.id.rvListMatch, 2).performClick()
        assertEquals("Trận đấu chưa bắt đầu", ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.position)
        row(activity, R.id.rvListMatch, 1).performClick()
        assertEquals(1, activity.position)
        assertEquals("https://live.tv.example/m2/hd.m3u8", activity.player.link())
    }

    @Test
    fun postedMatchUpdateRefreshesMatchList() {
        val activity = play(0)
        useMatches(0, 1)
        // After the list shrinks to two matches, the posted event must reach the open player's
        // match adapter.
        EventBus.getInstance().post(MatchUpdateEvent())
        idleUntil { activity.matchAdapter.itemCount == 2 }
    }

    @Test
    fun resizeSwitchesBetweenZoomAndFit() {
        val activity = play(0)
        assertResizeToggles(activity.binding.btnResize, activity.binding.playerView)
    }

    @Test
    fun keysDriveMatchListAndControls() {
        val activity = play(0)
        val binding = activity.binding
        // LEFT toggles the match list, and closing it leaves the error view showing. UP hides that
        // view and shows the controller, and CENTER hides the controller.
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null)
        assertEquals(View.VISIBLE, binding.rvListMatch.visibility)
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null)
        assertEquals(View.GONE, binding.rvListMatch.visibility)
        assertEquals(View.VISIBLE, binding.errorView.visibility)
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, null)
        assertEquals(View.GONE, binding.errorView.visibility)
        assertTrue(binding.playerView.isControllerVisible)
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, null)
        assertFalse(binding.playerView.isControllerVisible)
    }

    @Test
    fun failingStreamShowsErrorViewAndToast() {
        // The only match gets one stream pointing at a bundled JSON asset that cannot play. The
        // activity is built directly with position 0.
        MainActivity.list = listOf(MainActivity.list[0].copy(streams = listOf(Stream("asset:///channels.json", null))))
        MainActivity.channelList = MainActivity.list
        val activity = Robolectric.buildActivity(PlaySoccerActivity::class.java, Intent().putExtra("position", 0)).setup().get()
        // State 2 (buffering) is fed first to show progress, so the test can see the error path
        // hide it again.
        SoccerPlayerEventListener(activity).onPlaybackStateChanged(2)
        assertEquals(View.VISIBLE, activity.binding.progress.visibility)
        idleUntil { activity.binding.errorView.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.progress.visibility)
        assertEquals("Rất tiếc không thể phát link này. Bạn hãy thử link khác nhé!", ShadowToast.getTextOfLatestToast())
    }
}
