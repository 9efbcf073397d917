/*
 * Drives the main screen's two lists through Robolectric. Each test gets a freshly started
 * MainActivity whose shipped channels and matches are already loaded. A test taps rows and reads
 * the intent the activity queued, checks the marks each row shows, or replaces the static
 * MainActivity data and posts a bus event to see a list follow it. The channel grid is on the
 * pager's first page. Match tests first move the pager to page 1 so its rows bind.
 */
package com.quang.mytv.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import bus.EventBus
import com.quang.thethao.tintuc.R
import model.ChannelUpdateEvent
import model.MatchUpdateEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The channel grid and the match list: rows, taps and refreshes. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity. startMain
     * empties the static channel and match lists first, so one test's edits do not reach the next.
     */
    private val activity = startMain().get()

    private fun list(id: Int): RecyclerView {
        // Elvis binds tighter than the comparison, so a list that is not found counts as 0
        // children and the wait goes on instead of failing.
        idleUntil { activity.findViewById<RecyclerView>(id)?.childCount ?: 0 > 0 }
        return activity.findViewById(id)!!
    }

    private fun row(id: Int, position: Int) = row(activity, id, position)

    private fun showMatches() {
        activity.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 1
    }

    @Test
    fun channelTapStartsPlayerWithChannelExtras() {
        row(R.id.listChannel, 0).performClick()
        // nextStartedActivity removes the oldest queued intent, so each tap is read right after it
        // is made.
        val withAgent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayActivity::class.java.name, withAgent.component!!.className)
        assertEquals(arrayListOf("https://live.tv.example/vtv1/index.m3u8", "https://backup.tv.example/vtv1/index.m3u8"),
            withAgent.getStringArrayListExtra("links"))
        assertEquals("TVPlayer/1.0", withAgent.getStringExtra("agent"))
        assertEquals("VTV1", withAgent.getStringExtra("title"))
        assertEquals(0, withAgent.getIntExtra("position", -1))

        // Channel 2 has no agent, so the extra must be missing entirely, not just empty.
        row(R.id.listChannel, 2).performClick()
        val noAgent = shadowOf(activity).nextStartedActivity
        assertFalse(noAgent.hasExtra("agent"))
        assertEquals("HTV7", noAgent.getStringExtra("title"))
        assertEquals(2, noAgent.getIntExtra("position", -1))
    }

    @Test
    fun rowsShowFavouritesLiveAndHotMarks() {
        // Only the first channel is a favourite. An unmarked heart is INVISIBLE, not GONE, so the
        // row keeps its layout.
        assertEquals(View.VISIBLE, row(R.id.listChannel, 0).findViewById<View>(R.id.imvHeart).visibility)
        assertEquals(View.INVISIBLE, row(R.id.listChannel, 1).findViewById<View>(R.id.imvHeart).visibility)
        showMatches()
        // Match 0 is live: the live icon shows, the upcoming label is gone, and the content
        // description names both teams and the tournament.
        val live = row(R.id.listMatch, 0)
        assertEquals(View.VISIBLE, live.findViewById<View>(R.id.imvLive).visibility)
        assertEquals(View.GONE, live.findViewById<View>(R.id.tvWillLive).visibility)
        assertEquals("Đang diễn ra trận đấu giữa Việt Nam và Thái Lan ở giải đấu AFF Cup", live.contentDescription)
        assertEquals(View.GONE, row(R.id.listMatch, 1).findViewById<View>(R.id.tvHot).visibility)
        // Match 2 has not started, so it shows the upcoming label instead of the live one. It is
        // also the row marked hot.
        val upcoming = row(R.id.listMatch, 2)
        assertEquals(View.GONE, upcoming.findViewById<View>(R.id.tvLive).visibility)
        assertEquals(View.VISIBLE, upcoming.findViewById<View>(R.id.tvWillLive).visibility)
        assertEquals(View.VISIBLE, upcoming.findViewById<View>(R.id.tvHot).visibility)
    }

    @Test
    fun matchTapStartsPlayerOnlyWhenMatchHasStreams() {
        showMatches()
        // Match 1 has streams, so the tap opens the soccer player with its position.
        row(R.id.listMatch, 1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlaySoccerActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("position", -1))

        // Match 2 has no streams, so nothing is queued after the earlier intent was consumed, and
        // a toast appears instead.
        row(R.id.listMatch, 2).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Trận đấu chưa bắt đầu", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun postedChannelUpdateRefreshesGrid() {
        val grid = list(R.id.listChannel)
        val spinner = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
        // The spinner is forced on so the test can see the update handler turn it off.
        spinner.isRefreshing = true
        // The static channel list is trimmed to two before posting, so an item count of 2 can only
        // come from a rebind triggered by the event.
        MainActivity.channels = MainActivity.channels.take(2)
        EventBus.getInstance().post(ChannelUpdateEvent())
        idleUntil { grid.adapter!!.itemCount == 2 }
        assertFalse(spinner.isRefreshing)
    }

    @Test
    fun postedMatchUpdateRebindsRowWhoseTimeAndTeamsChanged() {
        showMatches()
        val matches = list(R.id.listMatch)
        // copy changes only the time and the second team, so the first item compares unequal and
        // the adapter must rebind that row.
        val moved = MainActivity.list[0].copy(time = "18:00", team2 = "Lào")
        MainActivity.list = listOf(moved) + MainActivity.list.drop(1)
        EventBus.getInstance().post(MatchUpdateEvent())
        // First waits until the submitted list holds the changed match. The extra idle then lets
        // the row bind to it before it is read.
        idleUntil { (matches.adapter as ListAdapter<*, *>).currentList[0] == moved }
        shadowOf(Looper.getMainLooper()).idle()
        val shown = row(R.id.listMatch, 0)
        assertEquals("18:00", shown.findViewById<TextView>(R.id.tvTime).text.toString())
        assertEquals("Đang diễn ra trận đấu giữa Việt Nam và Lào ở giải đấu AFF Cup", shown.contentDescription)
    }
}
