package databinding

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * TvFragment's views: the channel grid inside its pull-to-refresh layout.
 */
class TvBinding(
    val root: RelativeLayout,
    val listChannel: RecyclerView,
    val swipeRefresh: SwipeRefreshLayout
)
