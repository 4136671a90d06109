/*
 * Wraps the face-check POST call for callers: it hands the service request to the inherited
 * executeHttp, which turns the service's Single of BaseResult into a Single of ResponseStatus.
 */
package com.belvodor.lib.facecheck.network.repository.remote

import com.belvodor.lib.facecheck.network.requests.FaceCheckRequest
import com.belvodor.lib.facecheck.network.services.FaceCheckService
import com.belvodor.lib.utils.network.entity.ResponseStatus
import com.belvodor.lib.utils.network.wrapper.base.BaseRxJava2RemoteWrapper
import io.reactivex.Single

/**
 * 功能描述: 人脸比对数据仓库
 *
 */
internal class FaceCheckRepository(private val service: FaceCheckService) :
    BaseRxJava2RemoteWrapper() {

    /**
     * 请求人脸比对
     */
    fun requestFaceCheck(request: FaceCheckRequest): Single<ResponseStatus<Any>> {
        // The call is passed as a lambda, so executeHttp controls when the request is made.
        return executeHttp { service.faceCheck(request) }
    }
}
