/*
 * Resolves PlaySoccerActivity's views once, in the constructor, with @JvmField exposing them as
 * plain fields. It shares its simple name with databinding.SoccerBinding, which holds
 * SoccerFragment's views instead, so a file's import decides which of the two it uses.
 */
package soccer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.quang.thethao.tintuc.R

/**
 * PlaySoccerActivity's views, looked up in its inflated layout.
 */
class SoccerBinding(@JvmField val root: View) {
    @JvmField val playerView: PlayerView = root.findViewById(R.id.playerView)
    @JvmField val rvListMatch: RecyclerView = root.findViewById(R.id.rvListMatch)
    @JvmField val rvListStream: RecyclerView = root.findViewById(R.id.rvListStream)
    /**
     * playSelectedStream sets this to GONE before each new stream starts.
     */
    @JvmField val errorView: View = root.findViewById(R.id.errorView)
    @JvmField val progress: View = root.findViewById(R.id.progress)
    @JvmField val btnPrevious: View = root.findViewById(R.id.btnPrevious)
    @JvmField val btnMatches: View = root.findViewById(R.id.btnMatches)
    @JvmField val btnStreams: View = root.findViewById(R.id.btnStreams)
    @JvmField val btnResize: View = root.findViewById(R.id.btnResize)
}
