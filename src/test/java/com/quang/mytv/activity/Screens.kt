package com.quang.mytv.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper until [done] holds, letting background work go on meanwhile. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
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
