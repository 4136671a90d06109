package com.norvidor.zheb.newarch.mvp.presenter

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.ApiService
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.PhotoClaimImageHelper
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem
import com.norvidor.zheb.newarch.data.PhotoMedicalConstant
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.zheb.newarch.data.entity.BankCardEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.utils.uploadusecase.Bucket
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PhotoClaimPresenter : PhotoClaimContract.Presenter {

    private lateinit var mView: PhotoClaimContract.View
    private lateinit var apiService: ApiService
    private val mCompositeDisposable = CompositeDisposable()

    /** 银行卡所有人信息 */
    private lateinit var card: MCard

    private var mCacheBankNo : String? = null
    private var mBankCardEntity: BankCardEntity?= null

    /** 事故人 */
    private var mAccidentFamily: CardHoldersFamily? = null

    private fun needConfirmExtraInfo(): Boolean {
        return PreferenceUtils.getBoolean(ModuleZhebAppInit.getApplication(),
            "additional_need_confirmed", true
        )
    }

    private fun newAccidentSignatureItem(): PhotoClaimImageItem {
        val item = PhotoClaimImageItem()
        item.mainTitle = PhotoClaimImageHelper.getTitleByType(68)
        item.firstTitle = ""
        item.firstImageDefault = R.drawable.shape_add_signature_photo
        val config = getPhotoClaimAccidentConfig()
        // An empty name is passed when no accident person is selected, so the tip is still built
        // without a null.
        item.tips = config.getAvailableAuthorizationTipMsg(mAccidentFamily?.memberName ?: "")
        item.hideSecond = true

        // A previously saved signature is reused as the image source, with an empty string when
        // none exists; uploadStatus 1 marks it as already uploaded.
        val vo = PhotoVo(getMPhotoClaimRequest().accidentSign ?: "")
        vo.imageClassification = PhotoMedicalConstant.ACCIDENT_SIGNATURE.get()
        vo.isSignature = true
        vo.uploadStatus = 1
        item.firstImage = vo
        return item
    }

    private fun newAuthorizationItem(): List<MultiItemEntity> {
        val items = ArrayList<MultiItemEntity>()

        val title = PhotoClaimMedicalItem()
        title.typeName = PhotoMedicalConstant.TRANSFER_AUTHORIZATION.get()
        val config = getPhotoClaimAccidentConfig()
        title.realTip = SpannableStringBuilder(config.getAvailableAuthorizationTipMsg(mAccidentFamily?.memberName ?: ""))
        title.required = true
        // Size 0 means no photos are attached to this section yet.
        title.size = 0
        items.add(title)

        // An empty placeholder entry follows each title row so the list shows an add slot;
        // removeCreditPhotoItem matches on the same classification to drop both rows together.
        val emptyVo = PhotoVo()
        emptyVo.imageClassification = PhotoMedicalConstant.TRANSFER_AUTHORIZATION.get()
        emptyVo.isEmpty = true
        items.add(emptyVo)
        return items
    }

    private fun newCriticalIllnessItem(): List<MultiItemEntity> {
        val items = ArrayList<MultiItemEntity>()

        val title = PhotoClaimMedicalItem()
        title.typeName = PhotoMedicalConstant.CRITICAL_ILLNESS.get()
        title.realTip = SpannableStringBuilder("请上传人力资源部认定的赔付重疾审批单（加盖公章）")
        title.required = true
        title.size = 0
        items.add(title)

        val emptyVo = PhotoVo()
        emptyVo.imageClassification = PhotoMedicalConstant.CRITICAL_ILLNESS.get()
        emptyVo.isEmpty = true
        items.add(emptyVo)
        return items
    }

    private fun newMainInsuranceBankItem(): PhotoClaimImageItem {
        val item = PhotoClaimImageItem()
        val textTitle = if (isTransformEditable() == 0) "被保险人银行卡" else "转账开户人银行卡"
        // The title for type 66 is registered with the helper before getTitleByType reads it back,
        // so the title follows the current editable state on every rebuild.
        PhotoClaimImageHelper.setCustomTitle(66, textTitle)
        item.mainTitle = PhotoClaimImageHelper.getTitleByType(66)
        item.firstTitle = "银行卡卡号面"
        item.firstImageDefault = R.drawable.ic_bank
        item.secondTitle = ""
        item.secondImageDefault = R.drawable.ic_bank
        item.hideSecond = true
        // The account number from the loaded bank card wins over the cached one; when both are
        // null or empty, the tip falls back to a generic prompt without a number.
        var msg = mBankCardEntity?.accountNo ?: mCacheBankNo
        msg = if (msg == null) {
            "请上传银行卡影像"
        } else if (msg.isEmpty()) {
            "请上传银行卡影像"
        } else {
            "请上传卡号为 $msg 的银行卡影像"
        }
        item.tips = "$msg, 确保卡片四角拍摄完整"

        // Both slots carry type 6 and the BANK_IMG bucket; only the first is shown (hideSecond),
        // but a second stored image is still kept so it is not lost.
        val vo = PhotoVo("", 6)
        vo.bucket = Bucket.BANK_IMG
        val imageList = mBankCardEntity?.accountImages
        // Existing images are marked uploadStatus 1 so they count as already uploaded; with one
        // stored image only the first slot is filled, and with none both stay empty.
        if (imageList != null && imageList.isNotEmpty()) {
            vo.imgSrc = imageList[0]
            vo.originalPath = imageList[0]
            vo.uploadStatus = 1
        }
        item.firstImage = vo

        val voSecond = PhotoVo("", 6)
        voSecond.bucket = Bucket.BANK_IMG
        val imageList2 = mBankCardEntity?.accountImages
        if (imageList2 != null && imageList2.size > 1) {
            voSecond.imgSrc = imageList2[1]
            voSecond.originalPath = imageList2[1]
            voSecond.uploadStatus = 1
        }
        item.secondImage = voSecond
        return item
    }

    private fun newMainInsuranceIdItem(): PhotoClaimImageItem {
        val item = PhotoClaimImageItem()
        item.mainTitle = PhotoClaimImageHelper.getTitleByType(65)
        item.firstTitle = "身份证人像面"
        item.firstImageDefault = R.drawable.ic_front_identity_card
        item.secondTitle = "身份证国徽面"
        item.secondImageDefault = R.drawable.ic_back_identity_card
        item.tips = "投保时采用的身份证明信息，若为身份证，确保卡片四角拍摄完整，若为护照或其他，上传证件号面"
        item.hideSecond = false

        val vo = PhotoVo("", 5)
        vo.bucket = Bucket.IDENTITY_IMG
        item.firstImage = vo

        val voSecond = PhotoVo("", 5)
        voSecond.bucket = Bucket.IDENTITY_IMG
        item.secondImage = voSecond
        return item
    }

    // 从后往前删除，避免删除后下标错位
    private fun removeCreditPhotoItem(itemList: MutableList<MultiItemEntity>, item: String) {
        // Walks the list from the last index down to 0, so removing an element never shifts an
        // entry that is still to be checked; both the title row and its image rows with that
        // classification are dropped.
        if (itemList.isNotEmpty()) {
            for (i in itemList.size - 1 downTo 0) {
                val entity = itemList[i]
                if (entity is PhotoClaimMedicalItem) {
                    if (entity.typeName == item) {
                        itemList.removeAt(i)
                    }
                } else if (entity is PhotoVo && entity.imageClassification == item) {
                    itemList.removeAt(i)
                }
            }
        }
    }

    private fun showAccidentIdCardTip(): Boolean {
        // The ID-card tip is shown by default whenever the accident person or their ID type is
        // unknown.
        return mAccidentFamily == null ||
                mAccidentFamily?.idType == null  ||
                accidentManCertificationIsIdentity()
    }

    /** 卡信息不为空时，将开户行和卡号更新到转账信息中*/
    private fun updateBankInfo(infoBank: PhotoClaimItem, accountNo: PhotoClaimItem) {
        // Blank card fields leave the current value unchanged, so an empty card never wipes data
        // already entered.
        infoBank.value = if (!TextUtils.isEmpty(card.openingBank)) {
            card.openingBank
        } else {
            infoBank.value
        }
        accountNo.value = if (!TextUtils.isEmpty(card.accountNum)) {
            card.accountNum
        } else {
            accountNo.value
        }
    }

    private fun setTransferInfo(infoList: List<PhotoClaimItem>, transferManName: String) {
        val input = infoList.find { it.title == PhotoClaimConstant.TRANSFER_MAN_NAME }
        // When the name is unchanged, this returns early so the bank fields the user already
        // filled are not cleared and the adapter is not refreshed.
        if (input?.value == transferManName) {
            return
        }
        infoList.forEach {
            when (it.title) {
                PhotoClaimConstant.TRANSFER_MAN_NAME -> {
                    it.value = transferManName
                }
                PhotoClaimConstant.TRANSFER_ACCOUNT_NO -> {
                    // Account number and bank are cleared only when editMode is not 0; sub-bank
                    // and account type are always cleared, because they belong to the previous
                    // account holder.
                    if (it.editMode != 0) {
                        it.value = ""
                    }
                }
                PhotoClaimConstant.TRANSFER_BANK -> {
                    if (it.editMode != 0) {
                        it.value = ""
                    }
                }
                PhotoClaimConstant.TRANSFER_SUB_BANK -> {
                    it.value = ""
                }
                PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE -> {
                    it.value = ""
                }
                else -> {}
            }
        }
        mView.notifyAdapter()
    }

    private fun submitPhotoClaim() {
        // The disposable is added to the composite so the request can be disposed together with
        // the others.
        mCompositeDisposable.add(
            apiService.addPhotoClaim(getMPhotoClaimRequest().requestUrl, getMPhotoClaimRequest().createRequestBody())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mView.showProgress("提交中...")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mView.hideProgress()
                }
                .subscribe({
                    // An invalid token ends handling here, so neither success nor failure is
                    // reported to the view.
                    if (invalidToken(it)) {
                        return@subscribe
                    }
                    if (it.isSuccessful) {
                        it.body?.let {
                            mView.uploadSuccess(it)
                        }
                    } else {
                        // An empty or null server message is replaced with a generic error text.
                        mView.submitFailed(if (it.msg?.isNotEmpty() == true) it.msg ?: "" else "未知错误")
                    }
                }, RxException({
                    // RxException receives the view cast to Activity, so the view implementation
                    // must be an Activity or this cast throws.
                    mView.submitFailed(if (it.message.isNullOrBlank()) "未知错误" else (it.message ?: ""))
                }, mView as Activity))
        )
    }

}
