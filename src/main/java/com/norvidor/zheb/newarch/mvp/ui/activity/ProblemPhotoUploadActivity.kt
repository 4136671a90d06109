/*
 * Shows one problem claim case with its faulty images, lets the user add photos per image
 * category, and lets them mark single items or the whole case for 退件 or 归档 before submitting or
 * withdrawing the case. initData asks the presenter for the case detail and the return address.
 * getDivisionDetailSuccess stores the detail, fills the header and notes, then asks for the error
 * list, which arrives through showErrorList into mNewAdapter. isSpecialCase, read from the launch
 * intent, picks one of two flows: addPhotoClaim with mAddPhotoClaimRequest, or
 * addImagesAndSubmit/submitCase with the adapter's refund map. When 顺丰到付 is chosen without a
 * complete address, the address editor opens for result and onActivityResult resumes the
 * submission.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belvodor.common.pictureSeletor.engine.GlideEngine
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.belvodor.lib.ui.dialog.AlertDialog
import com.belvodor.lib.ui.dialog.NormalDialog
import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.widgets.colorRes
import com.norvidor.base_ui.widgets.rxview.RxView
import com.norvidor.base_utils.customized.CustomerConfig
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.ProblemMedicalItem
import com.norvidor.zheb.newarch.data.entity.ClaimReturnAddressEntity
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.entity.ProblemClaimDetail
import com.norvidor.zheb.newarch.data.old.request.PhotoClaimRequest
import com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse
import com.norvidor.zheb.newarch.mvp.dialog.CommonTwoOptionsDialog
import com.norvidor.zheb.newarch.mvp.presenter.ProblemPhotoUploadPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.ProblemPhotoUploadContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.ProblemOfflineMedicalAdapter
import com.norvidor.zheb.newarch.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessActivity
import com.norvidor.zheb.utils.ActivityUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import java.io.File
import java.util.ArrayList
import per.goweii.layer.core.Layer

/**
 * 提交补充资料
 *
 */
