/*
 * Runs the match player screen. onCreate wires the player, the panel's tap and key handling, and
 * the match and stream lists. It refreshes the match list once, and again on every
 * MatchUpdateEvent, then plays the match at the intent's position. Matches are read from
 * MainActivity.channelList, the same list that MainActivity stores as list. playCurrent resets to
 * the first stream, and playSelectedStream plays stream selectedStream of the match at position.
 * onDestroy releases both the bus subscription and the player.
 */
package com.quang.mytv.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.player.ui.SoccerListRefresh
import app.player.ui.SoccerMatchClickListener
import app.player.ui.SoccerPanelController
import app.player.ui.SoccerPlayerEventListener
import app.player.ui.SoccerStreamClickListener
import app.ui.ActionClickListener
import app.ui.ControlClickListener
import app.ui.NavigationClickListener
import app.ui.TrackSelectionClickListener
import bus.EventBus
import com.google.android.exoplayer2.ExoPlayer
import com.quang.thethao.tintuc.R
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import model.MatchUpdateEvent
import soccer.SoccerBinding
import ui.adapter.MatchAdapter
import ui.adapter.StreamAdapter

/**
 * Plays a match of MainActivity.list (extra position from SoccerFragment), with the match list,
 * the playing match's stream list, the previous match and fit/zoom.
 */
class PlaySoccerActivity : FragmentActivity() {
    lateinit var binding: SoccerBinding
    lateinit var player: ExoPlayer

    /**
     * Index into MainActivity.channelList of the match that is playing.
     */
    @JvmField var position = 0
    /**
     * The row picked in the match list. It takes effect only when playSelectedMatch copies it into
     * position.
     */
    var selectedMatch = 0
    /**
     * Index into the current match's streams. It must stay below that list's size.
     */
    var selectedStream = 0
    /**
     * Public, unlike streamAdapter, so code holding this activity can reach the match list's
     * adapter.
     */
    val matchAdapter = MatchAdapter()

    private val streamAdapter = StreamAdapter()
    private lateinit var panel: SoccerPanelController
    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SoccerBinding(layoutInflater.inflate(R.layout.activity_play_soccer, null))
        setContentView(binding.root)

        panel = SoccerPanelController(this)
        player = newPlayer(this, binding.playerView)
        player.addListener(SoccerPlayerEventListener(this))
        binding.playerView.onTap { panel.onTap() }
        matchAdapter.listener = SoccerMatchClickListener(this)
        binding.rvListMatch.adapter = matchAdapter
        streamAdapter.listener = SoccerStreamClickListener(this)
        binding.rvListStream.adapter = streamAdapter
        val refresh = SoccerListRefresh(this)
        refresh.refresh()
        // The bus delivers on the thread that posted, so the refresh is moved into a lifecycle
        // coroutine. That coroutine runs on the main thread and stops with the activity.
        subscription = EventBus.getInstance().listen(MatchUpdateEvent::class.java).subscribe {
            lifecycleScope.launch { refresh.refresh() }
        }
        binding.btnPrevious.setOnClickListener(ActionClickListener(this, 4))
        binding.btnMatches.setOnClickListener(ControlClickListener(this, 3))
        binding.btnStreams.setOnClickListener(NavigationClickListener(this, 2))
        binding.btnResize.setOnClickListener(TrackSelectionClickListener(this, 1))

        // Set before playCurrent, which reads it.
        position = intent.getIntExtra("position", 0)
        playCurrent()
    }

    /** Plays the first stream of the match at [position]. */
    fun playCurrent() {
        // Each newly chosen match starts at stream 0, because the previous index may be past the
        // end of the new match's stream list.
        selectedStream = 0
        playSelectedStream()
    }

    /** Plays the match picked from the match list. */
    fun playSelectedMatch() {
        position = selectedMatch
        panel.hidePanels()
        playCurrent()
    }

    /** Plays stream [selectedStream] of the match at [position]. */
    fun playSelectedStream() {
        // Throws if channelList has no match at position, for example while it is still empty.
        val streams = MainActivity.channelList[position].streams
        streamAdapter.submitList(streams)
        binding.errorView.visibility = View.GONE
        // Shows the list before indexing it, so an empty streams list throws here after being
        // displayed. Otherwise selectedStream must be below streams.size.
        val stream = streams[selectedStream]
        player.playLink(this, stream.link, stream.agent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        panel.onKey(keyCode) || super.onKeyDown(keyCode, event)

    override fun onDestroy() {
        super.onDestroy()
        // Stops listening for MatchUpdateEvent before the player goes away, so no refresh is
        // started after destruction.
        subscription?.dispose()
        player.release()
    }
}
