/*
 * Opens the playback screen for a tapped history entry, passing that entry's id, title and content
 * as extras under those same key names.
 */
package app.player.ui

import android.content.Intent
import android.view.View
import com.quang.mytv.activity.PlayActivity
import com.quang.mytv.activity.PlaybackActivity
import ui.adapter.HistoryAdapter

class HistoryClickListener(private val activity: PlayActivity) :
  HistoryAdapter.HistoryClickListener {
  override fun onItemClick(view: View?, position: Int) {
    val intent = Intent(activity, PlaybackActivity::class.java).apply {
      // The position indexes activity.listHistory directly, so it must match the list the adapter
      // shows, or the lookup fails.
      putExtra("id", activity.listHistory[position].id)
      putExtra("title", activity.listHistory[position].title)
      putExtra("content", activity.listHistory[position].content)
    }
    activity.startActivity(intent)
  }
}
