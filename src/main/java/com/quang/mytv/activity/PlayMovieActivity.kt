package com.quang.mytv.activity

import android.os.Bundle
import android.view.View
import app.ui.ActionClickListener
import app.ui.ControlClickListener

/**
 * Plays a movie episode (extras link and label from MovieDetailActivity), with forward 10 s and
 * fit/zoom.
 */
class PlayMovieActivity : PlayerScreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle.text = intent.getStringExtra("label")
        binding.tvContent.visibility = View.GONE
        binding.btnRewind.visibility = View.GONE
        binding.btnForward.setOnClickListener(ActionClickListener(this, 3))
        binding.btnResize.setOnClickListener(ControlClickListener(this, 2))
        player.playLink(this, intent.getStringExtra("link").orEmpty())
    }
}
