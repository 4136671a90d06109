package com.norvidor.zheb.newarch.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.Button
import androidx.annotation.StringRes
import com.belvodor.lib.ui.dialog.NormalDialog
import com.google.android.material.button.MaterialButton
import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.zheb.activity.dialog.TurntableDialog
import com.norvidor.zheb.activity.home.logic.AdHandler
import com.norvidor.zheb.newarch.data.PhotoClaimCacheEntity
import com.norvidor.zheb.newarch.data.PhotoClaimImageHelper
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.mvp.dialog.SelectTransferManDialog
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import per.goweii.layer.core.Layer

/**
 * 拍照报案基本资料信息
 */
@SuppressLint("NotifyDataSetChanged")
class PhotoClaimActivity: BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {
    private val mPhotoPickerDialog: PhotoPickerDialog by lazy {
        PhotoPickerDialog(this, mPhotoPickerDialogCallback)
    }
    val mActionBar: SimpleActionBar by lazy {
        findViewById(R.id.photo_claim_title)
    }
    private val isShowStash: Boolean by lazy {
        intent?.extras?.getBoolean("show_stash") ?: false
    }
    val mRecyclerView1: XRecyclerView by lazy {
        findViewById(R.id.photo_claim_rv)
    }
    val mTvLookHistory: Button by lazy {
        findViewById(R.id.tv_is_not_hidden)
    }

    val mRecyclerView2: XRecyclerView by lazy {
        findViewById(R.id.photo_claim_new_rv)
    }
    private val mBtnTakenPhoto by lazy {
        findViewById<MaterialButton>(R.id.btnPhotoClaimTakePhoto)
    }
    private val mBtnSubmit by lazy {
        findViewById<MaterialButton>(R.id.btnPhotoClaimSubmit)
    }

    private val mMcard: MCard by lazy {
        // Non-null assertion: this activity must be started with a parcelable "m_card" extra,
        // otherwise the first access (a photo request code 19/20, the transfer-man dialog, or a
        // bank card lookup) throws.
        intent?.extras?.getParcelable("m_card")!!
    }

    lateinit var mBasicInfoAdapter: PhotoClaimAdapter
    lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter
    lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter

