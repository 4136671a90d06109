/*
 * Feeds a ViewPager2 its pages from mTitles. Offline booking and dental clinic entries each get an
 * OfflineBookingFragment, and every other page type gets an OnlineShopFragment.
 */
package com.norvidor.zheb.newarch.mvvm.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.PageType
import com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.offlinebook.OfflineBookingFragment
import com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.onlineshop.OnlineShopFragment

class BookingExaminationAdapter constructor(fragmentActivity: androidx.fragment.app.FragmentActivity) : FragmentStateAdapter(fragmentActivity){

    /**
     * Order of the pager's pages; while null the pager has zero pages. Assigning it does not by
     * itself refresh the pager.
     */
    var mTitles : ArrayList<PageType>? = null

    override fun createFragment(position: Int): Fragment {
        val type = mTitles?.get(position)
        // A null type also falls to the else branch and yields an online shop page.
        return when(type){
            PageType.PAGE_OFFLINE_BOOKING ,
            PageType.PAGE_DENTAL_CLINIC -> OfflineBookingFragment.getInstance()
            else -> OnlineShopFragment.getInstance()
        }
    }

    override fun getItemCount(): Int {
        return mTitles?.size ?: 0
    }
}
