/*
 * Builds the movie detail, movie player and replay player activities directly from hand-made
 * intents, and checks what they show and how their buttons act. The detail screen receives a Movie
 * serialized with Gson. Its episode tap queues an intent that is fed unchanged into a new
 * PlayMovieActivity. The replay tests check that the seek buttons move in steps and that rewind
 * stops at zero.
 */
package com.quang.mytv.activity

import android.content.Intent
import android.view.View
import app.model.Episode
import app.model.Movie
import com.google.gson.Gson
import com.quang.thethao.tintuc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The movie detail screen, the movie player and the replay player. */
@RunWith(RobolectricTestRunner::class)
class MovieAndReplayTest {
    /**
     * This init block runs before the property initializers below, so the main activity's shipped
     * data is loaded before any screen is built.
     */
    init {
        startMain()
    }

    private val movie = Movie(7, "Người Nhện", "Spider-Man", 2021, "Mỹ", listOf("Hành động", "Viễn tưởng"),
        "https://img.tv.example/m7.jpg",
        listOf(Episode("Tập 1", "https://vod.tv.example/m7/1.m3u8"), Episode("Tập 2", "https://vod.tv.example/m7/2.m3u8")))

    private fun detail() = Robolectric.buildActivity(MovieDetailActivity::class.java,
        Intent().putExtra("movie", Gson().toJson(movie))).setup().get()

    private fun movie() = Robolectric.buildActivity(PlayMovieActivity::class.java,
        Intent().putExtra("link", "https://vod.tv.example/m7/1.m3u8").putExtra("label", "Tập 1")).setup().get()

    private fun replay() = Robolectric.buildActivity(PlaybackActivity::class.java, Intent()
        .putExtra("id", "https://replay.tv.example/vtv1/thoi-su-1512.m3u8").putExtra("title", "Thời sự")
        .putExtra("content", "Bản tin thời sự 19h")).setup().get()

    @Test
    fun detailShowsMovieAndEpisodeTapPlaysThatEpisode() {
        val detail = detail()
        // Waiting for row 1 makes sure the episode list is bound before the screen text is read.
        row(detail, R.id.rvEpisode, 1)
        assertTrue(screen(detail).containsAll(listOf("Người Nhện", "Spider-Man", "2021", "Mỹ",
            "Hành động, Viễn tưởng", "Tập 1", "Tập 2")))
        row(detail, R.id.rvEpisode, 1).performClick()
        val intent = shadowOf(detail).nextStartedActivity
        // The detail screen's own intent builds the player, so the test covers the extras the
        // detail screen writes.
        val player = Robolectric.buildActivity(PlayMovieActivity::class.java, intent).setup().get()
        assertEquals("https://vod.tv.example/m7/2.m3u8", player.player.link())
        assertEquals("Tập 2", player.binding.tvTitle.text)
    }

    @Test
    fun guideOpensItsPageWithViewIntent() {
        val detail = detail()
        // The guide button leaves the app through an ACTION_VIEW intent for a fixed page.
        detail.findViewById<View>(R.id.btnGuide)!!.performClick()
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://guide.example/tang-toc-do-mang-xem-phim-muot-hon-voi-warp-1-1-1-1/", intent.dataString)
    }

    @Test
    fun moviePlayerForwardsAndTogglesFitZoom() {
        val activity = movie()
        activity.binding.btnForward.performClick()
        activity.binding.btnForward.performClick()
        // Two forward taps from 0 reach 20000 ms, so each tap moves 10 seconds.
        assertEquals(20000, activity.player.currentPosition)
        assertResizeToggles(activity.binding.btnResize, activity.binding.playerView)
    }

    @Test
    fun replayShowsEntryAndSeeksNeverBeforeStart() {
        val activity = replay()
        assertTrue(screen(activity).containsAll(listOf("Thời sự", "Bản tin thời sự 19h")))
        assertEquals("https://replay.tv.example/vtv1/thoi-su-1512.m3u8", activity.player.link())
        activity.binding.btnForward.performClick()
        activity.binding.btnForward.performClick()
        activity.binding.btnRewind.performClick()
        // Forward, forward, rewind: 10000 + 10000 - 10000 = 10000 ms.
        assertEquals(10000, activity.player.currentPosition)
        activity.player.seekTo(4000)
        // A 10 second rewind from 4000 would reach -6000, and the position must stop at 0 instead.
        activity.binding.btnRewind.performClick()
        assertEquals(0, activity.player.currentPosition)
    }

    @Test
    fun replayTogglesFitZoom() {
        val activity = replay()
        assertResizeToggles(activity.binding.btnResize, activity.binding.playerView)
    }
}
