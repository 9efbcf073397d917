package androidx.fragment.app

import android.view.View
import android.widget.RelativeLayout

/**
 * TvFragment's views: [a] the root, [b] the channel grid, [c] its pull-to-refresh layout.
 */
@Suppress("ClassName")
class h0_2(
    @JvmField val a: RelativeLayout,
    @JvmField val b: View,
    @JvmField val c: View
)
