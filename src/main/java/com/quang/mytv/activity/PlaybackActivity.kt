package com.quang.mytv.activity

import android.os.Bundle
import app.ui.ControlClickListener
import app.ui.NavigationClickListener
import app.ui.OptionClickListener

/**
 * Replays a channel's history entry (extras id, title and content from HistoryClickListener); the
 * entry's id is its media address. Rewind and forward 10 s, and fit/zoom.
 */
class PlaybackActivity : PlayerScreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle.text = intent.getStringExtra("title")
        binding.tvContent.text = intent.getStringExtra("content")
        binding.btnRewind.setOnClickListener(ControlClickListener(this, 4))
        binding.btnForward.setOnClickListener(NavigationClickListener(this, 3))
        binding.btnResize.setOnClickListener(OptionClickListener(this, 1))
        player.playLink(this, intent.getStringExtra("id").orEmpty())
    }
}
