/*
 * Runs the TV player screen. onCreate reads the schedule and history assets into maps keyed by
 * channel id, then wires the player, the panel's tap and key handling, and the three lists. It
 * then plays either the first link passed in the intent or MainActivity.channels at position.
 * Every start goes through play(), which reloads the schedule and history for the channel at
 * position, so position must be set before each call. The listener objects that receive this
 * activity can reach its public state and functions.
 */
package com.quang.mytv.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.model.History
import app.model.Schedule
import app.player.ui.ChannelPanelController
import app.player.ui.ChannelSelectListener
import app.player.ui.HistoryClickListener
import app.player.ui.PlayerEventListener
import app.ui.ControlClickListener
import app.ui.NavigationClickListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.gson.reflect.TypeToken
import com.quang.thethao.tintuc.R
import databinding.PlayBinding
import ui.adapter.ChannelAdapter
import ui.adapter.HistoryAdapter
import ui.adapter.ScheduleAdapter

/**
 * Plays a TV channel (extras links, agent, title and position from TvFragment) with its schedule
 * and replay history; next and previous move through MainActivity.channels.
 */
class PlayActivity : FragmentActivity() {
    lateinit var binding: PlayBinding
    lateinit var player: ExoPlayer

    /**
     * Index into MainActivity.channels of the channel on screen. Both playCurrent and play look
     * the channel up by it.
     */
    @JvmField var position = 0
    /**
     * The row picked in the channel list. It only takes effect when playSelected copies it into
     * position.
     */
    var selectedChannel = 0
    var listHistory: List<History> = emptyList()

    private val channelAdapter = ChannelAdapter()
    private val scheduleAdapter = ScheduleAdapter()
    private val historyAdapter = HistoryAdapter()
    private lateinit var panel: ChannelPanelController
    private lateinit var schedules: Map<String, List<Schedule>>
    private lateinit var histories: Map<String, List<History>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayBinding(layoutInflater.inflate(R.layout.activity_play, null))
        setContentView(binding.root)
        // Read on the main thread each time the screen opens, so a missing asset or malformed JSON
        // throws here.
        schedules = MainActivity.readAsset(this, "schedules.json",
            object : TypeToken<Map<String, List<Schedule>>>() {}.type)
        histories = MainActivity.readAsset(this, "histories.json",
            object : TypeToken<Map<String, List<History>>>() {}.type)

        panel = ChannelPanelController(this)
        player = newPlayer(this, binding.playerView)
        player.addListener(PlayerEventListener(this))
        binding.playerView.onTap { panel.onTap() }
        channelAdapter.listener = ChannelSelectListener(this)
        binding.rvChannel.adapter = channelAdapter
        binding.channelPlaceholder.setOnClickListener { panel.togglePanel() }
        binding.rvSchedule.adapter = scheduleAdapter
        historyAdapter.listener = HistoryClickListener(this)
        binding.rvHistory.adapter = historyAdapter
        binding.btnNext.setOnClickListener(ControlClickListener(this, 1))
        binding.btnPrevious.setOnClickListener(NavigationClickListener(this, 1))

        // Set before showChannelList and play, because both of them read it.
        position = intent.getIntExtra("position", 0)
        showChannelList()
        val links = intent.getStringArrayListExtra("links")
        // Links from the intent take priority, and only the first one plays, with the intent's
        // agent and title. The schedule and history still come from the channel at position.
        if (!links.isNullOrEmpty()) {
            play(links[0], intent.getStringExtra("agent"), intent.getStringExtra("title"))
        } else {
            // With no links, the channel comes from MainActivity.channels, which must hold an
            // entry at position or the lookup throws.
            playCurrent()
        }
    }

    /** Plays MainActivity.channels at [position]. */
    fun playCurrent() {
        // Only the channel's first link is played, even when it has several.
        val channel = MainActivity.channels[position]
        play(channel.links[0], channel.agent, channel.name)
    }

    /** Plays the channel picked from the channel list. */
    fun playSelected() {
        position = selectedChannel
        panel.hidePanels()
        playCurrent()
    }

    /** Fills the channel list, scrolled to the playing channel. */
    fun showChannelList() {
        // A new ArrayList is passed, so the adapter receives a separate list each time instead of
        // the shared companion list.
        channelAdapter.submitList(ArrayList(MainActivity.channels))
        binding.rvChannel.scrollToPosition(position)
    }

    fun showPlaybackError() {
        binding.progress.visibility = View.GONE
        Toast.makeText(this, "Kênh này hiện không xem được", Toast.LENGTH_LONG).show()
    }

    private fun play(link: String, agent: String?, title: String?) {
        binding.tvTitle.text = title
        // getOrNull returns null for an out-of-range position. A null id finds nothing in either
        // map, so both lists are shown empty.
        val id = MainActivity.channels.getOrNull(position)?.id
        scheduleAdapter.submitList(schedules[id].orEmpty())
        listHistory = histories[id].orEmpty()
        historyAdapter.submitList(listHistory)
        player.playLink(this, link, agent)
    }

    /**
     * A key that panel.onKey reports as handled is consumed here, and any other key falls through
     * to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        panel.onKey(keyCode) || super.onKeyDown(keyCode, event)

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player built in onCreate. The lateinit player must have been set by then.
        player.release()
    }
}
