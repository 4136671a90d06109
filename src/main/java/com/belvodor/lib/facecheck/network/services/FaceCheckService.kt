package com.belvodor.lib.facecheck.network.services

import com.belvodor.lib.facecheck.network.requests.FaceCheckRequest
import com.belvodor.lib.utils.network.entity.base.BaseResult
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 功能描述: 人脸比对
 *
 */
internal interface FaceCheckService {

    /**
     * 提交人脸比对结果
     */
    @POST("user/faceCheck#url_ignore")
    fun faceCheck(@Body request: FaceCheckRequest): Single<BaseResult<Any>>
}
