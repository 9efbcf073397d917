/*
 * Resolves the shared player layout's views once, in the constructor. @JvmField exposes each view
 * as a plain public field for Java callers.
 */
package playback

import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import com.quang.thethao.tintuc.R

/**
 * The movie and replay players' views, looked up in their shared layout.
 */
class PlayerScreenBinding(@JvmField val root: View) {
    /**
     * Every id must exist in the inflated layout, or construction fails on the null lookup.
     */
    @JvmField val playerView: PlayerView = root.findViewById(R.id.playerView)
    @JvmField val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    @JvmField val tvContent: TextView = root.findViewById(R.id.tvContent)
    @JvmField val btnRewind: View = root.findViewById(R.id.btnRewind)
    @JvmField val btnForward: View = root.findViewById(R.id.btnForward)
    @JvmField val btnResize: View = root.findViewById(R.id.btnResize)
}