class ProblemPhotoUploadActivity : BaseActivity<ProblemPhotoUploadContract.Presenter>(),
    ProblemPhotoUploadContract.View,
    View.OnClickListener {
    /**
     * Each view is looked up with findViewById only on first access, so none of these may be read
     * before the activity's layout is in place.
     */
    private val mLayoutBar: View by lazy { findViewById(R.id.layout_xy_bar) }
    private val mIvBackXy: ImageView by lazy { findViewById(R.id.iv_back_xy) }
    private val mRvNew: RecyclerView by lazy { findViewById(R.id.rv_new) }
    private val mBtnUpload: Button by lazy { findViewById(R.id.btn_upload) }
    private val mBtnOriginImages: Button by lazy { findViewById(R.id.btn_origin_images) }
    private val mTvDivisionNo: TextView by lazy { findViewById(R.id.tv_division_no) }
    private val mTvMainInsuranceMan: TextView by lazy { findViewById(R.id.tv_main_insurance_man) }
    private val mTvApplyDate:TextView by lazy { findViewById(R.id.tv_apply_date) }
    private val mTvErrorReason: TextView by lazy { findViewById(R.id.tv_error_reason) }
    private val mBtnDelete: Button by lazy { findViewById(R.id.btn_delete) }
    private val mBtnFundsToPay: AppCompatButton by lazy { findViewById(R.id.btn_funds_to_pay)}
    private val mTvFundTips: AppCompatTextView by lazy { findViewById(R.id.tv_fund_tips)}
    private val mTvReadTips: AppCompatTextView by lazy { findViewById(R.id.tv_read_tips)}
    private val mBtnGiveUpToPay: AppCompatButton by lazy { findViewById(R.id.btn_give_up_to_pay)}
    private val mLlErrorReason: LinearLayout by lazy { findViewById(R.id.ll_error_reason) }

    // 退件方式选择弹窗
    private val mRefundDialog by lazy { CommonTwoOptionsDialog.Builder().create(this) }

    // 删除确认弹窗
    private val mDeleteDialog: NormalDialog by lazy { NormalDialog(this) }


    /**
     * The cast throws if the extra is missing or of another type; getLaunchIntent always puts a
     * card under EXTRA_CARD.
     */
    private val mCard: MCard by lazy {
        intent.getSerializableExtra(EXTRA_CARD) as MCard
    }

    /**
     * One request object for the whole screen: getDivisionDetailSuccess fills caseId, cardId and
     * bucketType in the special flow, and submitCase sets isFund just before each addPhotoClaim
     * call.
     */
    private val mAddPhotoClaimRequest: PhotoClaimRequest by lazy { PhotoClaimRequest() }


    /**
     * Filled by showClaimReturnAddress or by a result from the address editor; null, or
     * hasMissingInfo() true, sends the 顺丰到付 path to the editor instead of submitting.
     */
    internal var mClaimReturnAddressEntity: ClaimReturnAddressEntity? = null

    /**
     * Stays null until getDivisionDetailSuccess runs; the delete button returns early and several
     * other handlers do nothing while it is null.
     */
    internal var mProblemClaimDetail: ProblemClaimDetail? = null

    /**
     * The picker does not crop and compresses picked images at quality 90, naming files with the
     * given prefix. Its external preview listener is also handed to the full-screen preview opened
     * from a photo cell.
     */
    internal val mPhotoPickerDialog: PhotoPickerDialog by lazy {
        PhotoPickerDialog(this).apply {
            setCrop(false)
            setCompress(true)
            setCompressQuality(90)
            setCompressNamePrefix("zheb_offline_problem")
            setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }
            })
        }
    }

    /**
     * Only forwarded to the success screen in addPhotoClaimSuccess.
     */
    private val isFromWeb:Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_FROM_WEB, false) }

    /**
     * Chooses between the two flows everywhere on this screen; a missing extra reads as false,
     * which is the non-special flow.
     */
    private val isSpecialCase: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_PHOTO_CLAIM_REASON, false)
    }

    /**
     * Holds both ProblemMedicalItem header rows and PhotoVo cells; the click handler tells them
     * apart by type.
     */
    internal val mNewAdapter: ProblemOfflineMedicalAdapter by lazy {
        ProblemOfflineMedicalAdapter(
            mRequestManager,
            arrayListOf()
        )
    }

    /**
     * Set to the adapter position of the empty or add cell that opened the picker.
     */
    private var mInsertPosition = 1

    /**
     * Category of the last tapped photo cell; onActivityResult tags and places picked photos under
     * this value, so it has to be set before the picker opens.
     */
    internal var mInsertType = ""

    // 提交时的基金赔付标记：0 正常提交，1 基金赔付
    private var mFundClaimFlag = -1


    /**
     * Intent extra keys written by getLaunchIntent and read through the lazy properties and
     * initData.
     */
    companion object {
        const val EXTRA_CARD = "card"
        const val EXTRA_DIVISION_NO = "division_no"
        const val EXTRA_IS_FROM_WEB = "is_from_web"

        const val EXTRA_PHOTO_CLAIM_REASON = "photo_claim_reason"

        /**
         * Handled in the same when as the picker results 188 and 909, so it must differ from both.
         */
        const val REQUEST_EDIT_CLAIM_RETURN_ADDRESS = 1

        @JvmStatic
        fun getLaunchIntent(
            context: Context, card: MCard, caseNo: String,specialCase:Boolean?=null,b:Boolean?=false
        ): Intent {
            // caseNo goes under EXTRA_DIVISION_NO, which initData uses to fetch the case; b
            // becomes isFromWeb and specialCase becomes isSpecialCase.
            val intent = Intent(context, ProblemPhotoUploadActivity::class.java)
            intent.putExtra(EXTRA_CARD, card)
            intent.putExtra(EXTRA_DIVISION_NO, caseNo)
            intent.putExtra(EXTRA_IS_FROM_WEB, b)

            intent.putExtra(EXTRA_PHOTO_CLAIM_REASON,specialCase)
            return intent
        }


    }






    override fun initPresenter(): ProblemPhotoUploadPresenter {
        return ProblemPhotoUploadPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_problem_upload
    }

    override fun getTitleString(): String {
        return "上传影像"
    }

    override fun tintStatus(): Boolean {
        return true
    }


    /**
     * Starts two presenter requests whose results come back through getDivisionDetailSuccess and
     * showClaimReturnAddress. Without a division number no detail is fetched, so
     * mProblemClaimDetail stays null.
     */
    override fun initData() {
        intent.getStringExtra(EXTRA_DIVISION_NO)?.let { mPresenter.getDivisionDetail(it) }
        mPresenter.getClaimReturnAddress(mcId = mCard.mcId)
    }


    override fun initViews() {
        // Sends clicks on all listed views to onClick below, which compares the view against each
        // field.
        RxView.setOnClickListeners(
            this,
            mIvBackXy,
            mBtnDelete,
            mBtnUpload,
            mBtnFundsToPay,
            mBtnOriginImages,
            mBtnGiveUpToPay,
            mLlErrorReason
        )


        mLayoutBar.setBackgroundColor(tintStatusColor())

        // The same button withdraws the claim in the special flow and gives up payment for the
        // whole case otherwise; onClick branches the same way.
        if (isSpecialCase) {
            mBtnDelete.text = "撤销理赔"
        } else {
            mBtnDelete.text = "放弃赔付"
        }

        // The page-level give-up button exists only in the non-special flow;
        // getDivisionDetailSuccess may also hide it when there are no error images.
        mBtnGiveUpToPay.isVisible = !isSpecialCase

        mNewAdapter.setUpRecyclerView(mRvNew)

        if (!isSpecialCase) {
            // Keeps the button label in step with adapter.allRefundType, for example "001" gives
            // "撤销退件". Only full onChanged notifications update it, and values other than "", "001"
            // and "002" leave the label as it was. The mBtnGiveUpToPay click depends on this
            // label.
            mNewAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    // 放弃理赔按钮的状态
                    when (mNewAdapter.allRefundType) {
                        "" -> {
                            mBtnGiveUpToPay.text = "放弃赔付"
                        }
                        "001" -> {
                            mBtnGiveUpToPay.text = "撤销退件"
                        }
                        "002" -> {
                            mBtnGiveUpToPay.text = "撤销归档"
                        }
                    }
                }
            })
        }


        // One listener handles photo add and preview, photo delete, upload-error toast and
        // per-item give-up, dispatched on the child view id.
        mNewAdapter.setOnItemChildClickListener { adapter, view, position ->
            val id = view.id
            when {
                // 点击加号或空位打开图片选择器，注意insertPosition的赋值；已有图片时预览
                id == R.id.iv_photo || id == R.id.iv_photo_add -> {
                    val item = adapter.getItem(position)
                    if (item is PhotoVo) {
                        // Recorded before either branch, so the picker result is stored under the
                        // category of the tapped cell.
                        mInsertType = item.imageClassification
                        if (item.isEmpty || item.isAdd) {
                            mInsertPosition = position
                            mPhotoPickerDialog.show()
                        } else {
                            val originalPath = item.originalPath
                            if (!TextUtils.isEmpty(originalPath)) {
                                // Deleting from the preview is offered for photos in manual remove
                                // mode or photos not loaded from the web.
                                val showPreviewEvent =
                                    if (item.isManualRemoveMode || !item.isFromWeb) true else false

                                // The adapter supplies the photo list for the cell; the preview
                                // always opens at index 0 of that list.
                                mNewAdapter.previewPhotos(item, showPreviewEvent) { _, photoList ->
                                        PictureSelector.create(this@ProblemPhotoUploadActivity)
                                            .openPreview()
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .setExternalPreviewEventListener(mPhotoPickerDialog.externalPreviewEventListener)
                                            .startActivityPreview(0, showPreviewEvent, ArrayList(photoList))
                                }
                            }
                        }

                    }
                }

                id == R.id.iv_photo_delete -> {
                    // The listener is replaced on every tap, so confirming removes the photo at
                    // the position captured by this click.
                    mDeleteDialog.setTitle("确定删除这张图片吗？")
                    mDeleteDialog.showDescription(false)
                    mDeleteDialog.setCancelTitle("取消")
                    mDeleteDialog.setConfirmTitle("确定")
                    mDeleteDialog.setOnLayerClickListener(object: NormalDialog.OnLayerClickListener {
                        override fun onClickYes(layer: Layer) {
                            layer.dismiss()
                            mNewAdapter.removePhoto(position)
                        }
                            })
                    mDeleteDialog.show()
                }
                // 上传失败时提示错误原因
                id == R.id.v_upload_status -> {
                    val item = adapter.getItem(position)
                    if (item is PhotoVo) {
                        item.uploadError?.let { Toaster.show(it) }
                    }
                }
                // The cast throws for any row type other than ProblemMedicalItem. An empty
                // refund_type means the item is still being paid, so the dialog offers to give it
                // up; any other value offers to undo.
                id == R.id.btn_give_up -> {
                    val item = adapter.getItem(position) as ProblemMedicalItem
                    if (item.refund_type == "") {
                        // In a review-failed case the item is given up with "999" after one
                        // confirmation. Otherwise the user picks 退件 ("001") or 归档 ("002").
                        if (isReviewFailedCase()) {
                            val dialog = NormalDialog(this)
                            dialog.setTitle("放弃赔付")
                            dialog.showDescription(true)
                            dialog.setDescriptionText("您确定放弃赔付该影像吗？")
                            dialog.setCancelTitle("取消")
                            dialog.setConfirmTitle("确定")
                            dialog.setOnLayerClickListener(object: NormalDialog.OnLayerClickListener {
                                override fun onClickYes(layer: Layer) {
                                    layer.dismiss()
                                    mNewAdapter.setRefundTypeByTitle(item.typeName, "999")
                                }
                                    })
                            dialog.show()
                        } else {

                            showRefundDialog(
                                "放弃赔付",  "您确定放弃赔付该影像吗？",  "退件",  "归档"  ) { option, dialog ->
                                dialog.dismiss()
                                if (option == "退件") {
                                    mNewAdapter.setRefundTypeByTitle(item.typeName, "001")
                                } else if (option == "归档") {
                                    mNewAdapter.setRefundTypeByTitle(item.typeName, "002")
                                }
                            }
                        }
                    } else {
                        val dialog = NormalDialog(this)
                        // Every undo path writes "" back, and only the dialog text differs:
                        // review-failed cases say 继续赔付, the others name the method.
                        if (isReviewFailedCase()) {
                            dialog.setTitle("继续赔付")
                            dialog.showDescription(true)
                            dialog.setDescriptionText("您确定要继续赔付吗？")
                            dialog.setCancelTitle("取消")
                            dialog.setConfirmTitle("确定")
                            dialog.setOnLayerClickListener(object: NormalDialog.OnLayerClickListener {
                                override fun onClickYes(layer: Layer) {
                                    layer.dismiss()
                                    mNewAdapter.setRefundTypeByTitle(item.typeName, "")
                                }
                            })

                        } else {
                            // Only "002" is labelled 归档; any other non-empty value is labelled 退件.
                            val method =
                                if (item.refund_type == "002") "归档" else "退件"
                            dialog.setTitle("撤销$method")
                            dialog.showDescription(true)
                            dialog.setDescriptionText("您确定要撤销${method}吗？")
                            dialog.setCancelTitle("取消")
                            dialog.setConfirmTitle("确定")
                            dialog.setOnLayerClickListener(object: NormalDialog.OnLayerClickListener {
                                override fun onClickYes(layer: Layer) {
                                    layer.dismiss()
                                    mNewAdapter.setRefundTypeByTitle(item.typeName, "")
                                }
                            })
                        }
                        dialog.show()
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored, so neither the picker nor the
        // address editor changes anything then.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        data ?: return
        when (requestCode) {
            // 相册选择与拍照的返回
            188,
            909 -> {
                // Each picked path becomes a pending PhotoVo with uploadStatus 0 and the file's
                // byte length, which is 0 if the file is missing. The whole batch is appended
                // under mInsertType, so picking 3 images adds 3 cells to that category.
                val selectList = PictureSelector.obtainSelectorList(data)
                val pathList = PhotoPickerDialog.getResultList(this,selectList)
                if (pathList.isNotEmpty()) {
                    val arrayList = ArrayList<PhotoVo>()
                    for (path in pathList) {
                        arrayList.add(
                            PhotoVo().apply {
                                originalPath = path
                                uploadStatus = 0
                                imageClassification = mInsertType
                                fileSize = File(path).length()
                            }
                        )
                    }
                    mNewAdapter.addPhotoListByType(mInsertType, arrayList)
                }
            }

            // The editor reports the saved address and is_case_return. True resumes the whole-case
            // 顺丰到付 return; false resumes the image submission with the current refund map and the
            // flag stored by submitCase. Nothing resumes while mProblemClaimDetail is null.
            REQUEST_EDIT_CLAIM_RETURN_ADDRESS -> {
                val address: ClaimReturnAddressEntity? =
                    data.getParcelableExtra("claim_return_address")
                if (address != null && !address.isEmpty()) {
                    val claimOfApply = data.getBooleanExtra("is_case_return", false)
                    mClaimReturnAddressEntity = address
                    mProblemClaimDetail?.let { cno ->
                        if (claimOfApply) {
                            checkClaimReturnAddressAndSubmit(cno, isCaseReturn = true)
                        } else {
                            checkClaimReturnAddressAndSubmit(
                                cno = cno,
                                refundMap = mNewAdapter.getRefundNoMap(),
                                isFund = mFundClaimFlag
                            )
                        }
                    }
                } else {
                    Toaster.show("您没有设置退件联系地址")
                }
            }
        }

    }

    /**
     * Back never finishes directly; it asks for confirmation and leaves with RESULT_CANCELED only
     * on confirm.
     */
    override fun onBackPressed() {
        showDeleteDialog()
    }


    override fun getDivisionDetailSuccess(detail: ProblemClaimDetail) {
        // The request needs the case id and card id before addPhotoClaim can send it, so it is
        // filled here from the loaded detail.
        if (isSpecialCase) {
            mAddPhotoClaimRequest.also { request ->
                request.caseId = "${detail.divisionalCaseId}"
                request.cardId = mCard.mcId
                request.bucketType = 1
            }

            // 放弃理赔按钮展示判断
            mNewAdapter.showGiveUp = detail.backPendingImgReason != null && detail.backPendingImgReason == 1
        } else {
            mNewAdapter.showGiveUp = true
        }

        // 没有错误影像时隐藏放弃赔付按钮
        if (mBtnGiveUpToPay.isShown && detail.errorImageList.isNullOrEmpty()) {
            mBtnGiveUpToPay.visibility = View.GONE
        }

        // Stored before generateErrorList so click handlers and isReviewFailedCase can use it once
        // the list appears.
        mProblemClaimDetail = detail

        mTvMainInsuranceMan.text = mCard.name
        mTvDivisionNo.text = detail.divisionalCaseNo.toString()
        mTvApplyDate.text = detail.createTime.toString()
        mTvErrorReason.text =
            if (detail.doubtReason.isNullOrEmpty()) "无" else "${detail.doubtReason}"

        // Both note texts start with the red heading. The numbering differs: the special flow has
        // three items plus an optional fourth, the other has one plus an optional second. When
        // canFund is false, the fund button and its tip are hidden instead of adding the fund
        // item.
        val textGray6 = com.norvidor.base_ui.R.color.text_gray_6.colorRes(this)
        val builder = SpannableStringUtils.getBuilder("注：")
        if (isSpecialCase) {
            builder
                .setForegroundColor(Color.RED).setBold()
                .append("请您在提交信息前认真阅读本内容：\n\n")
                .setForegroundColor(Color.BLACK).setBold()
                .append("1.待您处理案件需14日内补齐资料，逾期处理案件将自动关闭；您可在资料齐全后重新拍照理赔，感谢您的支持与配合，谢谢；\n\n")
                .setForegroundColor(textGray6)
                .append("2.请您先配合处理此案件，可补充完整资料或撤销案件，补充资料提交后案件将恢复处理；若撤销案件，则下一案件启动处理；\n\n")
                .setForegroundColor(textGray6).setProportion(0.9f)
                .append("3.本次仅对当前案件问题进行处理，新发票请单独上传，本案件不予赔付；").setForegroundColor(
                textGray6
            ).setProportion(0.9f)
            if (detail.canFund) {
                builder.append("\n\n4.若您无法提供相关资料，可走基金赔付(使用我的余额赔付)。")
                    .setForegroundColor(textGray6).setProportion(0.9f)
            } else {
                mBtnFundsToPay.visibility = View.GONE
                mTvFundTips.isVisible = false
            }
        } else {
            builder
                .setForegroundColor(Color.RED).setBold()
                .append("请您在提交信息前认真阅读本内容：\n\n")
                .setForegroundColor(Color.BLACK).setBold()
                .append("1.本次仅对当前案件问题进行处理，新发票请单独上传，本案件不予赔付；").setForegroundColor(
                textGray6
            ).setProportion(0.9f)
            if (detail.canFund) {
                builder.append("\n\n2.若您无法提供相关资料，可走基金赔付(使用我的余额赔付)。")
                    .setForegroundColor(textGray6).setProportion(0.9f)
            } else {
                mBtnFundsToPay.visibility = View.GONE
                mTvFundTips.isVisible = false
            }
        }

        mTvReadTips.text = builder.create()

        // The presenter turns the detail into rows and hands them back through showErrorList.
        mPresenter.generateErrorList(detail)
    }

    /**
     * Opens the success screen with the response, card and isFromWeb, then returns RESULT_OK to
     * the caller.
     */
    override fun addPhotoClaimSuccess(photoClaimResponse: PhotoClaimResponse) {
        photoClaimResponse.copy(1)
        showMessage("保存成功")
        startActivity(
            ProblemCaseUploadSuccessActivity.getIntentLaunch(this,photoClaimResponse,mCard,isFromWeb)
        )

        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Reached after deleteCase from the special-flow delete button; the caller gets RESULT_OK.
     */
    override fun deleteSuccess() {
        showMessage("撤销成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun divisionalCaseBackSuccess() {
        showMessage("撤销成功")
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Replaces the adapter contents with the header and photo rows built from the case detail.
     */
    override fun showErrorList(list: List<MultiItemEntity>) {
        mNewAdapter.updateList(list)
    }



    /**
     * Only stores the address; it is read later when 顺丰到付 is chosen.
     */
    override fun showClaimReturnAddress(claimReturnAddressEntity: ClaimReturnAddressEntity) {
        mClaimReturnAddressEntity = claimReturnAddressEntity
    }

    /**
     * The screen closes with RESULT_OK only after the user taps the confirm button of the success
     * dialog.
     */
    override fun addImagesAndSubmitSuccess() {
        val dialog = AlertDialog(this)
        dialog.setTitle("提交成功")
        dialog.setConfirmTitle("我知道了")
        dialog.setOnLayerClickListener(object: AlertDialog.OnLayerClickListener {
            override fun onClickYes(layer: Layer) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        dialog.show()
    }

    /**
     * Wrapped in runOnUiThread so the presenter can call these from any thread.
     */
    override fun showProgress(loadText: String) {
        runOnUiThread {
            mLoading.showMessage(loadText)
        }
    }

    override fun showMessage(message: String) {
        runOnUiThread {
            Toaster.show(message)
        }
    }

    override fun hideProgress() {
        runOnUiThread {
            mLoading.cancel()
        }
    }


    /**
     * Shows the stored address for confirmation before submitting. With isCaseReturn the whole
     * case is submitted with arguments (1, 0); compare (0, 0) for 退分行人事 and (null, 1) for 归档 in
     * onClick. Otherwise images go through addImagesAndSubmit with 1 as the last argument, whereas
     * 退分行人事 passes 0. A null refundMap or isFund falls back to the adapter map and mFundClaimFlag,
     * which the onActivityResult path relies on.
     */
    internal fun checkClaimReturnAddressAndSubmit(
        cno: ProblemClaimDetail,
        refundMap: Map<String, String>? = null,
        isFund: Int? = null,
        isCaseReturn: Boolean = false
    ) {
        val address = mClaimReturnAddressEntity

        // With no stored address the description is null, but the dialog is still shown.
        val message = if (address != null) {
            SpannableStringUtils.getBuilder(address.name ?: "")
                .append("\n")
                .append(address.phone ?: "")
                .append("\n")
                .append(address.address ?: "")
                .append("\n")
                .append("\n")
                .append("*如需修改，请前往“${CustomerConfig.getMyInsurePageTitle(mCard)}”-“${CustomerConfig.getLpfwhszTitle(mCard)}”-“寄件地址”")
                .setForegroundColor(Color.RED).create()
        } else null

        NormalDialog(this).apply {
            setTitle("请确认退件联系地址")
            setDescriptionText(message)
            showDescription(true)
            setCancelTitle("取消")
            setConfirmTitle("确定")
            setOnLayerClickListener(object: NormalDialog.OnLayerClickListener {
                override fun onClickYes(layer: Layer) {
                    layer.dismiss()
                    // 顺丰到付
                    if (isCaseReturn) {
                        mPresenter.submitCase(cno, 1, 0)
                    } else {
                        mPresenter.addImagesAndSubmit(
                            cno,
                            mNewAdapter.getPhotoEntityList(),
                            refundMap ?: mNewAdapter.getRefundNoMap(),
                            isFund ?: mFundClaimFlag,
                            1
                        )
                    }
                }
            })
            show()
        }
    }

    /**
     * Leaves without submitting anything and reports RESULT_CANCELED.
     */
    private fun showDeleteDialog() {
        val dialog = NormalDialog(this)
        dialog.setTitle("是否放弃修改信息")
        dialog.setConfirmTitle("确定")
        dialog.setCancelTitle("取消")
        dialog.setOnLayerClickListener(object: NormalDialog.OnLayerClickListener {
            override fun onClickYes(layer: Layer) {
                layer.dismiss()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        })
        dialog.show()
    }
    

    /**
     * All callers share mRefundDialog. A callback may dismiss it and call this again, as the 退件
     * choice does, to reuse the same dialog for the follow-up question.
     */
    private fun showRefundDialog(
        title: CharSequence,
        descText: CharSequence,
        optionOne: CharSequence,
        optionTwo: CharSequence,
        optionClick: (optionText: String, dialog: Layer) -> Unit
    ) {
        mRefundDialog.setTitleText(title)
        mRefundDialog.setDescText(descText)
        mRefundDialog.setOptionOneText(optionOne)
        mRefundDialog.setOptionTwoText(optionTwo)
        mRefundDialog.setOnClickOption(optionClick)
        mRefundDialog.show()
    }

    /**
     * False while the detail is not loaded or in the non-special flow, so those cases get the
     * 退件/归档 choice instead of the single confirm.
     */
    private fun isReviewFailedCase(): Boolean {
        return isSpecialCase && mProblemClaimDetail?.isSupportGiveUpToPay() == true
    }

    override fun onClick(v: View?) {
        when (v) {
            mIvBackXy -> {
                showDeleteDialog()
            }

            mBtnDelete -> {
                // Both branches need the loaded detail, so taps before getDivisionDetailSuccess
                // are ignored.
                if (mProblemClaimDetail == null) return
                if (isSpecialCase) {
                    mDeleteDialog.setTitle("删除后所有数据无法恢复，确认删除案件？")
                    mDeleteDialog.setOnLayerClickListener(object: NormalDialog.OnLayerClickListener {
                        override fun onClickYes(layer: Layer) {
                            // The presenter reports back through deleteSuccess.
                            mProblemClaimDetail?.divisionalCaseNo?.let { mPresenter.deleteCase(it) }
                            layer.dismiss()
                        }
                    })
                    mDeleteDialog.show()
                } else {
                    // Two-step choice for giving up the whole case. 归档 submits at once; 退件 asks
                    // how the papers are returned. 退分行人事 submits directly, while 顺丰到付 first needs
                    // a complete return address.
                    showRefundDialog(
                        "放弃赔付", "您确定放弃赔付该案件吗？", "退件", "归档"
                    ) { option, dialog ->
                        dialog.dismiss()
                        if (option == "退件") {
                            showRefundDialog(
                                "请选择退件资料的退回方式", "", "退分行人事", "顺丰到付"
                            ) { option, dialog ->
                                dialog.dismiss()
                                mProblemClaimDetail?.let { divisionDetail ->
                                    if (option == "退分行人事") {
                                        mPresenter.submitCase(divisionDetail, 0, 0)
                                    } else if (option == "顺丰到付") {
                                        if (mClaimReturnAddressEntity == null || mClaimReturnAddressEntity?.hasMissingInfo() == true) {
                                            val dialog = NormalDialog(this)
                                            dialog.setTitle("您尚未设置退件联系地址，是否前往设置？")
                                            dialog.setCancelTitle("取消")
                                            dialog.setConfirmTitle("去设置")
                                            dialog.setOnLayerClickListener(object: NormalDialog.OnLayerClickListener {
                                                override fun onClickYes(layer: Layer) {
                                                    layer.dismiss()
                                                    // true marks this as a whole-case return;
                                                    // onActivityResult branches on the is_case_return
                                                    // extra returned by the editor.
                                                    startActivityForResult(
                                                        ClaimReturnAddressActivity.getEditLauncher(
                                                            this@ProblemPhotoUploadActivity,
                                                            true,
                                                            mClaimReturnAddressEntity,
                                                            mCard
                                                        ),
                                                        REQUEST_EDIT_CLAIM_RETURN_ADDRESS
                                                    )
                                                }
                                            } )
                                            dialog.show()
                                        } else {
                                            checkClaimReturnAddressAndSubmit(
                                                cno = divisionDetail, isCaseReturn = true
                                            )
                                        }
                                    }
                                }
                            }
                        } else if (option == "归档") {
                            mPresenter.submitCase(mProblemClaimDetail!!, null, 1)
                        }
                    }

                }
            }

            // A normal submit sets fund flag 0 and requires every category to have its images.
            mBtnUpload -> {
                submitCase(
                    fundClaimFlag = 0,
                    mustAddImage = true
                )
            }

            mBtnFundsToPay -> {
                // Fund payment and giving up items exclude each other, so any given-up item blocks
                // it with a notice.
                if (mNewAdapter.hasGiveUpClaim()) {
                    val alertDialog = AlertDialog(this)
                    alertDialog.setTitle("请确认基金赔付还是放弃赔付，不可双重选择，谢谢！")
                    alertDialog.setConfirmTitle("确定")
                    alertDialog.show()
                } else {
                    val dialog = NormalDialog(this)
                    dialog.setTitle("因无法提供缺少的医疗资料，同意将对应发票按基金进行赔付。")
                    dialog.setCancelTitle("取消")
                    dialog.setConfirmTitle("确认")
                    dialog.setOnLayerClickListener(object: NormalDialog.OnLayerClickListener {
                        override fun onClickYes(layer: Layer) {
                            // Fund payment sets flag 1 and skips the image-count check, since the
                            // missing documents cannot be supplied.
                            submitCase(
                                fundClaimFlag = 1,
                                mustAddImage = false
                            )
                            layer.dismiss()
                        }
                            })
                    dialog.show()
                }
            }

            mBtnGiveUpToPay -> {
                // The label set by the adapter observer decides the action: "放弃赔付" marks all items
                // "001" or "002", any other label resets all items to "".
                if (mBtnGiveUpToPay.text == "放弃赔付") {
                    showRefundDialog(
                        "放弃赔付",
                        "您确定放弃赔付所有问题票据吗？",
                        "退件",
                        "归档"
                    ) { option, dialog ->
                        dialog.dismiss()
                        if (option == "退件") {
                            mNewAdapter.setAllRefundType("001")
                        } else if (option == "归档") {
                            mNewAdapter.setAllRefundType("002")
                        }
                    }
                } else {
                    val method = if (mNewAdapter.allRefundType == "002") "归档" else "退件"
                    val dialog = NormalDialog(this)
                    dialog.setTitle("撤销$method")
                    dialog.showDescription(true)
                    dialog.setDescriptionText("您确定要撤销所有${method}吗？")
                    dialog.setCancelTitle("取消")
                    dialog.setConfirmTitle("确定")
                    dialog.setOnLayerClickListener(object: NormalDialog.OnLayerClickListener {
                        override fun onClickYes(layer: Layer) {
                            mNewAdapter.setAllRefundType("")
                            layer.dismiss()
                        }
                    })
                    dialog.show()
                }
            }

            mBtnOriginImages -> {
                // The special flow opens the origin-photo screen by case id and number; the other
                // flow lets ActivityUtils handle it by case number.
                if (isSpecialCase) {
                    startActivity(
                        ProblemOriginPhotoActivity.getLaunchIntent(
                            this,
                            mProblemClaimDetail?.divisionalCaseId.toString(),
                            mProblemClaimDetail?.divisionalCaseNo
                        )
                    )
                } else {
                    mProblemClaimDetail?.let {
                        ActivityUtils.checkOfflineProblemOriginalImg(this, it.divisionalCaseNo)
                    }
                }
            }

            // Shows the full doubtReason, which the header row may display only in part.
            mLlErrorReason -> {
                val dialog = AlertDialog(this)
                dialog.setTitle("错误原因")
                dialog.showDescription(true)
                dialog.setDescription(mProblemClaimDetail?.doubtReason)
                dialog.setConfirmTitle("确定")
                dialog.show()
            }
        }
    }


    /**
     * The flag is stored first so the address-editor path can reuse it after returning. When
     * mustAddImage is true, the submit is refused until isAllNormalRefundTypeIsAdded holds; fund
     * payment passes false and skips the check. The special flow always ends in addPhotoClaim.
     */
    private fun submitCase(
        fundClaimFlag: Int,
        mustAddImage: Boolean
    ) {
        this.mFundClaimFlag = fundClaimFlag
        if (isSpecialCase) {
            // The request object is shared, so isFund must be set again on every call.
            mAddPhotoClaimRequest.isFund = fundClaimFlag
            if (!mNewAdapter.isAllNormalRefundTypeIsAdded() && mustAddImage) {
                showMessage("请添加正确数量影像")
            } else {
                mPresenter.addPhotoClaim(mAddPhotoClaimRequest, mProblemClaimDetail, mNewAdapter.getPhotoEntityList())

            }
        } else if (!mNewAdapter.isAllNormalRefundTypeIsAdded() && mustAddImage) {
            showMessage("请添加正确数量影像")
        } else {
            // Any "001" value in the refund map forces a choice of return method before
            // submitting. For example, a map whose values are only "002" or "" submits at once,
            // while one containing "001" opens the 退分行人事/顺丰到付 dialog.
            mProblemClaimDetail?.let { cno ->
                val refundMap = mNewAdapter.getRefundNoMap()
                // 如果是退件的图片需要再次显示退件方式
                if (refundMap.containsValue("001")) {
                    showRefundDialog(
                        "请选择退件资料的退回方式", "", "退分行人事", "顺丰到付"
                    ) { option, dialog ->
                        dialog.dismiss()
                        if (option == "退分行人事") {
                            // 退分行人事 passes 0 as the last argument, and the 顺丰到付 path ends with 1
                            // inside checkClaimReturnAddressAndSubmit.
                            mPresenter.addImagesAndSubmit(cno, mNewAdapter.getPhotoEntityList(), refundMap, fundClaimFlag,0,)
                        } else if (option == "顺丰到付") {
                            if (mClaimReturnAddressEntity == null
                                || mClaimReturnAddressEntity?.hasMissingInfo() == true) {
                                val dialog = NormalDialog(this)
                                dialog.setTitle("您尚未设置退件联系地址，是否前往设置？")
                                dialog.setCancelTitle("取消")
                                dialog.setConfirmTitle("去设置")
                                dialog.setOnLayerClickListener(object: NormalDialog.OnLayerClickListener {
                                    override fun onClickYes(layer: Layer) {
                                        layer.dismiss()
                                        // false tells the editor this is not a whole-case return,
                                        // so onActivityResult resumes the image submission.
                                        startActivityForResult(
                                            ClaimReturnAddressActivity.getEditLauncher(
                                                this@ProblemPhotoUploadActivity,
                                                false,
                                                mClaimReturnAddressEntity,
                                                mCard
                                            ),
                                            REQUEST_EDIT_CLAIM_RETURN_ADDRESS
                                        )
                                    }
                                } )
                                dialog.show()
                            } else {
                                checkClaimReturnAddressAndSubmit(cno, refundMap, fundClaimFlag, false)
                            }
                        }
                    }
                } else {
                    // Without "001" values the last argument is left to the presenter's default.
                    mPresenter.addImagesAndSubmit(cno, mNewAdapter.getPhotoEntityList(), refundMap, fundClaimFlag,)
                }
            }
        }
    }
}
