/*
 * Fetches two kinds of oral list and a team examination list as suspend calls that each return an
 * MvResult. Each public method hands a lambda that calls its private request function to
 * safeApiCall, with an empty string. The private functions take apiService from RetrofitManager.
 * The oral-list calls unwrap with executeResponse, and the team-list call unwraps with
 * executeResponseOld.
 */
package com.norvidor.zheb.newarch.mvvm.model.repository

import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.old.request.GetExaminationListRequest
import com.norvidor.zheb.newarch.data.old.respone.GetExaminationListResponse
import com.norvidor.zheb.newarch.data.response.GetOralListResponse
import com.norvidor.zheb.newarch.mvvm.model.api.BaseRepository
import com.norvidor.zheb.newarch.mvvm.model.api.MvResult

class BookingExaminationRepository : BaseRepository() {

    /**
     * Differs from the old variant only in passing 1 as getOralList's third argument.
     */
    private suspend fun requestGetNewOralList(
        pageNo: Int,
        pageSize: Int,
        cityName: String,
    ): MvResult<GetOralListResponse> {
        val service = RetrofitManager.getInstance().apiService
        return executeResponse(service.getOralList(pageNo, pageSize, 1, cityName))
    }

    private suspend fun requestGetOldOralList(
        pageNo: Int,
        pageSize: Int,
        cityName: String,
    ): MvResult<GetOralListResponse> {
        val service = RetrofitManager.getInstance().apiService
        // the third argument is left at its default
        return executeResponse(service.getOralList(pageNo, pageSize, cityName = cityName))
    }

    private suspend fun requestGetTeamList(getExaminationListRequest: GetExaminationListRequest): MvResult<GetExaminationListResponse> {
        val service = RetrofitManager.getInstance().apiService
        // The sign header is generated from the request, so every field must be set before this
        // call; the same request object is sent alongside it.
        val response =
            service.getTeamListSuspend(getExaminationListRequest.generateSignHeader(), getExaminationListRequest)
        return executeResponseOld(response)
    }


    suspend fun getNewOralList(
        pageNo: Int,
        cityName: String,
    ): MvResult<GetOralListResponse> {
        // Page size is fixed at 10 here, and pageNo is passed through unchanged.
        return safeApiCall({ requestGetNewOralList(pageNo, 10, cityName) }, "")
    }

    suspend fun getOldOralList(
        pageNo: Int,
        cityName: String,
    ): MvResult<GetOralListResponse> {
        return safeApiCall({ requestGetOldOralList(pageNo, 10, cityName) }, "")

    }

    suspend fun getTeamList(
        cityId: String,
        group_id: String,
        showMTJK: Int? = null,
    ): MvResult<GetExaminationListResponse> {
        // Page 1 with page_size 999 asks for the whole list in one call; is_showMTJK stays null
        // when showMTJK is omitted.
        val request = GetExaminationListRequest().apply {
            city_id = cityId
            this.group_id = group_id
            page_no = 1
            page_size = 999
            is_showMTJK = showMTJK
        }
        return safeApiCall({ requestGetTeamList(request) }, "")

    }

}
