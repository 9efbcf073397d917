/*
 * Switches the soccer play screen between the match list, the error view and the player's
 * controller through the activity's binding. togglePanel alternates the match list with the error
 * view, so closing the list shows the error view even when no error occurred. Showing or toggling
 * the controller hides both views first, which also clears an error view raised by
 * SoccerPlayerEventListener.
 */
package app.player.ui

import android.view.View
import com.quang.mytv.activity.PlaySoccerActivity
import ui.control.PanelController

class SoccerPanelController(private val activity: PlaySoccerActivity) : PanelController(activity) {
  override fun hideControls() {
    activity.binding.playerView.hideController()
  }

  override fun hidePanels() {
    activity.binding.rvListMatch.visibility = View.GONE
    activity.binding.errorView.visibility = View.GONE
  }

  override fun togglePanel() {
    activity.binding.playerView.hideController()
    // The list's own visibility is the toggle state. A visible list is swapped for the error view,
    // while GONE or INVISIBLE shows the list and hides the error view. Unlike the channel panel,
    // no list reload is requested here.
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
    activity.binding.playerView.showController()
  }

  override fun toggleControls() {
    activity.binding.rvListMatch.visibility = View.GONE
    activity.binding.errorView.visibility = View.GONE

    val playerController = activity.binding.playerView.isControllerVisible
    // With no controller the controls are always shown. Otherwise their visibility picks between hiding and
    // showing them.
    if (playerController != null) {
      if (playerController) {
        activity.binding.playerView.hideController()
      } else {
        activity.binding.playerView.showController()
      }
    } else {
      activity.binding.playerView.showController()
    }
  }
}
