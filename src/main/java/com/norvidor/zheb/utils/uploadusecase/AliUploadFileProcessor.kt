/*
 * Uploads one local file as a multipart form part through the app's Retrofit API and returns the
 * server's FileUpload record. It first resolves the path, retrying without an img prefix when
 * needed. It then builds the request body with the shared multipart media type and picks one of
 * two endpoints from the authentication flag. The call runs synchronously, and each failure ends
 * in an Exception carrying a user-facing message.
 */
package com.norvidor.zheb.utils.uploadusecase

import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.base_utils.usecase.getErrorMessageByIOException
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.entity.FileUpload
import com.orhanobut.logger.Logger
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Response

class AliUploadFileProcessor : IUploadFileProcessor {
    @Throws(Exception::class)
    override fun uploadFile(path: String?, bucket: Bucket, authentication: Boolean): FileUpload? {
        // If the file is missing and its name starts with img, every occurrence of img in the path
        // is removed and that file is tried instead, so /a/imgB.jpg becomes /a/B.jpg. If that file
        // is also missing, the upload stops with an exception naming the original path.
        var file = File(path)
        Logger.d("path = [$path], bucket = [$bucket], authentication = [$authentication]")
        if (!file.exists()) {
            val fileName = FileUtils.getFileName(path)
            if (!TextUtils.isEmpty(fileName) && fileName.startsWith("img")) {
                //文件名带img前缀时，尝试去掉前缀后的路径
                val newPath = path?.replace("img", "")
                file = File(newPath)
                if (!file.exists()) {
                    throw Exception("上传失败，文件不存在，请重新添加影像($path)")
                }
                Logger.d("newPath = [$newPath]")
            }
        }

        Logger.d("file.length' size is " + file.length())
        val mediaRequestBody = file.asRequestBody(IUploadFileProcessor.MULTIPART_FORM_DATA)

        //region 上传
        val call: Call<BaseResult<FileUpload>> = if (authentication) {
            // authentication true picks uploadFile and false picks uploadFileNew; both get the
            // same form part named file, plus the bucket's name and path.
            RetrofitManager.getInstance().apiService.uploadFile(
                    MultipartBody.Part.createFormData("file", file.name, mediaRequestBody),
                    bucket.bucket(),
                    bucket.path()
            )
        } else {
            RetrofitManager.getInstance().apiService.uploadFileNew(
                    MultipartBody.Part.createFormData("file", file.name, mediaRequestBody),
                    bucket.bucket(),
                    bucket.path()
            )
        }
        // call.execute() blocks the calling thread until the server answers or the request fails.
        try {
            //同步调用
            val response: Response<BaseResult<FileUpload>> = call.execute()
            if (response.isSuccessful) {
                val result = response.body()
                // A successful HTTP reply still fails unless the body exists and reports
                // isSuccess; in that case its data, which may be null, is returned.
                if (result != null && result.isSuccess) {
                    return result.data
                } else {
                    throw Exception("上传失败,请稍后再试")
                }
            } else {
                if (response.code() == 8) {
                    throw Exception("登录信息过期，请重新登录")
                } else {
                    throw java.lang.Exception("上传失败,请稍后再试: (" + response.errorBody()?.string() + ")")
                }
            }
        } catch (e: Exception) {
            // Exceptions raised during the call are thrown again with the text produced by
            // getErrorMessageByIOException.
            val errorMessageByIOException = getErrorMessageByIOException(e)
            throw java.lang.Exception("上传失败,请稍后再试: ($errorMessageByIOException)")
        }

    }
}
