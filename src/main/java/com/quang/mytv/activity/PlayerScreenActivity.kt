package com.quang.mytv.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.ExoPlayer
import com.quang.thethao.tintuc.R
import playback.PlayerScreenBinding

/**
 * The movie and replay players' common part: the shared player layout and its player, released
 * with the screen.
 */
abstract class PlayerScreenActivity : FragmentActivity() {
    lateinit var binding: PlayerScreenBinding
    lateinit var player: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerScreenBinding(layoutInflater.inflate(R.layout.activity_player_screen, null))
        setContentView(binding.root)
        player = newPlayer(this, binding.playerView)
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
