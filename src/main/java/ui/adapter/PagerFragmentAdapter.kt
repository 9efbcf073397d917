/*
 * Feeds a ViewPager2 from a fragment list that the caller fills. The page count and each page come
 * straight from that list.
 */
package ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val fragments: ArrayList<Fragment> = ArrayList()

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
