/*
 * Turns the result of an audio upload into a JavaScript bridge reply. Success sends code 0 with
 * the uploaded file's URL, and failure sends code 2 with a retry message. In both cases the
 * fragment's loading indicator is cancelled on the UI thread before the reply goes out.
 */
package com.norvidor.zheb.activity.home.fragment

import com.norvidor.base_utils.usecase.UseCase
import com.norvidor.zheb.utils.jsbridge.CallBackFunction
import com.norvidor.zheb.utils.uploadusecase.FileUploadUseCase

import org.json.JSONException
import org.json.JSONObject

/**
 * 音频上传
 */
class AudioUploadCallback(private val function: CallBackFunction, private val fragment: InternetHospitalWebFragment) : UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue> {
    override fun onError(errorMsg: String?) {
        uploadAudioResult(2, "音频上传失败，请重试！", null, function)
    }

    override fun onSuccess(response: FileUploadUseCase.ResponseValue?) {
        // Only the first entry of the upload list is used, and a null response or list gives a
        // null URL.
        val url = response?.uploadList?.get(0)?.url
        uploadAudioResult(0, "上传成功", url, function)
    }

    /**
     * 音频上传结果
     */
    private fun uploadAudioResult(returnCode: Int, returnMessage: String, returnData: String?, callBack: CallBackFunction) {
        fragment.requireActivity().runOnUiThread { fragment.mLoading.cancel() }
        val json = JSONObject()
        try {
            json.put("JSBridgeReturnCodeKey", returnCode)
            json.put("JSBridgeReturnMessageKey", returnMessage)
            json.put("JSBridgeReturnDataKey", returnData)
            callBack.onCallBack(json.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
