package com.norvidor.zheb.newarch.mvp.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.widgets.isUrl
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.data.entity.AccountTypeEntity
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.entity.BankCardEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimUserImage
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.norvidor.zheb.utils.uploadusecase.Bucket
import per.goweii.layer.core.Layer
import java.io.File

@SuppressLint("NotifyDataSetChanged")
class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {

    private lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter
    private lateinit var mBasicInfoAdapter: PhotoClaimAdapter
    private lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter

    private var mImgStrType: String = ""

    private val mBankList = mutableListOf<BankCardEntity>()

    /**
     * Only photoList[0] is read outside code 18, so an empty list throws there. Each code picks a
     * title/type pair, and the boolean tells the paired codes apart (19/20, 21/22, 23/24).
     */
    override fun showPhotoByAdd(photoList: MutableList<String>, requestCode: Int) {
        when (requestCode) {
            17 -> {
                mClaimImageAdapter.updatePhotoPathByTitle(
                    66,
                    6,
                    photoList[0],
                    true
                )
            }

            // Code 18 can add several photos at once. It goes to the medical adapter rather than
            // the claim image adapter.
            18 -> {
                val photoVoList = mutableListOf<PhotoVo>()
                photoList.forEach {
                    photoVoList.add(
                        PhotoVo().apply {
                            bucket = Bucket.TPA
                            originalPath = it
                            // Every added photo gets image type 7 and the current mImgStrType as
                            // its classification. An empty mImgStrType is passed through as is.
                            imageType = 7
                            imageClassification = mImgStrType
                            // New photos start at status 0. Status 1 is set only when a URL comes
                            // back in showClaimUserImage.
                            uploadStatus = 0
                            // File.length() returns 0 for a path that does not exist, so a missing
                            // file records size 0 rather than failing.
                            fileSize = File(it).length()
                        }
                    )
                }
                // The early return skips the notifyDataSetChanged below. That refresh only
                // concerns mClaimImageAdapter, which this branch never touches.
                mPhotoAdapter.addPhotoList(mImgStrType, photoVoList)
                return
            }

            19 -> {
                mClaimImageAdapter.updatePhotoPathByTitle(
                    65,
                    5,
                    photoList[0],
                    true
                )
            }

            20 -> {
                mClaimImageAdapter.updatePhotoPathByTitle(
                    65,
                    5,
                    photoList[0],
                    false
                )
            }

            21 -> {
                mClaimImageAdapter.updatePhotoPathByTitle(
                    67,
                    8,
                    photoList[0],
                    true
                )
            }

            22 -> {
                mClaimImageAdapter.updatePhotoPathByTitle(
                    67,
                    8,
                    photoList[0],
                    false
                )
            }

            23 -> {
                mClaimImageAdapter.updatePhotoPathByTitle(
                    69,
                    8,
                    photoList[0],
                    true
                )
            }

            24 -> {
                mClaimImageAdapter.updatePhotoPathByTitle(
                    69,
                    8,
                    photoList[0],
                    false
                )
            }
        }
        // One refresh covers every branch that edited mClaimImageAdapter in place.
        mClaimImageAdapter.notifyDataSetChanged()
    }

    override fun showCriticalIllnessDialog() {
        NormalDialog(this).run {
            setTitle("是否是重大疾病")
            setCancelTitle("否")
            setConfirmTitle("是")
            setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                override fun onClickNo(layer: Layer) {
                    layer.dismiss()
                    // The presenter gets the current medical list, so it can rebuild the list for
                    // the chosen answer. The basic info row then shows the same answer.
                    getMPresenter().chooseCriticalIllnessResult(false, mPhotoAdapter.data)
                    mBasicInfoAdapter.updateValue(PhotoClaimConstant.CRITICAL_ILLNESS, "否")
                }

                override fun onClickYes(layer: Layer) {
                    layer.dismiss()
                    getMPresenter().chooseCriticalIllnessResult(true, mPhotoAdapter.data)
                    mBasicInfoAdapter.updateValue(PhotoClaimConstant.CRITICAL_ILLNESS, "是")
                }
            })

