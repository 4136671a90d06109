/*
 * Serves IZhebLocalDataSource from process-wide helpers and preferences and keeps no state of its
 * own. Each method delegates to a helper singleton, so data saved here is visible to any other
 * code using those helpers. The class itself is a lazily created singleton reached through
 * getInstance.
 */
package com.norvidor.zheb.newarch.data.source.local

import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.data.entity.MenuItem
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.protocal.model.MCard
import com.norvidor.protocal.model.User
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.activity.home.logic.HomeGridManager
import com.norvidor.zheb.data.HomeADHelper

class ZhebLocalDataSourceImpl private constructor():IZhebLocalDataSource {
    companion object {
        private var INSTANCE: IZhebLocalDataSource? = null

        @JvmStatic
        fun getInstance(): IZhebLocalDataSource {
            if (INSTANCE == null) {
                INSTANCE = ZhebLocalDataSourceImpl()
            }
            return INSTANCE!!
        }
    }

    override suspend fun updateUserInfo(user: User) {
        return UserStateHelper.getInstance().setUser(user)
    }

    override suspend fun getUserInfo(): User? {
        return UserStateHelper.getInstance().user
    }

    /**
     * Without location permission the stored choice is ignored and "北京" is returned; with it, the
     * saved "select_city_name" preference is read, falling back to "北京" when nothing is stored.
     */
    override suspend fun getCurrentCity(locationPermissionGranted: Boolean): String {
        val cityName: String = if (locationPermissionGranted) {
            PreferenceUtils.getString(
                ModuleZhebAppInit.application,
                "select_city_name",
                "北京"
            )
        }else
            "北京"
        return cityName
    }

    override suspend fun saveHomeBannerAd(list: List<JsRecommendItemExt>) {
        // toMutableList builds a new list, so later changes the helper makes do not alter the
        // caller's list.
        return HomeADHelper.getInstance().setRecommendList(list.toMutableList())
    }

    override suspend fun getHomeBannerAd(): List<JsRecommendItemExt>? {
        return HomeADHelper.getInstance().getRecommendList()
    }

    override suspend fun getWaterMarkString(card: MCard?): String {
        return CustomerConfig.getWaterMark(card)
    }


    override suspend fun saveCardList(list: List<MCard>) {
        return EcardListHelper.getInstance().setEcardList(list)
    }

    override suspend fun getDefaultCard(): MCard? {
        return EcardListHelper.getInstance().getDefaultCard()
    }


    override suspend fun getGwMineFunctionList(card: MCard): List<MenuItem> {
        // Copying into a fresh ArrayList lets the caller modify the result without changing the
        // list HomeGridManager returned; the MenuItem objects themselves stay shared.
        val list = ArrayList<MenuItem>()
        val menuList: List<MenuItem> = HomeGridManager.getMenuList(card)
        list.addAll(menuList)
        return list
    }


}
