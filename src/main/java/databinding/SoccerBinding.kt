package databinding

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * SoccerFragment's views: the match list inside its pull-to-refresh layout.
 */
class SoccerBinding(
    val root: RelativeLayout,
    val listMatch: RecyclerView,
    val swipeRefresh: SwipeRefreshLayout
)
