/*
 * Wraps the remote calls that add, delete, modify and list members linked to a card, and that
 * fetch amounts and insured-status data. Each public method hands off to a private helper or an
 * inline call that gets the API service from the RetrofitManager singleton and turns the reply
 * into an MvResult. Calls built on the older request types first derive a signature header map
 * from the request, then convert the reply with executeResponseOld. The amount lookup by mcId and
 * the insured-status lookup pass a plain string and convert with executeResponse. No state is kept
 * between calls.
 */
package com.norvidor.zheb.newarch.mvvm.model.repository

import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.entity.AddInsuredStatus
import com.norvidor.zheb.newarch.data.old.request.AddCardFamilyRequest
import com.norvidor.zheb.newarch.data.old.request.DeleteCardFamilyRequest
import com.norvidor.zheb.newarch.data.old.request.GetCardFamilyListRequest
import com.norvidor.zheb.newarch.data.old.request.GetFamilyAmountRequest
import com.norvidor.zheb.newarch.data.old.request.ModifyCardFamilyRequest
import com.norvidor.zheb.newarch.data.old.respone.GetFamilyAmountResponse
import com.norvidor.zheb.newarch.data.response.CardFamilyListNewResponse
import com.norvidor.zheb.newarch.data.response.UsbAmountResponse
import com.norvidor.zheb.newarch.mvvm.model.api.BaseRepository
import com.norvidor.zheb.newarch.mvvm.model.api.MvResult

/**
 * 关联成员数据仓库类
 * 负责处理关联成员相关的所有数据操作，包括添加、删除、获取关联成员列表等功能
 */
class LinkedMemberRepository: BaseRepository() {
    /**
     * The header map is derived from the request itself, so it must be generated after every
     * request field is set; the map and the request body go out together.
     */
    private suspend fun requestAddCardFamily(request: AddCardFamilyRequest): MvResult<CardHoldersFamily> {
        val map: MutableMap<String, String> = request.generateSignHeader()
        val response = RetrofitManager.instance.getApiService().addCardFamily(map, request)
        return executeResponseOld(response)
    }

    private suspend fun requestDeleteCardFamily(request: DeleteCardFamilyRequest): MvResult<Any> {
        val map: MutableMap<String, String> = request.generateSignHeader()
        val response = RetrofitManager.instance.getApiService().deleteCardFamily(map, request)
        return executeResponseOld(response)
    }

    /**
     * Same signing pattern as the add call, with the suspend list endpoint; only getFamilyList
     * calls this, inside safeApiCall.
     */
    private suspend fun requestFamilyList(request: GetCardFamilyListRequest): MvResult<CardFamilyListNewResponse> {
        val map: MutableMap<String, String> = request.generateSignHeader()
        val response = RetrofitManager.instance.getApiService().getCardFamilyListSuspend(map, request)
        return executeResponseOld(response)
    }

    private suspend fun requestGetFamilyAmount(request: GetFamilyAmountRequest): MvResult<GetFamilyAmountResponse> {
        val map: MutableMap<String, String> = request.generateSignHeader()
        val response = RetrofitManager.instance.getApiService().getFamilyAmount(map, request)
        return executeResponseOld(response)
    }

    private suspend fun requestModifyCardFamily(request: ModifyCardFamilyRequest): MvResult<CardHoldersFamily> {
        val map: MutableMap<String, String> = request.generateSignHeader()
        val response = RetrofitManager.instance.getApiService().modifyCardFamily(map, request)
        return executeResponseOld(response)
    }

    /**
     * No signature headers here: mcId is passed straight through, and the returned BaseResult is
     * unwrapped by executeResponse instead of executeResponseOld.
     */
    private suspend fun requestUsbAmount(mcId: String): MvResult<UsbAmountResponse> {
        val result: BaseResult<UsbAmountResponse> = RetrofitManager.instance.getApiService().getUsbAmountSuspend(mcId)
        return executeResponse(result)
    }

    /**
     * 添加关联成员
     * @param request 添加关联成员的请求数据
     * @return 返回添加结果，成功时包含关联成员信息
     */
    suspend fun addCardFamily(request: AddCardFamilyRequest):MvResult<CardHoldersFamily> {
        // Unlike getFamilyList, this is not wrapped in safeApiCall, so whatever the helper throws
        // reaches the caller as is.
        return requestAddCardFamily(request)
    }

    /**
     * 删除关联成员
     * @param request 删除关联成员的请求数据
     * @return 返回删除结果
     */
    suspend fun deleteCardFamily(request: DeleteCardFamilyRequest):MvResult<Any> {
        return requestDeleteCardFamily(request)
    }

    /**
     * 获取关联成员金额
     * @param request 获取关联成员金额的请求数据
     * @return 返回关联成员金额信息
     */
    suspend fun getFamilyAmount(request: GetFamilyAmountRequest):MvResult<GetFamilyAmountResponse>{
        return requestGetFamilyAmount(request)
    }

    /**
     * 获取关联成员列表
     * @param mcNo 成员卡号
     * @return 返回关联成员列表数据
     */
    suspend fun getFamilyList(mcNo: String):MvResult<CardFamilyListNewResponse>{
        // Only mcNo comes from the caller; the other two arguments are always 0 and false.
        val request=GetCardFamilyListRequest(mcNo, 0, false)
        // The request is built once outside the lambda, and safeApiCall receives a lambda that
        // issues it.
        return safeApiCall({requestFamilyList(request)},"")
    }

    /**
     * 获取Usb金额
     * @param mcId 成员卡编号
     * @return 返回Usb金额信息
     */
    suspend fun getUsbAmount(mcId: String): MvResult<UsbAmountResponse> {
        return requestUsbAmount(mcId)
    }

    /**
     * 修改关联成员
     * @param request 修改关联成员的请求数据
     * @return 返回修改后的关联成员信息
     */
    suspend fun modifyCardFamily(request: ModifyCardFamilyRequest):MvResult<CardHoldersFamily>{
        return requestModifyCardFamily(request)
    }

    /**
     * 获取保单可添加的被保险人状态
     * @param policyNo 保单号
     * @return 保单下被保险人的可添加状态；请求失败时为 null
     */
    suspend fun getAddInsuredStatus(policyNo: String): List<AddInsuredStatus>? {
        val result = safeApiCall({
            // The conversion by executeResponse happens inside the lambda, so safeApiCall wraps
            // both the network call and the unwrapping.
            executeResponse(RetrofitManager.instance.getApiService().getAddInsuredStatus(policyNo))
        }, "")
        // Any result other than MvResult.Success becomes null, so the caller cannot tell one kind
        // of failure from another.
        return (result as? MvResult.Success)?.data
    }
}
