/*
 * Handles a tap in the stream list by making that position the activity's selectedStream and then
 * calling playSelectedStream.
 */
package app.player.ui

import android.view.View
import com.quang.mytv.activity.PlaySoccerActivity
import ui.adapter.StreamAdapter

class SoccerStreamClickListener(private val activity: PlaySoccerActivity) :
  StreamAdapter.StreamClickListener {
  override fun onItemClick(view: View?, position: Int) {
    activity.selectedStream = position
    activity.playSelectedStream()
  }
}
