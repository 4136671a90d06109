package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.base_utils.utils.GsonHelper
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.ApiService
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.data.entity.FileUpload
import com.norvidor.zheb.newarch.data.request.CompleteCardRequest
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.utils.LuhnUtil
import com.norvidor.zheb.utils.uploadusecase.Bucket
import com.norvidor.zheb.utils.uploadusecase.IUploadFileProcessor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONException
import java.io.File
import java.io.FileOutputStream

class PhotoClaimPresenter : PhotoClaimContract.Presenter {
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private lateinit var mView: PhotoClaimContract.View
    private lateinit var apiService: ApiService
    private lateinit var card: MCard
    private var mAccidentFamily: CardHoldersFamily? = null
    private var mCacheBankNo: String? = null

        override fun uploadAccidentManSignature(signature: Bitmap) {
            // Compression, upload and completeCard run on the io scheduler, and only the final
            // callback runs on the main thread. The subscription is added to the composite so it
            // can be disposed with the presenter.
            this.mCompositeDisposable.add(Single.just(signature).map { t: Bitmap ->

                val imgFile = File.createTempFile("img", ".jpg")
                imgFile.parentFile.mkdirs()
                val out = FileOutputStream(imgFile)
                // JPEG quality 40 trades signature detail for a smaller upload.
                t.compress(Bitmap.CompressFormat.JPEG, 40, out)
                out.close()
                return@map imgFile
            }.flatMap { t: File ->

                val requestFile: RequestBody = t.asRequestBody(IUploadFileProcessor.MULTIPART_FORM_DATA)
                val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", t.name, requestFile)
                // A failed upload becomes a result with only a message, so the next step's
                // isSuccess check turns it into a single "上传失败" error.
                apiService.uploadFileRx(body, Bucket.SIGNATURE_IMG.bucket(), Bucket.SIGNATURE_IMG.path()).onErrorReturn {

                        val fileUploadBaseResult = BaseResult<FileUpload>()
                        fileUploadBaseResult.msg = "上传失败"
                        return@onErrorReturn fileUploadBaseResult


                }


            }.flatMap { fileUploadBaseResult: BaseResult<FileUpload> ->
                if (fileUploadBaseResult.isSuccess) {
                    val completeCardRequest = CompleteCardRequest()
                    completeCardRequest.signatureImg = fileUploadBaseResult.data?.url
                    completeCardRequest.notCa = true
                    // The signature URL is stored on the claim request before completeCard
                    // answers, so it is kept even if that call later fails.
                    mPhotoClaimRequest.accidentSign = completeCardRequest.signatureImg
                    // Requires mAccidentFamily and its smemberId. If either is null, the !! throws
                    // inside the chain, and the error goes to RxException instead of crashing.
                    return@flatMap apiService.completeCard(mAccidentFamily?.smemberId!!, completeCardRequest)
                } else {
                    return@flatMap Single.error(Exception("上传失败"))
                }

            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ t ->

                if (t.isSuccess) {
                    // A completeCard result that is not successful produces no callback, so the
                    // view only ever hears of success here.
                    mView.uploadAccidentManSignatureSuccess()
                }

            }, RxException<Any?>({ }, mView as Activity)))

    }



        /**
         * Luhn is checked only for Huaxia cards or when ID info did not come from the server, and
         * only if the number differs from mCacheBankNo.
         */
        override fun validateBankCardNo(cardNo: String) {
            var flag = false
            // A cached card number counts as valid; any other number is Luhn-checked
            if ((isHuaxiaBank() || !isIdCardInfoFromServer()) && mCacheBankNo != cardNo) {
                flag = true

            }else {
                flag = false
            }
            if (flag) {

                val checkResult = LuhnUtil.checkString(cardNo)
                mView.showBankValidationResult(cardNo, checkResult)

            }else {
                // Numbers that skip the Luhn check are always reported as valid.
                mView.showBankValidationResult(cardNo, true)
            }



        }

    companion object {
        @JvmStatic
        fun getPhotoClaimImgTypes(card: MCard?): List<PhotoClaimMedicalItem>? {
            card?.let {
                try {
                    val photoClaimImgTypes = CustomerConfig.getPhotoClaimImgTypes(it)
                    var mutableListOf:List<PhotoClaimMedicalItem>? = null
                    if (!TextUtils.isEmpty(photoClaimImgTypes)) {
                        mutableListOf = GsonHelper.stringToList(photoClaimImgTypes, object : TypeToken<List<PhotoClaimMedicalItem>?>() {})
                    }
                    return mutableListOf
                } catch (e:JSONException) {
                }
            }
            return null
        }
    }

    }
