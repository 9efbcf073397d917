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
   * Any playback error goes to the activity's error display. The error value itself is not
   * inspected.
   */
  override fun onPlayerError(error: PlaybackException) {
    activity.showPlaybackError()
  }

  // 2: still loading, show the progress indicator; 3: ready, hide it
  override fun onPlaybackStateChanged(state: Int) {
    // Any other state leaves the progress indicator as it was, so it stays visible until a 3
    // arrives.
    when (state) {
      2 -> {
        activity.binding.progress.visibility = View.VISIBLE
      }
      3 -> {
        activity.binding.progress.visibility = View.GONE
      }
    }
  }

  override fun onIsPlayingChanged(isPlaying: Boolean) {
  }

  override fun onRepeatModeChanged(repeatMode: Int) {
  }

  override fun onAvailableCommandsChanged(playbackParameters: Player.Commands) {
  }

  override fun onPositionDiscontinuity(first: Player.PositionInfo, second: Player.PositionInfo, code: Int) {
  }

  override fun onPlaybackSuppressionReasonChanged(event: Int) {
  }

  override fun onTrackSelectionParametersChanged(cues: TrackSelectionParameters) {
  }

  override fun onSkipSilenceEnabledChanged(enabled: Boolean) {
  }

  override fun onMediaItemTransition(timeline: MediaItem?, reason: Int) {
  }

  override fun onRenderedFirstFrame() {
  }

  override fun onMediaMetadataChanged(playbackParameters: MediaMetadata) {
  }

  override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
  }

  override fun onDeviceInfoChanged(error: DeviceInfo) {
  }

  override fun onVideoSizeChanged(videoSize: VideoSize) {
  }

  override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
  }

  override fun onTracksChanged(tracks: Tracks) {
  }

  override fun onSurfaceSizeChanged(first: Int, second: Int) {
  }

  override fun onPlayerErrorChanged(error: PlaybackException?) {
  }

  override fun onLoadingChanged(playbackSuppressionReason: Boolean) {
  }

  override fun onPlaybackParametersChanged(value: PlaybackParameters) {
  }

  override fun onCues(cues: List<Cue>) {
  }

  override fun onEvents(player: Player, events: Player.Events) {
  }

  override fun onTimelineChanged(timeline: Timeline, reason: Int) {
  }

  override fun onDeviceVolumeChanged(playbackState: Int, playWhenReady: Boolean) {
  }

  override fun onIsLoadingChanged(isLoading: Boolean) {
  }

  override fun onMetadata(metadata: Metadata) {
  }

  override fun onAudioSessionIdChanged(repeatMode: Int) {
  }

  override fun onPlayWhenReadyChanged(events: Boolean, playbackState: Int) {
  }
}
