/*
 * Handles a tap on a match. The position indexes MainActivity.channelList, the same list
 * SoccerListRefresh copies into the adapter. A match with an empty streams list only shows a long
 * toast. Any other match becomes selectedMatch and is played through playSelectedMatch.
 */
package app.player.ui

import android.view.View
import android.widget.Toast
import com.quang.mytv.activity.MainActivity
import com.quang.mytv.activity.PlaySoccerActivity
import ui.adapter.MatchAdapter

class SoccerMatchClickListener(private val activity: PlaySoccerActivity) :
  MatchAdapter.MatchClickListener {
  override fun onItemClick(view: View?, position: Int) {
    if (MainActivity.channelList[position].streams.isEmpty()) {
      Toast.makeText(activity, "Trận đấu chưa bắt đầu", Toast.LENGTH_LONG).show()
    } else {
      activity.selectedMatch = position
      activity.playSelectedMatch()
    }
  }
}
