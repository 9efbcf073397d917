/*
 * Refreshes the match list by submitting a new ArrayList copy of MainActivity.channelList to the
 * activity's match adapter.
 */
package app.player.ui

import com.quang.mytv.activity.MainActivity
import com.quang.mytv.activity.PlaySoccerActivity

class SoccerListRefresh(private val activity: PlaySoccerActivity) {
  fun refresh() {
    activity.matchAdapter.submitList(ArrayList(MainActivity.channelList))
  }
}
