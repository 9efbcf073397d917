/*
 * Starts the main screen with startMain, waits until the TV grid shows its first channel, and
 * prints every visible text on the screen. It then moves the pager to its second page and does the
 * same for the match list. Both printed lists are checked against the shipped channel and team
 * names.
 */
package com.quang.mytv.activity

import androidx.viewpager2.widget.ViewPager2
import com.quang.thethao.tintuc.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app and prints what each of the main screen's two pages shows, a line each. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @Test
    fun startsAndListsShippedChannelsAndMatches() {
        val activity = startMain().get()
        idleUntil { screen(activity).contains("Kênh VTV1") }
        val channels = screen(activity)
        println("Page 1, TV channels:\n" + channels.joinToString("\n"))

        // Page 1 is the match list, and its rows appear only after later looper passes, so the
        // test waits for a team name to show.
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        idleUntil { screen(activity).contains("Arsenal") }
        val matches = screen(activity)
        println("Page 2, matches:\n" + matches.joinToString("\n"))

        assertTrue(channels.containsAll(listOf("Kênh VTV1", "Kênh VTV3", "Kênh HTV7", "Kênh THVL1")))
        assertTrue(matches.containsAll(listOf("Việt Nam", "Thái Lan", "Arsenal", "Chelsea", "Real Madrid", "Barcelona")))
    }
}
