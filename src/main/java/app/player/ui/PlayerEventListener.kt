/*
 * Reflects ExoPlayer events on the channel play screen. An error is handed straight to the
 * activity's showPlaybackError. State changes drive only the progress indicator's visibility.
 * Because the error path does not touch the indicator here, whether it stays visible after an
 * error depends on what showPlaybackError does.
 */
package app.player.ui

import android.view.View
import com.quang.mytv.activity.PlayActivity
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

/**
 * Only onPlayerError and onPlaybackStateChanged act. Every other callback is an empty override.
 */
class PlayerEventListener(private val activity: PlayActivity) : Player.Listener {
  /**
   * No UI work is done here. Whatever the PlaybackException holds, the only reaction is the
   * activity's showPlaybackError, and the error itself is not passed on.
   */
  override fun onPlayerError(error: PlaybackException) {
    activity.showPlaybackError()
  }

  // 2: still loading, show the progress indicator; 3: ready, hide it
  override fun onPlaybackStateChanged(state: Int) {
    // The numbers are Player.STATE_BUFFERING and Player.STATE_READY. Player.STATE_IDLE (1) and
    // Player.STATE_ENDED (4) match no branch, so the indicator keeps its last visibility. For
    // example, a 2 followed directly by a 1 leaves it shown.
    when (state) {
      2 -> {
        activity.binding.progress.visibility = View.VISIBLE
      }
      3 -> {
        activity.binding.progress.visibility = View.GONE
      }
    }
  }

  /**
   * Empty bodies from here down ignore their events. Player.Listener gives every callback a
   * default empty body, so removing any of these overrides would not change behaviour.
   */
  override fun onIsPlayingChanged(isPlaying: Boolean) {
  }

  override fun onRepeatModeChanged(repeatMode: Int) {
  }

  override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
  }

  override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
  }

  override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
  }

  override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
  }

  override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
  }

  override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
  }

  override fun onRenderedFirstFrame() {
  }

  override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
  }

  override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
  }

  override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
  }

  override fun onVideoSizeChanged(videoSize: VideoSize) {
  }

  override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
  }

  override fun onTracksChanged(tracks: Tracks) {
  }

  override fun onSurfaceSizeChanged(width: Int, height: Int) {
  }

  override fun onPlayerErrorChanged(error: PlaybackException?) {
  }

  override fun onLoadingChanged(isLoading: Boolean) {
  }

  override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
  }

  override fun onCues(cues: List<Cue>) {
  }

  override fun onEvents(player: Player, events: Player.Events) {
  }

  override fun onTimelineChanged(timeline: Timeline, reason: Int) {
  }

  override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
  }

  override fun onIsLoadingChanged(isLoading: Boolean) {
  }

  override fun onMetadata(metadata: Metadata) {
  }

  override fun onAudioSessionIdChanged(audioSessionId: Int) {
  }

  override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
  }
}
