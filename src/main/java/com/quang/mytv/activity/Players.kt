package com.quang.mytv.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/** Builds a screen's player and shows it in [view]. */
internal fun newPlayer(context: Context, view: PlayerView): ExoPlayer =
    ExoPlayer.Builder(context).build().also { view.player = it }

/** Plays [link], sending [agent] as the HTTP user agent when there is one. */
internal fun ExoPlayer.playLink(context: Context, link: String, agent: String? = null) {
    val http = DefaultHttpDataSource.Factory()
    if (agent != null) http.setUserAgent(agent)
    setMediaSource(
        DefaultMediaSourceFactory(DefaultDataSource.Factory(context, http))
            .createMediaSource(MediaItem.fromUri(link))
    )
    prepare()
    play()
}

/** Hands a finished tap on the player to [onTap] instead of the player's own controller toggle. */
@SuppressLint("ClickableViewAccessibility")
internal fun PlayerView.onTap(onTap: () -> Unit) = setOnTouchListener { _, event ->
    if (event.action == MotionEvent.ACTION_UP) onTap()
    true
}
