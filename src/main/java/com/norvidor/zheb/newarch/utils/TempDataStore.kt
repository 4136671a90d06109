/*
 * Holds registration data in process-wide LiveData so screens can share and observe it, and
 * returns the signature URLs URL-encoded for sending.
 */
package com.norvidor.zheb.newarch.utils

import androidx.lifecycle.MutableLiveData
import com.norvidor.protocal.model.entity.RegForm
import java.net.URLEncoder

/**
 * 个人信息注册的临时数据存储
 * */
object TempDataStore {
    @JvmStatic
    val signatureUrl = MutableLiveData<String>()
    @JvmStatic
    val regReform = MutableLiveData<RegForm>()
    @JvmStatic
    val photoClaimSignatureUrl = MutableLiveData<String>()

    @JvmStatic
    fun hasSignatureUrl(): Boolean {
        // Null, empty or whitespace-only values count as absent.
        return !(signatureUrl.value.isNullOrBlank())
    }

    @JvmStatic
    fun updateRegForm(regForm: RegForm?) {
        // postValue may be called off the main thread and is applied later, while the other
        // setters assign directly and must run on the main thread.
        regReform.postValue(regForm)
    }

    @JvmStatic
    fun updateSignatureUrl(url: String) {
        signatureUrl.value = url
    }

    @JvmStatic
    fun updatePhotoClaimSignatureUrl(url: String?) {
        photoClaimSignatureUrl.value = url
    }

    @JvmStatic
    fun obtainSignatureUrlEncode(): String? {
        var tempSignatureUrl = try {
            // If encoding throws, for example when no URL is set, the raw value is returned
            // instead.
            URLEncoder.encode(signatureUrl.value, "UTF-8")
        } catch (e: Exception) {
            signatureUrl.value
        }
        return tempSignatureUrl
    }

    @JvmStatic
    fun obtainPhotoClaimSignatureUrlEncode(): String? {
        var tempSignatureUrl = try {
            URLEncoder.encode(photoClaimSignatureUrl.value, "UTF-8")
        } catch (e: Exception) {
            photoClaimSignatureUrl.value
        }
        return tempSignatureUrl
    }
}
