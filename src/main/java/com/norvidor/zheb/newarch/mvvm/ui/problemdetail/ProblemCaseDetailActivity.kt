/*
 * Shows one problem claim case, lets the user replace its image materials and payee details, and
 * submits them. Intent extras supply the case number, card and web-origin flag. Setting the card
 * on the view model in initData fires the card callback from startObserve, which loads the basic
 * info list. The view model's LiveData feeds both adapters and drives dialogs, toasts and
 * finishing. The field mImgStrType is shared: a photo-slot click records the image type, and later
 * picker results, preview deletes and the photo limit all read it back.
 */
package com.norvidor.zheb.newarch.mvvm.ui.problemdetail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.belvodor.lib.ui.dialog.AlertDialog
import com.belvodor.lib.ui.dialog.NormalDialog
import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.arch.mvvm.BaseVMActivity
import com.norvidor.base_ui.ui.dialog.InputDialog
import com.norvidor.base_ui.widgets.colorRes
import com.norvidor.base_utils.customized.CustomerConfig
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.dialog.DeleteCaseDialog
import com.norvidor.zheb.activity.ecard.BankListActivity
import com.norvidor.zheb.activity.ecard.SelectLinkedMemberActivity
import com.norvidor.zheb.databinding.ActivityProblemCaseDetailBinding
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.PhotoMedicalConstant
import com.norvidor.zheb.newarch.data.ProblemMedicalItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse
import com.norvidor.zheb.newarch.mvp.ui.adapter.ProblemMedicalAdapter
import com.norvidor.zheb.newarch.mvvm.adapter.BasicInfoAdapter
import com.norvidor.zheb.newarch.mvvm.adapter.ItemInfo
import com.norvidor.zheb.newarch.mvvm.ui.bordercamera.BorderCameraActivity
import com.norvidor.zheb.newarch.mvvm.ui.searchbank.SearchBankActivity
import com.norvidor.zheb.newarch.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessActivity
import com.norvidor.zheb.newarch.utils.TempDataStore
import com.norvidor.zheb.utils.ActivityUtils
import com.norvidor.zheb.utils.BitmapUtils
import com.norvidor.zheb.utils.LuhnUtil
import com.norvidor.zheb.utils.uploadusecase.Bucket
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import per.goweii.layer.core.Layer
import java.io.File
import java.util.ArrayList

/**
 * 问题件详情页面。
 * 页面分为两部分：第一部分展示基础信息，第二部分是影像材料。
 * 点击保存按钮，提交影像材料等信息。
 */
class ProblemCaseDetailActivity : BaseVMActivity(), View.OnClickListener {
    /**
     * The view model is obtained through Koin and holds the case state, photo source, signature
     * check and submit calls that this activity drives.
     */
    private val problemCaseDetailViewModel by viewModel<ProblemCaseDetailViewModel>()
    /**
     * The first access inflates and sets the content view. The lifecycle owner is set so that
     * LiveData used in the layout's bindings updates automatically.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityProblemCaseDetailBinding>(
            this,
            R.layout.activity_problem_case_detail
        ).apply {
            this.lifecycleOwner = this@ProblemCaseDetailActivity
        }
    }
    /**
     * Null when the extra is missing; deletion and basic-info loading are skipped in that case.
     */
    private val caseNo by lazy { intent.getStringExtra(EXTRA_DIVISIONAL_CASE_NO) }
    /**
     * Null if the extra is absent or is not an MCard.
     */
    private val card by lazy { intent.getSerializableExtra(EXTRA_CARD) as? MCard }
    /**
     * Defaults to false when the extra is absent, which is what the two-argument getLaunch
     * produces.
     */
    private val isFromWeb by lazy { intent.getBooleanExtra(EXTRA_IS_FROM_WEB, false) }

    private val mBasicInfoAdapter by lazy { BasicInfoAdapter(mRequestManager) }
    private val mPhotoAdapter by lazy { ProblemMedicalAdapter(mutableListOf(), mRequestManager) }

