/*
 * Holds, for the whole process, the settings FaceCheck.start() copies in. faceCheckConfig and
 * personalProfile are read through faceCheckEntity on each access, so they are null while it is
 * null.
 */
package com.belvodor.lib.facecheck.utils

import com.belvodor.lib.facecheck.network.entity.FaceCheckConfig
import com.belvodor.lib.facecheck.network.entity.FaceCheckEntity
import com.belvodor.lib.facecheck.network.entity.PersonalProfile

object FaceCheckHelper{
    var faceCheckEntity: FaceCheckEntity? = null
    var onResultListener: FaceCheck.OnResultListener? = null
    var headerProvider: FaceCheck.HeaderProvider? = null
    var isTestServer: Boolean = false

    val faceCheckConfig: FaceCheckConfig?
        get() = faceCheckEntity?.config

    val personalProfile: PersonalProfile?
        get() = faceCheckEntity?.personalProfile

    /**
     * Returns null without a provider; otherwise asks it afresh on every call.
     */
    fun getRequestHeader(): Map<String, String>? {
        return headerProvider?.onRequiredHeader()
    }

    /**
     * 身份证人脸图片
     */
    var idFaceBitmapBase64:String? = null
}
