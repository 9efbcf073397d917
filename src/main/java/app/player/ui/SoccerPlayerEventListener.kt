/*
 * Reflects ExoPlayer events on the soccer play screen. Unlike the channel listener, which defers
 * to its activity, the error callback does its own UI work: it hides the progress indicator, shows
 * the error view and raises a long toast. That error view is the one SoccerPanelController hides
 * whenever the panel is toggled or the controller is shown. A later panel action can therefore
 * clear the error display.
 */
package app.player.ui

import android.widget.Toast
import com.quang.mytv.activity.PlaySoccerActivity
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
import android.view.View

/**
 * Same callbacks as the channel player's listener. Only onPlayerError and onPlaybackStateChanged act, and every other override is
 * empty.
 */
class SoccerPlayerEventListener(private val activity: PlaySoccerActivity) : Player.Listener {
  /**
   * The indicator is hidden here because state 2 may have shown it, and an error moves the player
   * to idle (1), which the state switch below ignores. Every error gets the same toast, whatever
   * the PlaybackException holds.
   */
  override fun onPlayerError(error: PlaybackException) {
    activity.binding.progress.visibility = View.GONE
    activity.binding.errorView.visibility = View.VISIBLE
    Toast.makeText(
      activity,
      "Rất tiếc không thể phát link này. Bạn hãy thử link khác nhé!",
      Toast.LENGTH_LONG
    ).show()
  }

  // 2: still loading, show the progress indicator; 3: ready, hide it
  override fun onPlaybackStateChanged(state: Int) {
    // 2 and 3 are Player.STATE_BUFFERING and Player.STATE_READY. Idle (1) and ended (4) have no
    // branch, so, for example, a 2 followed by a 4 leaves the indicator shown.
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
   * Empty bodies from here down ignore their events. Player.Listener supplies a default empty body
   * for each callback, so removing any of these overrides would not change behaviour.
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
