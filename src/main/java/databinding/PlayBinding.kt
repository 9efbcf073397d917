/*
 * Resolves PlayActivity's views once, in the constructor, from the root passed in. Each property
 * is then a fixed reference to that layout's view.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.quang.thethao.tintuc.R

/**
 * PlayActivity's views, looked up in its inflated layout.
 */
class PlayBinding(val root: View) {
    /**
     * A missing id makes findViewById return null, and assigning that to a non-null property
     * throws while the binding is being built.
     */
    val playerView: PlayerView = root.findViewById(R.id.playerView)
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val rvChannel: RecyclerView = root.findViewById(R.id.rvChannel)
    val channelPlaceholder: View = root.findViewById(R.id.channelPlaceholder)
    val progress: View = root.findViewById(R.id.progress)
    val rvSchedule: RecyclerView = root.findViewById(R.id.rvSchedule)
    val rvHistory: RecyclerView = root.findViewById(R.id.rvHistory)
    val btnNext: View = root.findViewById(R.id.btnNext)
    val btnPrevious: View = root.findViewById(R.id.btnPrevious)
}
