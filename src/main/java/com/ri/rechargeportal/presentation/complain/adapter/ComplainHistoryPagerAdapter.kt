/*
 * Supplies two complaint history pages to a ViewPager2. Each page is told which complaint status
 * to list.
 */
package com.ri.rechargeportal.presentation.complain.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ri.rechargeportal.presentation.complain.fragment.ComplainHistoryFragment

class ComplainHistoryPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int) = ComplainHistoryFragment().apply {
        // Position 0 gets "Pending" and every other position, here only 1, gets "Solved". The
        // fragment reads this value under the key "status".
        arguments = bundleOf("status" to if (position == 0) "Pending" else "Solved")
    }
}
