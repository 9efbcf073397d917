package com.quang.mytv.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import prefs.AppPrefs
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the main looper, half a second of clock a step, until [done] holds; background work goes on meanwhile. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(10)
    }
}

/** Launches MainActivity as the launcher does and waits until the shipped data is loaded. */
fun startMain(): ActivityController<MainActivity> {
    MainActivity.channels = emptyList()
    MainActivity.list = emptyList()
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    idleUntil { MainActivity.channels.isNotEmpty() && MainActivity.list.isNotEmpty() }
    return controller
}

/** Each shown text and content description on [activity]'s screen, in view order. */
fun screen(activity: Activity): List<String> {
    val seen = ArrayList<String>()
    fun walk(view: View) {
        if (!view.isShown) return
        view.contentDescription?.let { seen.add(it.toString()) }
        if (view is TextView && view.text.isNotEmpty()) seen.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return seen
}

/** Row [position] of the list [id] on [activity]'s screen, once the list shows rows. */
fun row(activity: Activity, id: Int, position: Int): View {
    idleUntil { activity.findViewById<RecyclerView>(id)?.findViewHolderForAdapterPosition(position) != null }
    return activity.findViewById<RecyclerView>(id)!!.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The address of the media [this] player was last given. */
fun ExoPlayer.link() = currentMediaItem!!.localConfiguration!!.uri.toString()

/** Clicks [resize] twice: zoom (mode 2, is_fit false), then fit (mode 3, is_fit true). */
fun assertResizeToggles(resize: View, playerView: PlayerView) {
    resize.performClick()
    assertEquals(2, playerView.resizeMode)
    assertEquals(false, AppPrefs.preferences.getBoolean("is_fit", true))
    resize.performClick()
    assertEquals(3, playerView.resizeMode)
    assertEquals(true, AppPrefs.preferences.getBoolean("is_fit", false))
}