    /**
     * One picker instance is reused for every image type, so each slot click reconfigures its
     * limit and sources before showing it. The custom camera option starts BorderCameraActivity
     * with the picker's own request code, so the photo comes back through onActivityResult like an
     * album pick.
     */
    private val mPhotoPickerDialog by lazy {
        PhotoPickerDialog(this).apply {
            this.setCrop(false)
            this.setCompress(true)
            this.setCompressQuality(90)
            this.cameraType = 2
            this.setCompressNamePrefix("zheb_problem_case")
            this.setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                // Deleting in preview removes by the type stored in mImgStrType, so the slot click
                // that opened the preview must already have set it; if the field is still null,
                // the !! throws.
                override fun onPreviewDelete(position: Int) {
                    mPhotoAdapter.removePhotoByTitle(
                        problemCaseDetailViewModel.mImgStrType.get()!!,
                        position
                    )
                }

                // Returning false tells the picker that long press was not handled here.
                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }
            })
            this.setOnOptionClickListener(object : PhotoPickerDialog.OnOptionClick() {
                override fun onCustomCameraClick(requestCode: Int) {
                    startActivityForResult(
                        BorderCameraActivity.getIntent(
                            this@ProblemCaseDetailActivity,
                            1
                        ), requestCode
                    )
                }
            })
        }
    }



    private val mInputDialog by lazy {
        InputDialog(this)
    }
    /**
     * Confirming deletes the case by caseNo. Success then arrives as uiState.showDeleteSuccess,
     * which finishes the page with RESULT_OK.
     */
    private val mDeleteDialog by lazy {
        DeleteCaseDialog(this).apply {
            this.setClickOkListener { caseNo?.let { problemCaseDetailViewModel.deleteProblemCase(it) } }
        }
    }

    /**
     * Wires the photo grid: a three-column layout, the span rule, the item decoration, and all
     * click handling for photos, group buttons and payee rows.
     */
    private fun initPhotoRecyclerView() {
        mPhotoAdapter.setHasStableIds(true)
        val layoutManager = GridLayoutManager(this, 3)
        binding?.rvPhotoError.apply {
            this?.layoutManager = layoutManager
            this?.setHasFixedSize(true)
            this?.isNestedScrollingEnabled = true
            this?.adapter = mPhotoAdapter
        }
        // Group rows (ProblemMedicalItem or PhotoClaimItem) span all 3 columns; every other entry
        // takes one cell, so photos sit three to a row under their group.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val o = mPhotoAdapter.data[position] as MultiItemEntity
                return if (o is ProblemMedicalItem || o is PhotoClaimItem) {
                    3
                } else 1
            }
        }
        binding?.rvPhotoError?.addItemDecoration(
            ProblemMedicalAdapter.CustomerItemDecoration()
        )

        // Child clicks are dispatched by view id. Photo and add clicks only act on PhotoVo
        // entries.
        mPhotoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_photo, R.id.iv_photo_add -> {
                    val item = adapter.getItem(position)
                    if (item !is PhotoVo) {
                        return@setOnItemChildClickListener
                    }
                    // This must happen before the picker or preview opens, because
                    // onActivityResult and onPreviewDelete both read the type back from the view
                    // model.
                    problemCaseDetailViewModel.mImgStrType.set(item.imageClassification) // 记录当前影像类型

                    // An empty or add slot opens the picker with a per-type limit; a filled slot
                    // opens a preview instead.
                    if (item.isEmpty || item.isAdd) {
                        // Bank images allow exactly one. If the group already holds any photo, the
                        // picker is refused with a toast.
                        if (item.imageClassification == PhotoMedicalConstant.BANK_RELATED_IMAGES.get()) {
                            val errorItemByType =
                                mPhotoAdapter.getErrorItemByType(item.imageClassification)
                            if (errorItemByType != null && errorItemByType.size > 0) {
                                Toaster.show("只能添加1张银行卡影像")
                                return@setOnItemChildClickListener
                            }
                            mPhotoPickerDialog.setMaxSelector(1)
                        } else if (item.imageClassification == PhotoMedicalConstant.ID_RELATED_IMAGES.get()) {
                            val errorItemByType =
                                mPhotoAdapter.getErrorItemByType(item.imageClassification)
                            val maxCount = if (errorItemByType != null) {
                                // Space left equals error_count minus the photos already added.
                                // Example: with error_count 4 and 1 photo present, up to 3 more
                                // can be picked. If no space is left, the
                                // picker is refused. When there is no error item for this type,
                                // the limit falls back to 2.
                                val maxCapacity = errorItemByType.error_count - errorItemByType.size
                                if (maxCapacity <= 0) {
                                    Toaster.show("只能添加" + errorItemByType.error_count + "张证件影像")
                                    return@setOnItemChildClickListener
                                }
                                maxCapacity
                            } else {
                                2
                            }
                            mPhotoPickerDialog.setMaxSelector(maxCount)
                        } else {
                            // Any other image type allows up to 9 per pick.
                            mPhotoPickerDialog.setMaxSelector(9)
                        }

                        // The configured photo source decides which picker tabs appear; DEFAULT
                        // and CAMERA_AND_GALLERY both enable both. If the source is null or
                        // matches none of the four, the show flags are not set here, so the dialog
                        // keeps whatever it already had.
                        val photoSource = problemCaseDetailViewModel.photoSource.get()
                        if (photoSource != null) {
                            if (photoSource == CustomerConfig.PhotoSource.DEFAULT.value) {
                                mPhotoPickerDialog.showCamera(true)
                                mPhotoPickerDialog.showAlbum(true)
                            } else if (photoSource == CustomerConfig.PhotoSource.CAMERA_AND_GALLERY.value) {
                                mPhotoPickerDialog.showCamera(true)
                                mPhotoPickerDialog.showAlbum(true)
                            } else if (photoSource == CustomerConfig.PhotoSource.CAMERA.value) {
                                mPhotoPickerDialog.showCamera(true)
                                mPhotoPickerDialog.showAlbum(false)
                            } else if (photoSource == CustomerConfig.PhotoSource.GALLERY.value) {
                                mPhotoPickerDialog.showCamera(false)
                                mPhotoPickerDialog.showAlbum(true)
                            }
                        }
                        mPhotoPickerDialog.show()
                    } else { // 预览图片
                        if (!TextUtils.isEmpty(item.originalPath)) {
                            // Photos that came from the web can only be deleted in preview while
                            // manual remove mode is on; locally added photos can always be
                            // deleted.
                            val allowDelete = item.isManualRemoveMode || !item.isFromWeb
                            // The adapter works out the preview list and start index for this
                            // item; null entries are dropped before they reach the picker's
                            // preview.
                            mPhotoAdapter.previewPhotos(item, allowDelete) { index, list ->
                                mPhotoPickerDialog.previewPhotos(list.filterNotNull(), clickPosition = index, allowDelete = allowDelete)
                            }
                        }
                    }
                }

                // The photo at this position is removed only after the user confirms.
                R.id.iv_photo_delete -> {
                    val dialog = NormalDialog(this@ProblemCaseDetailActivity)
                    dialog.setTitle("确定删除这张图片吗？")
                    dialog.setCancelTitle("取消")
                    dialog.setConfirmTitle("确定")
                    dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                        override fun onClickYes(layer: Layer) {
                            mPhotoAdapter.removePhoto(position)
                            layer.dismiss()
                        }
                    })
                    dialog.show()
                }

                R.id.v_upload_status -> { // 显示错误
                    // The upload status view shows the item's upload error text, if there is one.
                    val item = adapter.getItem(position)
                    if (item is PhotoVo) {
                        item.uploadError?.let {
                            Toaster.show(it)
                        }
                    }
                }

                // Toggles the group's refund type. An empty value offers to give up, which sets
                // "003" on the group named by typeName; any other value offers to continue, which
                // resets it to empty.
                R.id.btn_give_up ->{
                    val item = adapter.getItem(position) as ProblemMedicalItem
                    val dialog = NormalDialog(this@ProblemCaseDetailActivity)
                    dialog.show()
                    if(item.refund_type == ""){
                        dialog.setCancelTitle("取消")
                        dialog.setConfirmTitle("确定")
                        dialog.setTitle("放弃赔付")
                        dialog.setDescriptionText("您确定放弃赔付该影像吗？")
                        dialog.showDescription(true)
                        dialog.setOnLayerClickListener(object :
                            NormalDialog.OnLayerClickListener {
                            override fun onClickYes(layer: Layer) {
                                layer.dismiss()
                                mPhotoAdapter.setRefundTypeByTitle(item.typeName, "003")
                            }

                            override fun onClickNo(layer: Layer) {
                                layer.dismiss()
                            }
                        })
                    }else{
                        dialog.setCancelTitle("取消")
                        dialog.setConfirmTitle("确定")
                        dialog.setTitle("继续赔付")
                        dialog.setDescriptionText("您确定要继续赔付吗？")
                        dialog.showDescription(true)
                        dialog.setOnLayerClickListener(object :
                            NormalDialog.OnLayerClickListener {
                            override fun onClickYes(layer: Layer) {
                                layer.dismiss()
                                mPhotoAdapter.setRefundTypeByTitle(item.typeName, "")
                            }

                            override fun onClickNo(layer: Layer) {
                                layer.dismiss()
                            }
                        })
                    }
                }

                // The action button delegates to the callback carried by the item; a null callback
                // does nothing.
                R.id.btn_action ->{
                    val item = adapter.getItem(position) as ProblemMedicalItem
                    item.onActionClickCallBack?.onClick(this@ProblemCaseDetailActivity, item)
                }
            }
        }
        // Row clicks on payee fields (PhotoClaimItem) open the editor for that field, but only
        // when the view model allows editing it.
        mPhotoAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            val item = adapter.getItem(position)
            if (item is PhotoClaimItem) {
                when (item.title) {
                    // The bank can be edited only when ID info did not come from the server and
                    // the view model's bank-type flag is off. A cached bank list opens the list
                    // screen; otherwise the search screen opens.
                    PhotoClaimConstant.TRANSFER_BANK -> {
                        if (!problemCaseDetailViewModel.isIdCardInfoFromServer && !problemCaseDetailViewModel.isHuaxiaBank) {
                            val cacheBankList = problemCaseDetailViewModel.getBankList
                            if (cacheBankList.isNullOrEmpty()) {
                                selectBank()
                            } else {
                                startActivityForResult(
                                    BankListActivity.getLauncherIntent(
                                        ModuleZhebAppInit.application,
                                        cacheBankList
                                    ),
                                    REQUEST_CODE_SELECT_BANK
                                )
                            }
                        }
                    }

                    // The payee can be picked only when isTransformEditable equals 2. The card is
                    // passed so that linked members can be chosen.
                    PhotoClaimConstant.TRANSFER_MAN_NAME -> {
                        if (problemCaseDetailViewModel.isTransformEditable == 2) {
                            startActivityForResult(
                                SelectLinkedMemberActivity.getLauncherIntent(
                                    ModuleZhebAppInit.application, card, false, false
                                ),
                                REQUEST_CODE_SELECT_TRANSFER_MAN
                            )
                        }
                    }

                    // This check differs from the bank row: the account number is editable when
                    // the bank-type flag is on, or when ID info did not come from the server.
                    PhotoClaimConstant.TRANSFER_ACCOUNT_NO -> {
                        if (problemCaseDetailViewModel.isHuaxiaBank || !problemCaseDetailViewModel.isIdCardInfoFromServer) {
                            openInputDialog(item.value ?: "")
                        }
                    }

                    else -> {}
                }
            }
        }

        // Only the row titled 原因 (reason) reacts; its full value is shown in an alert, since the
        // list row may not fit it.
        mBasicInfoAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ItemInfo
            if (item.title.equals("原因")) {
                val dialog = AlertDialog(this@ProblemCaseDetailActivity)
                dialog.setConfirmTitle("确定")
                dialog.setTitle("原因")
                dialog.showDescription(true)
                dialog.setDescription(item.value)
                dialog.show()
            }
        }
    }

    /**
     * Shows the account-number input prefilled with cardNo. Empty input only shows a toast and
     * leaves the dialog open; otherwise the number goes to validation and the dialog closes.
     */
    private fun openInputDialog(cardNo: String) {
        mInputDialog.show()
        mInputDialog.onInput = {
            if (it.isEmpty()) {
                Toaster.show("请输入转账账号")
            } else {
                validateBankCardNo(it)
                mInputDialog.dismiss()
            }
        }
        mInputDialog.setTitle("转账账号")
        mInputDialog.setValue(cardNo)
    }


    /**
     * Opens bank search with the bank name currently shown (null if there is no bank row) and the
     * address-search setting derived from the card. The result returns under
     * REQUEST_CODE_SEARCH_BANK.
     */
    private fun selectBank() {
        val card = card!!
        val bankNameItem =
            mPhotoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_BANK)
        val bankName = if (bankNameItem == null) null else bankNameItem.value
        startActivityForResult(
            SearchBankActivity.getIntent(
                this,
                card,
                bankName,
                CustomerConfig.searchBankByAddress(card)
            ),
            REQUEST_CODE_SEARCH_BANK
        )
    }

    /**
     * A number is written straight into the row unless it is editable, differs from the last
     * confirmed number, and fails the Luhn check. In that case the user must confirm. Example:
     * entering a failing number and pressing 确认正确 caches it in mCacheBankNo, so entering that same
     * number again skips the dialog.
     */
    private fun validateBankCardNo(bankNo: String) {
        if ((problemCaseDetailViewModel.isHuaxiaBank || !problemCaseDetailViewModel.isIdCardInfoFromServer)
            && !TextUtils.equals(bankNo, problemCaseDetailViewModel.mCacheBankNo.get())
            && !LuhnUtil.checkString(bankNo)
        ) {
            val dialog = NormalDialog(this)
            dialog.setCancelTitle("去修改")
            dialog.setConfirmTitle("确认正确")
            dialog.setTitle("为避免影响打款，请确认您输入的银行账号" + bankNo + "是正确的")
            dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                override fun onClickYes(layer: Layer) {
                    layer.dismiss()
                    problemCaseDetailViewModel.mCacheBankNo.set(bankNo)
                    mPhotoAdapter.updateValue(
                        PhotoClaimConstant.TRANSFER_ACCOUNT_NO,
                        bankNo
                    )
                }

                // 去修改 reopens the input with the rejected number so it can be corrected.
                override fun onClickNo(layer: Layer) {
                    layer.dismiss()
                    openInputDialog(bankNo)
                }
            })
            dialog.show()
        } else {
            mPhotoAdapter.updateValue(
                PhotoClaimConstant.TRANSFER_ACCOUNT_NO,
                bankNo
            )
        }
    }

    override fun getTitleString(): String = "待您处理案件"

    /**
     * Clears any signature URL left from an earlier case, so the page starts unsigned. Setting the
     * card triggers the card callback that loads basic info.
     */
    override fun initData() {
        TempDataStore.updatePhotoClaimSignatureUrl("")
        problemCaseDetailViewModel.card.set(card)
    }

    /**
     * Binds the view model and basic-info adapter to the layout, sets up the toolbar, routes the
     * three buttons to onClick and adds a divider to the basic-info list when the drawable exists.
     */
    override fun initView() {
        mPhotoAdapter.setHasStableIds(true)
        initPhotoRecyclerView()
        binding?.let {
            it.detailviewmodel = problemCaseDetailViewModel
            it.infoadapter = mBasicInfoAdapter
            val toolbar = it.tlProblemCaseDetail
            setSupportActionBar(toolbar)
            toolbar.setNavigationIcon(R.drawable.common_back_black)
            // The toolbar back arrow goes through the same discard confirmation as the system back
            // key.
            toolbar.setNavigationOnClickListener { showDeleteDialog() }
            toolbar.setBackgroundColor(tintStatusColor())
            it.layoutSign.setOnClickListener(this)
            it.btnFundsToPay.setOnClickListener(this)
            it.btnNextStep.setOnClickListener(this)
            val drawable =
                ContextCompat.getDrawable(this, R.drawable.shape_divider_white_1dp)
            if (drawable != null) {
                val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
                decoration.setDrawable(drawable)
                it.rvBasicInfo.addItemDecoration(decoration)
            }
        }
    }

    /**
     * Any result other than RESULT_OK is ignored, including a cancelled camera or picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_SEARCH_BANK -> {
                if (data != null) {
                    // A missing bank_name extra leaves the row unchanged.
                    val bankName = data.getStringExtra("bank_name") ?: return
                    mPhotoAdapter.updateValue(
                        PhotoClaimConstant.TRANSFER_BANK,
                        bankName
                    )
                }
            }

            // The chosen member is stored even when null. Without a member, the payee falls back
            // to the card holder's name, and it stays unchanged if the card or name is null.
            REQUEST_CODE_SELECT_TRANSFER_MAN -> {
                val familyMember =
                    (data?.getSerializableExtra("card_hold_family")) as? CardHoldersFamily
                problemCaseDetailViewModel.mCardTransferFamily.set(familyMember)
                if (familyMember != null) {
                    mPhotoAdapter.updateValue(
                        PhotoClaimConstant.TRANSFER_MAN_NAME,
                        familyMember.memberName
                    )
                } else {
                    val card = card ?: return
                    val name = card.name ?: return
                    mPhotoAdapter.updateValue(PhotoClaimConstant.TRANSFER_MAN_NAME, name)
                }
            }

            REQUEST_CODE_SELECT_BANK -> {
                if (data != null) {
                    val bank = data.getStringExtra("bank") ?: return
                    mPhotoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, bank)
                }
            }

            // 相册选择或拍照返回
            188, 909 -> {
                // Converts the picker selection to file paths; an empty selection adds nothing.
                val selectList: List<LocalMedia> = PictureSelector.obtainSelectorList(data)
                val paths = PhotoPickerDialog.getResultList(this, selectList)
                if (paths.isEmpty()) {
                    return
                }
                val customerPhotoItems: MutableList<PhotoVo> = ArrayList()
                for (path in paths) {
                    val item = PhotoVo()
                    item.bucket = Bucket.TPA
                    var originPath: String
                    // Only ID images are watermarked, and only when the view model supplies
                    // non-empty watermark text; the watermarked file's path becomes originalPath.
                    if (problemCaseDetailViewModel.mImgStrType.get() == PhotoMedicalConstant.ID_RELATED_IMAGES.get()) {
                        if (problemCaseDetailViewModel.waterMarkText.isNotEmpty()) {
                            originPath = BitmapUtils.addTextWaterMark(
                                path,
                                problemCaseDetailViewModel.waterMarkText
                            )
                        } else {
                            originPath = path
                        }
                    } else {
                        originPath = path
                    }
                    item.originalPath = originPath
                    item.imageClassification = problemCaseDetailViewModel.mImgStrType.get()!!
                    item.uploadStatus = 0
                    item.fileSize = File(path).length()
                    customerPhotoItems.add(item)
                }
                // All new photos join the group recorded in mImgStrType when the slot was clicked.
                mPhotoAdapter.addPhotoListByType(
                    problemCaseDetailViewModel.mImgStrType.get()!!,
                    customerPhotoItems
                )
            }

            else -> {}
        }
    }


    /**
     * Back never closes the page directly; it asks first, like the toolbar arrow.
     */
    override fun onBackPressed() {
        showDeleteDialog()
    }

    /**
     * Dispatches the sign row, the fund-payment button and the save button by comparing the
     * clicked view with the bound views.
     */
    override fun onClick(v: View?) {
        if (v == binding?.layoutSign) { // 影像签名
            // The result comes back as uiState.showCheckCardResult, which decides between signing
            // and reusing an existing signature.
            problemCaseDetailViewModel.checkCard()
        } else if (v == binding?.btnFundsToPay) { // 同意资金到账
            val dialog = NormalDialog(this)
            dialog.setTitle("因无法提供缺少的医疗资料，同意将对应发票按基金进行赔付。")
            dialog.setCancelTitle("取消")
            dialog.setConfirmTitle("确认")
            dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                override fun onClickYes(layer: Layer) {
                    // When a signature is required and none is stored, a toast is shown and the
                    // dialog stays open. Otherwise the case is submitted with isFund = 1.
                    if (problemCaseDetailViewModel.isNeedSignature.get() == true) {
                        if (TempDataStore.photoClaimSignatureUrl.value.isNullOrBlank()) {
                            Toaster.show("请阅读《委托授权协议》并签名授权！")
                            return
                        }
                    }
                    problemCaseDetailViewModel.submitProblemCase(isFund = 1)
                    layer.dismiss()
                }
            })
            dialog.show()
        } else if (v == binding?.btnNextStep) { // 保存图片
            // The whole adapter list, with groups, photos and payee rows, is handed over. Success
            // comes back through viewModel.response.
            val data = mPhotoAdapter.data
            problemCaseDetailViewModel.submitPhotoClaimProblemCase(data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_delete, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The case number is placed in the dialog's tag, and the button and content text are set after
     * show.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_delete) {
            mDeleteDialog.tag = caseNo
            mDeleteDialog.show()
            mDeleteDialog.updateBtnText("取消", "确认撤销")
            mDeleteDialog.updateContent("确认撤销理赔？")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Confirming only discards the edits: the case is not deleted, and the caller receives
     * RESULT_CANCELED.
     */
    fun showDeleteDialog() {
        val dialog = NormalDialog(this)
        dialog.setTitle("是否放弃修改信息")
        dialog.setConfirmTitle("确定")
        dialog.setCancelTitle("取消")
        dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
            override fun onClickYes(layer: Layer) {
                layer.dismiss()
                setResult(RESULT_CANCELED)
                finish()
            }
        })
        dialog.show()
    }

    /**
     * Registers every observer that turns view-model output into UI: the uiState dispatcher, the
     * signature label, basic-info loading, the photo list, the submit result and the tips text.
     */
    override fun startObserve() {
        val viewModel = problemCaseDetailViewModel
        viewModel.uiState.observe(this, Observer { uiState: ProblemCaseDetailViewModel.ProblemDetailUiState ->
            if (uiState.showListSuccess != null) {
                mBasicInfoAdapter.setList(uiState.showListSuccess)
            }
            if (uiState.showDeleteSuccess != null) {
                Toaster.show("撤销成功！")
                // 通知删除成功
                setResult(RESULT_OK)
                finish()
            }
            if (uiState.showCheckCardResult != null) {
                // With no stored signature, the agreement page opens for signing. Otherwise the
                // user picks between 去提交 and 重签.
                if (uiState.showCheckCardResult?.signatureImg.isNullOrBlank()) {
                    ActivityUtils.goToWebpage(
                        this,
                        (ActivityUtils.CLAIM_AGREEMENT_URL + "?need_sign=1")
                    )
                } else {
                    val dialog = NormalDialog(this@ProblemCaseDetailActivity)
                    dialog.setCancelTitle("去提交")
                    dialog.setConfirmTitle("重签")
                    dialog.setTitle("签名已存在，可直接提交案件")
                    dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                        // Re-signing clears the stored URL first, so the label and the
                        // fund-payment check treat the case as unsigned until the new signature
                        // arrives. The encoded existing URL is passed to the page.
                        override fun onClickYes(layer: Layer) {
                            layer.dismiss()
                            TempDataStore.updatePhotoClaimSignatureUrl("")
                            // 跳转到签名页面重新签名
                            ActivityUtils.goToWebpage(
                                this@ProblemCaseDetailActivity,
                                (ActivityUtils.CLAIM_AGREEMENT_URL
                                        + "?need_sign=11"
                                        + "&sign_url="
                                        + uiState.showCheckCardResult?.signatureImgUrlEncode)
                            )
                        }

                        // 去提交 reuses the existing signature by storing it, which satisfies the
                        // signature check in the fund-payment dialog.
                        override fun onClickNo(layer: Layer) {
                            layer.dismiss()
                            TempDataStore.updatePhotoClaimSignatureUrl(
                                uiState.showCheckCardResult?.signatureImg
                            )
                        }
                    })
                    dialog.show()
                }
            }

            if (uiState.showError != null) {
                if (mLoading.isShowing) {
                    Toaster.show(uiState.showError)
                } else {
                    Toaster.show(uiState.showError)
                }
            }

            if (uiState.showMessage != null) {
                if (mLoading.isShowing) {
                    Toaster.show(uiState.showMessage)
                } else {
                    Toaster.show(uiState.showMessage)
                }
            }
            if (uiState.needLogin != null) {
                // Only a true value logs out; false or null does nothing.
                if (uiState.needLogin == true) {
                    Toaster.show("登录信息过期，请重新登录")
                    ActivityUtils.logout(this)
                }
            }
            // Every emission without showLoading == true cancels the loading dialog, even one that
            // carries only a message.
            if (uiState.showLoading == true) {
                mLoading.showMessage("")
            } else {
                mLoading.cancel()
            }

        })

        // The label follows the shared signature URL; null or blank means unsigned.
        TempDataStore.photoClaimSignatureUrl.observe(this, Observer {
            // 监听签名变化
            if (it.isNullOrBlank()) {
                binding?.tvSigned?.text = "未签名"
            } else {
                binding?.tvSigned?.text = "已签名"
            }
        })

        // 监听卡片信息，绑定了卡片信息后，工单编号不为空，展示基础信息
        viewModel.card.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable?,
                propertyId: Int
            ) {
                // With no case number, nothing is loaded and the basic-info list stays empty.
                if (caseNo != null) {
                    problemCaseDetailViewModel.getBasicInfoList(caseNo!!)
                }
            }
        })

        // Each emitted list replaces the photo adapter's contents.
        viewModel.mediaList.observe(
            this
        ) { list -> mPhotoAdapter.updateList(list) }

        // After a successful save, the success page opens with the response, card and web flag,
        // and this page finishes with RESULT_OK.
        viewModel.response.observe(this) { response: PhotoClaimResponse ->
            Toaster.show("保存成功")
            startActivity(
                ProblemCaseUploadSuccessActivity.getIntentLaunch(
                    this,
                    response,
                    viewModel.card.get(),
                    isFromWeb
                )
            )
            setResult(RESULT_OK)
            finish()
        }

        val tipsColor = colorRes(
            com.norvidor.base_ui.R.color.text_gray_6,
            this
        )
        // Runs each time the case entity changes. It updates the fund-payment button and rebuilds
        // the reading tips.
        viewModel.problemCaseEntity.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable?,
                propertyId: Int
            ) {
                // 不可按基金赔付时隐藏按钮
                binding?.btnFundsToPay?.visibility =  if (viewModel.problemCaseEntity.get()?.canFund?:true){ View.VISIBLE}else{ View.GONE}

                binding?.tvReadTips?.text =
                    SpannableStringUtils.getBuilder("注：").setForegroundColor(Color.RED).setBold()
                        .append("请您在提交信息前认真阅读本内容：\n\n")
                        .setForegroundColor(Color.BLACK).setBold()
                        .append("1.您此次上传的影像材料将覆盖先前的不清晰、不完整的材料，平台将以此为准用于理赔；\n\n")
                        .setForegroundColor(
                            tipsColor
                        ).setProportion(0.9f)
                        .apply {
                            // With a null entity, only the heading and the first point are shown.
                            // Otherwise the extra notice inserts a point about new invoices,
                            // giving three points instead of two.
                            val entity = viewModel.problemCaseEntity.get()
                            if (entity != null) {
                                if(entity.isAdditionalWarmPromptRequired()){
                                    append("2.本次仅对当前案件问题进行处理，新发票请单独上传，本案件不予赔付；\n\n")
                                        .setForegroundColor(
                                            tipsColor
                                        ).setProportion(0.9f)

                                    append("3.请您在上传材料前仔细核对材料内容，以便理赔流程顺利进行。")
                                        .setForegroundColor(
                                            tipsColor
                                        ).setProportion(0.9f)
                                }else{
                                    append("2.请您在上传材料前仔细核对材料内容，以便理赔流程顺利进行。")
                                        .setForegroundColor(
                                            tipsColor
                                        ).setProportion(0.9f)
                                }
                            }
                        }.create()
            }
        })
    }


    override fun lightSystemUi(): Boolean = true



    override fun tintStatus(): Boolean = true

    /**
     * Opaque white, which also becomes the toolbar background in initView.
     */
    override fun tintStatusColor(): Int = 0xFFFFFFFF.toInt()

    /**
     * Request codes 1 to 3 separate the bank list, payee and bank search results. The picker's own
     * codes are handled separately in onActivityResult.
     */
    companion object {
        const val EXTRA_DIVISIONAL_CASE_NO: String = "divisionalCaseNo"
        const val EXTRA_CARD: String = "card"
        const val EXTRA_IS_FROM_WEB: String = "is_from_web"
        const val REQUEST_CODE_SELECT_BANK = 1
        const val REQUEST_CODE_SELECT_TRANSFER_MAN = 2
        const val REQUEST_CODE_SEARCH_BANK = 3

        @JvmStatic
        fun getLaunch(context: Context, divisionalCaseNo: String, card: MCard): Intent {
            val intent = Intent(context, ProblemCaseDetailActivity::class.java)
            intent.putExtra(EXTRA_DIVISIONAL_CASE_NO, divisionalCaseNo)
            intent.putExtra(EXTRA_CARD, card)
            return intent
        }

        @JvmStatic
        fun getLaunch(
            context: Context,
            divisionalCaseNo: String,
            card: MCard,
            isFromWebPage: Boolean
        ): Intent {
            val intent = Intent(context, ProblemCaseDetailActivity::class.java)
            intent.putExtra(EXTRA_DIVISIONAL_CASE_NO, divisionalCaseNo)
            intent.putExtra(EXTRA_CARD, card)
            intent.putExtra(EXTRA_IS_FROM_WEB, isFromWebPage)
            return intent
        }
    }
}
