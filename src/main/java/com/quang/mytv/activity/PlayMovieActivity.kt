package com.quang.mytv.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.ActionClickListener
import app.ui.ControlClickListener
import com.google.android.exoplayer2.ExoPlayer
import com.quang.thethao.tintuc.R
import playback.PlayerScreenBinding

/**
 * Plays a movie episode (extras link and label from MovieDetailActivity), with forward 10 s and
 * fit/zoom.
 */
class PlayMovieActivity : FragmentActivity() {
    lateinit var binding: PlayerScreenBinding
    lateinit var player: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerScreenBinding(layoutInflater.inflate(R.layout.activity_player_screen, null))
        setContentView(binding.root)
        binding.tvTitle.text = intent.getStringExtra("label")
        binding.tvContent.visibility = View.GONE
        binding.btnRewind.visibility = View.GONE
        binding.btnForward.setOnClickListener(ActionClickListener(this, 3))
        binding.btnResize.setOnClickListener(ControlClickListener(this, 2))
        player = newPlayer(this, binding.playerView)
        player.playLink(this, intent.getStringExtra("link").orEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    companion object {
        const val INIT_FLAG = 0
    }
}