            show()
        }
    }

    override fun showHistoryCardDialog() {
        // The lookup uses the transfer name currently entered. A null value is passed on when that
        // row is missing.
        getMPresenter().getHistoryBankCardList(mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)?.value)
    }

    override fun showHistoryCards(list: List<BankCardEntity>, isBankCard: Boolean) {
        // With no history cards, the dialog is skipped and OCR opens directly.
        if (list.isEmpty()) {
            openBankOcr(isBankCard)
        } else {
            // The cards are copied into mBankList so the index returned by the dialog selection
            // points at the same entity shown. A null accountNo appears as "null" in the list.
            mBankList.clear()
            mBankList.addAll(list)
            mBankDialog.show()
            mBankDialog.setDataList(mBankList.map { it.accountNo.toString() })
            // 选中历史银行卡后回填转账信息
            mBankDialog.setOnSelectItem { index ->
                mBankList[index].let { entity ->
                    refreshBankImage(entity, entity.accountNo)
                    // Each field is written back only when present, so a null field keeps the
                    // value already in the form.
                    entity.accountBank?.let {
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, it)
                    }
                    entity.accountNo?.let {
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, it)
                    }
                    // The presenter's account type is set only when accountType exists. toInt()
                    // throws if it is not numeric.
                    entity.accountType?.let { type ->
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE, entity.accountTypeString)
                        getMPresenter().setAccountType(AccountTypeEntity(entity.accountTypeString, type.toInt()))
                    }
                    entity.accountSubBank?.let {
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_SUB_BANK, it)
                    }
                }
            }
            mBankDialog.setOnUseOtherBankCard {
                openBankOcr(isBankCard)
            }
        }
    }

    override fun showCreditImageList(list: List<MultiItemEntity>) {
        mPhotoAdapter.updateList(list)
    }

    override fun showMedicalFillLocation(position: Int) {
        // Setting focus and autoScroll before the refresh lets the rebind scroll to this position.
        mPhotoAdapter.focusPosition = position
        mPhotoAdapter.autoScroll = true
        mPhotoAdapter.notifyDataSetChanged()
    }

    override fun showMessage(message: String) {
        ModuleZhebAppInit.showToastCenter(message)
    }

    override fun showClaimUserImage(image: PhotoClaimUserImage) {
        // 按影像类型回显用户已上传的影像
        image.let { param ->
            param.image_type?.let {
                // Types 5 and 8 keep a locally picked photo by leaving originalPath alone when
                // isLocalPhoto is true. Type 6 and title 69 always overwrite it, even with null.
                when (it) {
                    5 -> {
                        mClaimImageAdapter.getItemByTitle(65)?.let {
                            it.firstImage?.apply {
                                if (!isLocalPhoto) {
                                    originalPath = param.img_front
                                }
                                param.img_front?.let {
                                    // Status becomes 1 only for URL values. Local paths and null
                                    // keep their current status.
                                    if (it.isUrl()) {
                                        uploadStatus = 1
                                    }
                                }
                            }
                            it.secondImage?.apply {
                                if (!isLocalPhoto) {
                                    originalPath = param.img_back
                                }
                                param.img_back?.let {
                                    if (it.isUrl()) {
                                        uploadStatus = 1
                                    }
                                }
                            }
                        }
                    }

                    6 -> {
                        mClaimImageAdapter.getItemByTitle(66)?.let {
                            it.firstImage?.apply {
                                originalPath = param.img_front
                                if (!TextUtils.isEmpty(param.img_front)) {
                                    param.img_front?.let {
                                        if (it.isUrl()) {
                                            uploadStatus = 1
                                        }
                                    }
                                }
                            }
                            it.secondImage?.apply {
                                originalPath = param.img_back
                                if (!TextUtils.isEmpty(param.img_back)) {
                                    // The tip is set only when a second image exists for type 6.
                                    it.tips = "请删除多余银行卡影像，仅保留银行卡卡号面"
                                    param.img_back?.let {
                                        if (it.isUrl()) {
                                            uploadStatus = 1
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Type 8 fills both title 67 and title 69 from the same front and back values.
                    8 -> {
                        mClaimImageAdapter.getItemByTitle(67)?.let {
                            it.firstImage?.apply {
                                if (!isLocalPhoto) {
                                    originalPath = param.img_front
                                }
                                param.img_front?.let {
                                    if (it.isUrl()) {
                                        uploadStatus = 1
                                    }
                                }
                            }
                            it.secondImage?.apply {
                                if (!isLocalPhoto) {
                                    originalPath = param.img_back
                                }
                                param.img_back?.let {
                                    if (it.isUrl()) {
                                        uploadStatus = 1
                                    }
                                }
                            }
                        }
                        mClaimImageAdapter.getItemByTitle(69)?.let {
                            it.firstImage?.apply {
                                originalPath = param.img_front
                                param.img_front?.let {
                                    if (it.isUrl()) {
                                        uploadStatus = 1
                                    }
                                }
                            }
                            it.secondImage?.apply {
                                originalPath = param.img_back
                                param.img_back?.let {
                                    if (it.isUrl()) {
                                        uploadStatus = 1
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The items are changed in place, so the whole list must be rebound to show them.
        mClaimImageAdapter.notifyDataSetChanged()
    }

}
