package com.quang.mytv.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ui.ControlClickListener
import app.ui.NavigationClickListener
import app.ui.OptionClickListener
import com.google.android.exoplayer2.ExoPlayer
import com.quang.thethao.tintuc.R
import playback.PlayerScreenBinding

/**
 * Replays a channel's history entry (extras id, title and content from HistoryClickListener); the
 * entry's id is its media address. Rewind and forward 10 s, and fit/zoom.
 */
class PlaybackActivity : FragmentActivity() {
    lateinit var binding: PlayerScreenBinding
    lateinit var player: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerScreenBinding(layoutInflater.inflate(R.layout.activity_player_screen, null))
        setContentView(binding.root)
        binding.tvTitle.text = intent.getStringExtra("title")
        binding.tvContent.text = intent.getStringExtra("content")
        binding.btnRewind.setOnClickListener(ControlClickListener(this, 4))
        binding.btnForward.setOnClickListener(NavigationClickListener(this, 3))
        binding.btnResize.setOnClickListener(OptionClickListener(this, 1))
        player = newPlayer(this, binding.playerView)
        player.playLink(this, intent.getStringExtra("id").orEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    companion object {
        const val INIT_FLAG = 0
    }
}