    private val mPhotoPickerDialogCallback = object : PhotoPickerDialog.Callback {
        override fun onDialogResponse(isOk: Boolean, requestCode: Int, models: ArrayList<LocalMedia>?) {
            if (isOk) {
                // A result goes to the ID image adapter first; the medical adapter only sees it
                // when the ID adapter did not accept the request code, so each pick lands in
                // exactly one list.
                if (mClaimImageAdapter.addImageModel(requestCode, models)) {
                    mClaimImageAdapter.notifyDataSetChanged()
                } else if (mPhotoAdapter.addImageModel(requestCode, models)) {
                    mPhotoAdapter.notifyDataSetChanged()
                }
                // 删除福利项目
                mPhotoAdapter.removeWelfareList()?.let {
                    mPhotoAdapter.updateAll(it)
                    mPhotoAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private val mOnDisabledEnableListener by lazy {
        PhotosDetailRecyclerView.OnDisabledEnableListener {
        }
    }

    override fun showPhotoSelectDialog(requestCode: Int,  photoSource: Int, count: Int) {
        when (requestCode) {
            // Request code picks the camera mode and photo type for the picker; codes with no
            // branch fall back to camera type 2 and photo type 1.
            17 -> {
                mPhotoPickerDialog.setCameraType(2)
                mPhotoPickerDialog.setPhotoType(5)
            }
            19,
            20 -> {
                // For 19 and 20 the camera mode depends on the card: an identity card uses type 4,
                // anything else type 2. The photo type still follows the code (19 gives 2, 20
                // gives 3).
                if (mMcard.isIdentityCard) {
                    mPhotoPickerDialog.setCameraType(4)
                } else {
                    mPhotoPickerDialog.setCameraType(2)
                }
                if (requestCode == 19) {
                    mPhotoPickerDialog.setPhotoType(2)
                } else {
                    mPhotoPickerDialog.setPhotoType(3)
                }
            }
            21 -> {
                mPhotoPickerDialog.setCameraType(4)
                mPhotoPickerDialog.setPhotoType(2)
            }
            22 -> {
                mPhotoPickerDialog.setCameraType(4)
                mPhotoPickerDialog.setPhotoType(3)
            }
            23,
            24 -> {
                mPhotoPickerDialog.setCameraType(2)
                mPhotoPickerDialog.setPhotoType(4)
            }
            else -> {
                mPhotoPickerDialog.setCameraType(2)
                mPhotoPickerDialog.setPhotoType(1)
            }
        }

        // 该类型的拍照来源由配置决定
        if (requestCode == 18) {
            if (photoSource == CustomerConfig.PhotoSource.DEFAULT.value || photoSource == CustomerConfig.PhotoSource.CAMERA_AND_GALLERY.value) {
                mPhotoPickerDialog.showCamera(true)
                mPhotoPickerDialog.showAlbum(true)
            } else if (photoSource == CustomerConfig.PhotoSource.CAMERA.value) {
                mPhotoPickerDialog.showCamera(true)
                mPhotoPickerDialog.showAlbum(false)
            } else if (photoSource == CustomerConfig.PhotoSource.GALLERY.value) {
                mPhotoPickerDialog.showCamera(false)
                mPhotoPickerDialog.showAlbum(true)
            }
        } else {
            mPhotoPickerDialog.showCamera(true)
            mPhotoPickerDialog.showAlbum(true)
        }

        // Max selection and request code are set on every call, since the shared dialog keeps
        // values from the previous request.
        mPhotoPickerDialog.setMaxSelector(count)
        mPhotoPickerDialog.setRequestCode(requestCode)
        mPhotoPickerDialog.show()
    }

    override fun showProgress(loadText: String) {
        runOnUiThread { showProgressOnUiThread(loadText) }
    }

    override fun showPromiseDialog(@StringRes id: Int) {
        NormalDialog(this).let {
            it.setTitle(id)
            it.setCancelTitle("取消")
            it.setConfirmTitle("确认")
            it.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                override fun onClickNo(layer: Layer) {
                    layer.dismiss()
                }

                override fun onClickYes(layer: Layer) {
                    layer.dismiss()
                    // Passing false here marks the normal submit; the retry in submitFailed passes
                    // true.
                    mPresenter.submit(
                        mBasicInfoAdapter.data,
                        mClaimImageAdapter.data,
                        mPhotoAdapter.data,
                        false)
                }
            })
            it.show()
        }
    }

    /**
     * 出险人变更了
     */
    override fun showSelectAccidentMan() {
        // Visibility is only recomputed when ID images exist; an empty list skips the presenter
        // call.
        if (mClaimImageAdapter.data.isNotEmpty()) {
            mPresenter.refreshAccidentPhotoVisibility(mClaimImageAdapter.data, true)
        }
    }

    override fun showSelectTransferMan(
        family: CardHoldersFamily,
        showTitle: Boolean,
        subTitle: CharSequence
    ) {
        SelectTransferManDialog(this).run {
            // 接款人
            show()
            // The card owner built from mMcard is offered alongside the given family as possible
            // payees.
            setData(
                CardHoldersFamily.createCardOwnerToFamily(mMcard),
                family
            )
            showContent(showTitle)
            setMessageContent(subTitle)
            setOnSelectItem { itemModel ->
                mPresenter.selectTransferManResult(
                    itemModel,
                    mBasicInfoAdapter.data,
                    mPhotoAdapter.data,
                    mClaimImageAdapter.data,
                )
            }
        }
    }

    /**
     * Restores a stashed claim: the three lists are put back first, then the presenter state, then
     * image lookups and checks that read that state.
     */
    override fun showStashPhotoClaimInfo(
        basicList: List<PhotoClaimItem>,
        idList: List<PhotoClaimImageItem>,
        medicalList: List<MultiItemEntity>,
        entity: PhotoClaimCacheEntity,
    ) {
        mBasicInfoAdapter.updateAll(basicList)
        mClaimImageAdapter.updateList(idList)
        mPhotoAdapter.updateList(medicalList)

        mPresenter.updateAccidentCardHolderFamily(entity.accidentFamily)
        mPresenter.setTransferFamily(entity.transferFamily)
        mPresenter.setCaseType(entity.caseType)

        entity.cacheBankNo?.let {
            mPresenter.setCacheBankNo(it)
        }

        entity.organization?.let {
            // An organization is restored only when both id and name are present; a partial one is
            // dropped.
            if (it.id != null && it.orgName != null) {
                mPresenter.setOrganization(it.id, it.orgName)
            }
        }

        mPresenter.setCustomer(entity.customer)
        mPresenter.setAccountType(entity.accountType)
        mPresenter.setBankEntity(entity.bankCard)

        entity.limitedBankName?.let {
            mPresenter.setLimitedBankName(it)
        }

        mPresenter.updateArea(
            entity.province,
            entity.city,
            entity.district,
            entity.detailAddress
        )
        // Stashed ID items of type 65 request claim user image 5 and type 67 request image 8;
        // other types request nothing.
        idList.forEach {
            when (it.mainTitle?.type) {
                65 -> {
                    mPresenter.getClaimUserImage(5)
                }
                67 -> {
                    mPresenter.getClaimUserImage(8)
                }

            }
        }

        // Called after transfer family, account type and bank card have been restored, since it
        // reads the payee.
        obtainBankCardNoByTransferMan()
        // 检验事故确认的情况
        idList.find {
            // Matched by equality with the title for type 68; when no item matches, the signature
            // check is skipped.
            it.mainTitle ==  PhotoClaimImageHelper.getTitleByType(68)
        }?.let {
            mPresenter.checkAccidentSignature()
        }

    }



    /**
     * 显示转盘
     */
    override fun showTurnTable(recommendItemExt: JsRecommendItemExt?) {
        TurntableDialog(this).run {
            setOnClickOkListener(object : TurntableDialog.OnClickOkListener{
                override fun onClickPic() {
                    AdHandler.showRecommendDetail(this@PhotoClaimActivity, recommendItemExt)
                }
            })
            // Shown before setRecommendItemExt, so the item is applied to a visible dialog; a null
            // item is passed through as is.
            show()
            setRecommendItemExt(recommendItemExt)
        }
    }

    override fun showUploadProgress(message: String, progress: Int) {
        runOnUiThread { showUploadProgressOnUiThread(message, progress) }
    }

    override fun startActForResult(intent: Intent, requestCode: Int) {
        // A request code of -1 means no result is expected: the target is started normally and
        // this screen closes.
        if (requestCode != -1) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
            finish()
        }
    }

    override fun stashPhotoClaimIntoSuccess() {
        Toaster.show("暂存成功")
    }

    override fun submitFailed(message: String) {
        // With "show_stash" set (missing extra counts as false), a failure offers to stash or
        // retry; otherwise only a message is shown.
        if (isShowStash) {
            NormalDialog(this).let {
                it.setTitle("当前提交案件的人过多，建议您暂存案件，稍后重试。\n错误原因: $message")
                it.setCancelTitle("暂存案件")
                it.setConfirmTitle("立即重试")
                it.setOnLayerClickListener(object: NormalDialog.OnLayerClickListener {
                    // The cancel button stashes the current three lists instead of discarding
                    // them.
                    override fun onClickNo(layer: Layer) {
                        // 点暂存
                        mPresenter.stashPhotoClaimInfo(
                            mBasicInfoAdapter.data,
                            mClaimImageAdapter.data,
                            mPhotoAdapter.data,
                        )
                        layer.dismiss()
                    }

                    override fun onClickYes(layer: Layer) {
                        // 点重试
                        mPresenter.submit(
                            mBasicInfoAdapter.data,
                            mClaimImageAdapter.data,
                            mPhotoAdapter.data,
                            true
                        )
                        layer.dismiss()
                    }
                })
                it.show()
            }

        } else {
            showMessage("提交错误:$message")
        }
    }

}
