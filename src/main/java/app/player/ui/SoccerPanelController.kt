package app.player.ui

import android.view.View
import com.quang.mytv.activity.PlaySoccerActivity
import ui.control.PanelController

class SoccerPanelController(private val activity: PlaySoccerActivity) : PanelController(activity) {
  override fun hideControls() {
    activity.binding.playerView.d()
  }

  override fun hidePanels() {
    activity.binding.rvListMatch.visibility = View.GONE
    activity.binding.errorView.visibility = View.GONE
  }

  /**
   * Here errorView plays the placeholder role: closing the match list shows it, and opening the
   * list hides it. Controls are hidden in both cases.
   */
  override fun togglePanel() {
    activity.binding.playerView.d()
    if (activity.binding.rvListMatch.visibility == View.VISIBLE) {
      activity.binding.rvListMatch.visibility = View.GONE
      activity.binding.errorView.visibility = View.VISIBLE
    } else {
      activity.binding.rvListMatch.visibility = View.VISIBLE
      activity.binding.errorView.visibility = View.GONE
    }
  }

  override fun showControls() {
    activity.binding.rvListMatch.visibility = View.GONE
    activity.binding.errorView.visibility = View.GONE
    activity.binding.playerView.i()
  }

  override fun toggleControls() {
    // The match list and errorView are hidden first, so controls never show over them.
    activity.binding.rvListMatch.visibility = View.GONE
    activity.binding.errorView.visibility = View.GONE

    val playerController = activity.binding.playerView.j
    // With no controller the controls are always shown. Otherwise e() picks between hiding and
    // showing them.
    if (playerController != null) {
      if (playerController.e()) {
        activity.binding.playerView.d()
      } else {
        activity.binding.playerView.i()
      }
    } else {
      activity.binding.playerView.i()
    }
  }
}
