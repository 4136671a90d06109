/*
 * Supplies four pages to a ViewPager2. Position 0 is the native medical home fragment, and the
 * other three positions are web fragments, each built with its own URL. The companion constants
 * name these positions, and getItemCount must stay in step with them.
 */
package com.norvidor.zheb.activity.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvidor.zheb.activity.home.fragment.InternetHospitalWebFragment
import com.norvidor.zheb.activity.home.fragment.MedicalHomeFragment

class InternetHospitalPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * A count of 4 covers positions 0 to 3, one for each TAB_ constant.
     */
    override fun getItemCount(): Int =4 //页数

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            TAB_INTERNET_HOME -> MedicalHomeFragment.newInstance()
            TAB_INTERNET_MY_DOCTOR -> InternetHospitalWebFragment.newInstance("https://m-user.clinic.example/myDoctor")
            TAB_INTERNET_REQUIRE_LIST -> InternetHospitalWebFragment.newInstance("https://m-user.clinic.example/requireList")
            TAB_INTERNET_MINE -> InternetHospitalWebFragment.newInstance("https://m-user.clinic.example/hospital")
            else -> {
                // This fallback is for positions outside the constants. With a count of 4 it is
                // not reached.
                MedicalHomeFragment.newInstance()
            }
        }

    }

    /**
     * Tab indices that callers use to pick a page. Each one must stay below getItemCount.
     */
    companion object{
        //首页
        const val TAB_INTERNET_HOME =0
        //我的医生
        const val TAB_INTERNET_MY_DOCTOR =1
        //咨询列表
        const val TAB_INTERNET_REQUIRE_LIST=2
        //我的
        const val TAB_INTERNET_MINE =3
    }
}
