package cn.garberio.jiekun.ui.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cn.garberio.jiekun.ui.home.HomeFragment
import cn.garberio.jiekun.ui.mine.MineFragment

/**
 * Two fixed tabs, home then mine; swiping is disabled so tabs change only from code.
 */
fun ViewPager2.initMain(fragment: Fragment): ViewPager2 {
    isUserInputEnabled = false
    offscreenPageLimit = 1
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount() = 2
        // Positions outside 0 and 1 fall back to a new HomeFragment.
        override fun createFragment(position: Int): Fragment = when(position){
            0 -> HomeFragment()
            1 -> MineFragment()
            else -> HomeFragment()
        }
    }
    return this
}
