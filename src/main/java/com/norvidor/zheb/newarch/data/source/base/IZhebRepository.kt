/*
 * Declares the suspending operations the Zheb feature reads and writes through: card and policy
 * checks, case lists and counts, user and protocol state, city, recommendations, watermark, cards
 * and menu items. Each returns a Flow of Resource, so a caller collects it and branches on the
 * state wrapper instead of receiving a plain value.
 */
package com.norvidor.zheb.newarch.data.source.base

import com.norvidor.base_utils.data.entity.MenuItem
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.protocal.model.MCard
import com.norvidor.protocal.model.User
import com.norvidor.zheb.newarch.data.entity.UnSignedProtocolEntity
import com.norvidor.zheb.newarch.data.old.respone.GetProblemCasesResponse
import com.norvidor.zheb.newarch.data.response.CaseCountListResponse
import com.norvidor.zheb.newarch.data.response.CheckCardResponse
import kotlinx.coroutines.flow.Flow

interface IZhebRepository {

    /**
     * 检查是否有可用保单
     */
    suspend fun checkCard(cardNo:String):Flow<Resource<CheckCardResponse>>

    /**
     * 获取申请案件个数
     *
     * @param cardId         卡号
     * @param canPhotoClaim  是否允许拍照理赔
     */
    suspend fun getCaseCount(cardId:String,canPhotoClaim:Int):Flow<Resource<CaseCountListResponse>>


    /**
     * 设置用户信息
     */
    suspend fun updateUserInfo(user: User):Flow<Resource<Boolean>>

    /**
     * 检测是否签约协议
     */
    suspend fun getUnSignedProtocol():Flow<Resource<UnSignedProtocolEntity>>

    /**
     * 获取案件列表
     *
     * @param cardId 卡号
     */
    suspend fun getProblemCases(cardId:String):Flow<Resource<GetProblemCasesResponse>>

    /**
     * The payload is nullable, so even a Success can carry no user, and callers must check data
     * for null.
     */
    suspend fun getUserInfo():Flow<Resource<User?>>

    //获取城市
    suspend fun getCurrentCity(locationPermissionGranted: Boolean):Flow<Resource<String>>

    //获取推荐列表
    suspend fun getRecommendList(code:String):Flow<Resource<List<JsRecommendItemExt>>>

    //获取水印
    suspend fun getWaterMarkString(card:MCard?):Flow<Resource<String>>

    //获取card
    suspend fun getCardList():Flow<Resource<List<MCard>>>

    /**
     * Unlike getWaterMarkString, this needs a non-null card, so a caller holding no card cannot
     * ask for the menu.
     */
    suspend fun getGwMineFunctionList(card:MCard):Flow<Resource<List<MenuItem>>>



}
