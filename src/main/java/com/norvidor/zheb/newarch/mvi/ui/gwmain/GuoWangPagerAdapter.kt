/*
 * ViewPager2 adapter with two fixed pages, each built as a new fragment by createFragment from its
 * position.
 */
package com.norvidor.zheb.newarch.mvi.ui.gwmain

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 主界面 ViewPager2 适配器
 * 包含两个 Tab：首页、我的
 */
class GuoWangPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    companion object {
        const val TAB_GUOWANG_HOME = 0
        const val TAB_GUOWANG_MINE = 1
    }

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        // Positions other than the two tab constants fall back to the home fragment, so every
        // position yields a fragment.
        return when (position) {
            TAB_GUOWANG_HOME -> GwHomeFragment.newInstance()
            TAB_GUOWANG_MINE -> GwMineFragment.newInstance()
            else -> GwHomeFragment.newInstance()
        }
    }
}
