package app.player.ui

import android.widget.Toast
import com.quang.mytv.activity.PlaySoccerActivity
import x3.g1_2
import x3.i1_2
import x3.j1_2
import x3.v0_2
import x3.w0_2
import x3.x1_2
import x3.y1_2
import z4.k0_2
import android.view.View

/**
 * Same callbacks as the channel player's listener. Only l0 and Q act, and every other override is
 * empty.
 */
class SoccerPlayerEventListener(private val activity: PlaySoccerActivity) : j1_2.d_2 {
  /**
   * Unlike the channel player, the error is handled here. The progress indicator is hidden so it
   * does not linger, errorView is shown, and a long toast appears. The error value is ignored.
   */
  override fun l0(error: g1_2) {
    activity.binding.progress.visibility = View.GONE
    activity.binding.errorView.visibility = View.VISIBLE
    Toast.makeText(
      activity,
      "Rất tiếc không thể phát link này. Bạn hãy thử link khác nhé!",
      Toast.LENGTH_LONG
    ).show()
  }

  // 2: still loading, show the progress indicator; 3: ready, hide it
  override fun Q(state: Int) {
    // States other than 2 and 3 leave the progress indicator unchanged.
    when (state) {
      2 -> {
        activity.binding.progress.visibility = View.VISIBLE
      }
      3 -> {
        activity.binding.progress.visibility = View.GONE
      }
    }
  }

  override fun A(isPlaying: Boolean) {
  }

  override fun B(repeatMode: Int) {
  }

  override fun C(playbackParameters: j1_2.b_2?) {
  }

  override fun E(first: j1_2.e_2?, second: j1_2.e_2?, code: Int) {
  }

  override fun F(trackGroups: k0_2?, trackSelections: r5.k_2?) {
  }

  override fun G(event: Int) {
  }

  override fun H(cues: r5.m?) {
  }

  override fun J(enabled: Boolean) {
  }

  override fun K(timeline: v0_2?, reason: Int) {
  }

  override fun L() {
  }

  override fun M() {
  }

  override fun P(playbackParameters: w0_2?) {
  }

  override fun R(playWhenReady: Boolean, playbackState: Int) {
  }

  override fun U(error: x3.n_2?) {
  }

  override fun b(videoSize: v5.s_2?) {
  }

  override fun b0(shuffleModeEnabled: Boolean) {
  }

  override fun c0(tracks: y1_2?) {
  }

  override fun d0(first: Int, second: Int) {
  }

  override fun g0(error: g1_2?) {
  }

  override fun i(playbackSuppressionReason: Boolean) {
  }

  override fun j0(value: i1_2?) {
  }

  override fun k(cues: List<*>?) {
  }

  override fun k0(player: j1_2?, events: j1_2.c_2?) {
  }

  override fun m0(timeline: x1_2?, reason: Int) {
  }

  override fun n0(playbackState: Int, playWhenReady: Boolean) {
  }

  override fun o0(isLoading: Boolean) {
  }

  override fun s(metadata: p4.a_2?) {
  }

  override fun y(repeatMode: Int) {
  }

  override fun z(events: Boolean, playbackState: Int) {
  }
}
