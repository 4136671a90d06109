/*
 * Contract for on-device reads and writes of user, banner ads, card list, city, watermark and menu
 * data; saves pair with getters such as saveCardList with getDefaultCard.
 */
package com.norvidor.zheb.newarch.data.source.local

import com.norvidor.base_utils.data.entity.MenuItem
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.protocal.model.MCard
import com.norvidor.protocal.model.User

interface IZhebLocalDataSource {
    suspend fun updateUserInfo(user: User)

    suspend fun getUserInfo():User?

    suspend fun getCurrentCity(locationPermissionGranted: Boolean):String

    suspend fun saveHomeBannerAd(list:List<JsRecommendItemExt>)

    suspend fun getHomeBannerAd():List<JsRecommendItemExt>?

    suspend fun getWaterMarkString(card:MCard?):String

    suspend fun saveCardList(list:List<MCard>)

    suspend fun getDefaultCard():MCard?

    suspend fun getGwMineFunctionList(card: MCard):List<MenuItem>

}
