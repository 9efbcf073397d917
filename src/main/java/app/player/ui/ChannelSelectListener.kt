/*
 * Handles a tap in the channel list by storing the tapped position as the activity's
 * selectedChannel and then asking the activity to play it.
 */
package app.player.ui

import android.view.View
import com.quang.mytv.activity.PlayActivity
import ui.adapter.ChannelAdapter

class ChannelSelectListener(private val activity: PlayActivity) :
  ChannelAdapter.ChannelClickListener {
  override fun onItemClick(view: View?, position: Int) {
    activity.selectedChannel = position
    activity.playSelected()
  }
}
