/*
 * Switches the channel play screen between the channel list, its placeholder and the player's
 * controller by setting view visibilities through the activity's binding. Showing or toggling the
 * controller first hides both the list and the placeholder. Toggling the panel first hides the
 * controller. As a result, none of these methods leaves a panel and the controller visible
 * together.
 */
package app.player.ui

import android.view.View
import com.quang.mytv.activity.PlayActivity
import ui.control.PanelController

class ChannelPanelController(private val activity: PlayActivity) : PanelController(activity) {
  override fun hideControls() {
    activity.binding.playerView.hideController()
  }

  override fun hidePanels() {
    activity.binding.rvChannel.visibility = View.GONE
    activity.binding.channelPlaceholder.visibility = View.GONE
  }

  override fun togglePanel() {
    activity.binding.playerView.hideController()
    // The list's own visibility is the toggle state. A visible list gives way to the placeholder,
    // and the activity's showChannelList is then called. Any other state, GONE or INVISIBLE, shows
    // the list and hides the placeholder.
    if (activity.binding.rvChannel.visibility == View.VISIBLE) {
      activity.binding.rvChannel.visibility = View.GONE
      activity.binding.channelPlaceholder.visibility = View.VISIBLE
      activity.showChannelList()
    } else {
      activity.binding.rvChannel.visibility = View.VISIBLE
      activity.binding.channelPlaceholder.visibility = View.GONE
    }
  }

  override fun showControls() {
    activity.binding.rvChannel.visibility = View.GONE
    activity.binding.channelPlaceholder.visibility = View.GONE
    activity.binding.playerView.showController()
  }

  override fun toggleControls() {
    activity.binding.rvChannel.visibility = View.GONE
    activity.binding.channelPlaceholder.visibility = View.GONE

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
