/*
 * Supplies two timer pages to a pager, titled from tabTitleArray. Page 0 uses
 * TimerFragment.getInstance(0) and page 1 uses getInstance(1). Each fragment is created on first
 * request and cached in a field, so later getItem calls for that page return the same instance.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.norvidor.zheb.newarch.mvp.ui.fragment.TimerFragment

class SportRecordPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm) {
    companion object {
        /**
         * getCount returns this array's size, so each title also needs a matching branch in
         * getItem.
         */
        val tabTitleArray = arrayOf("健步", "跑步")
    }

    private var mRunFragment: TimerFragment? = null
    private var mWalkFragment: TimerFragment? = null

    override fun getCount(): Int {
        return tabTitleArray.size
    }

    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                if (mWalkFragment == null) {
                    mWalkFragment = TimerFragment.getInstance(0)
                }
                return mWalkFragment!!
            }
            1 -> {
                if (mRunFragment == null) {
                    mRunFragment = TimerFragment.getInstance(1)
                }
                return mRunFragment!!
            }
            else -> {
                // Any other position shares the page-0 slot. It creates a TimerFragment without an
                // argument only if that slot is still empty.
                if (mWalkFragment == null) {
                    mWalkFragment = TimerFragment()
                }
                return mWalkFragment!!
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitleArray[position]
    }

}
