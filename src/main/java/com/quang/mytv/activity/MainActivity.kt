/*
 * Sets up the start screen: the settings store, a two-page pager and a billing client whose setup
 * result is only logged. A lifecycle coroutine parses channels.json and matches.json on the IO
 * dispatcher. Back on the main thread it stores them in the companion's static lists and then
 * posts ChannelUpdateEvent and MatchUpdateEvent, so anyone reacting to an event finds the lists
 * already filled. Until then those lists are empty, and the player screens read them by index.
 * readAsset is shared with PlayActivity for its own JSON assets.
 */
package com.quang.mytv.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.fragment.SoccerFragment
import app.fragment.TvFragment
import app.model.Channel
import app.model.Match
import bus.EventBus
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quang.thethao.tintuc.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ChannelUpdateEvent
import model.MatchUpdateEvent
import prefs.AppPrefs
import ui.adapter.PagerFragmentAdapter
import java.lang.reflect.Type

/**
 * The launcher: the TV channel grid and the match list as two pages. The shipped channels and
 * matches are read off the main thread, then announced on the EventBus.
 */
class MainActivity : FragmentActivity() {

    lateinit var billingClient: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned first because AppPrefs.preferences is lateinit, and any read of it before this
        // line throws.
        AppPrefs.preferences = getSharedPreferences("settings", MODE_PRIVATE)
        setContentView(R.layout.activity_main)
        val pages = PagerFragmentAdapter(this)
        // Pages follow insertion order, so the TV channels are page 0 and the matches are page 1.
        pages.fragments.add(TvFragment())
        pages.fragments.add(SoccerFragment())
        findViewById<ViewPager2>(R.id.viewPager).adapter = pages

        // The purchases listener ignores every update. The property is public and lateinit, so
        // other code, such as the billing test, can read it or replace it after onCreate.
        billingClient = BillingClient.newBuilder(this)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                Log.i("BillingClient", "Setup finished: " + result.responseCode)
            }

            override fun onBillingServiceDisconnected() {}
        })

        // The coroutine is tied to the activity's lifecycle, so the lists are never assigned if
        // the activity is destroyed before the load finishes.
        lifecycleScope.launch {
            val loaded = withContext(Dispatchers.IO) {
                Pair(
                    readAsset<List<Channel>>(this@MainActivity, "channels.json",
                        object : TypeToken<List<Channel>>() {}.type),
                    readAsset<List<Match>>(this@MainActivity, "matches.json",
                        object : TypeToken<List<Match>>() {}.type)
                )
            }
            // These assignments run on the main thread after withContext returns and before the
            // events are posted. A subscriber therefore never sees an event paired with stale
            // lists.
            channels = loaded.first
            list = loaded.second
            // This repoints channelList at the new matches. Its initializer only took the empty
            // list when the class loaded, so without this line it would stay empty.
            channelList = list
            EventBus.getInstance().post(ChannelUpdateEvent())
            EventBus.getInstance().post(MatchUpdateEvent())
        }
    }

    companion object {
        @JvmField var channels: List<Channel> = emptyList()

        /** The matches; [channelList] is the same list under the name the players use. */
        @JvmField var list: List<Match> = emptyList()

        @JvmField var channelList: List<Match> = list

        /** Reads a JSON file of the app's assets into [type]. */
        fun <T> readAsset(context: Context, name: String, type: Type): T =
            context.assets.open(name).reader().use { Gson().fromJson(it, type) }
    }
}
