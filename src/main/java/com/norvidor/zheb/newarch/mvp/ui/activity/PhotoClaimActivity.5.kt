package com.norvidor.zheb.newarch.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.belvodor.lib.ui.dialog.AlertDialog
import com.belvodor.lib.ui.dialog.NormalDialog
import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.widgets.rxview.RxView
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.PhotoClaimCacheEntity
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.entity.BankCardEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.zheb.utils.ActivityUtils
import per.goweii.layer.core.Layer

@SuppressLint("NotifyDataSetChanged")
class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {

    private var gotoWebPage = false
    lateinit var mBasicInfoAdapter: PhotoClaimAdapter
    lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter
    private var resetBankCardPhoto = false

    companion object {

        @JvmStatic
        fun getLaunchIntent(context: Context, card: MCard): Intent {
            val intent = Intent(context, PhotoClaimActivity::class.java)
            intent.putExtra("card", card)
            return intent
        }
    }

    private fun openInputDialog(cardNo: String) {
        var basicInfoData: PhotoClaimItem? =
            mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE)
        // The account type must be chosen before an account number can be typed; an empty type
        // redirects to AccountTypeActivity with request code 6 and skips the dialog.
        if (basicInfoData != null && TextUtils.isEmpty(basicInfoData?.value)) {
            showMessage("请先选择${basicInfoData?.title?.get()}")
            startActForResult(AccountTypeActivity.getLaunchActivity(ModuleZhebAppInit.application), 6)
            return
        }
        mInputDialog.show()
        mInputDialog.setOnInput { value ->
            if (value.isEmpty()) {
                Toaster.show("请输入转账账号")
                return@setOnInput
            }
            getMPresenter().validateBankCardNo(value)
            // A typed number has no bank entity yet, so null is passed and the bank image tip is
            // rebuilt around the new number.
            refreshBankImage(null, value)
            mInputDialog.dismiss()
        }
        mInputDialog.setTitle("转账账号")
        // Prefills the dialog with the current number so it can be edited rather than retyped.
        mInputDialog.value = cardNo
    }

    private fun refreshBankImage(selectedBank: BankCardEntity?, bankCardNo: String?) {
        getMPresenter().setBankEntity(selectedBank)
        // Skipped entirely until the image list has items, so the bank-card tips and photos are
        // never touched on a freshly opened screen with an empty list.
        if (mClaimImageAdapter.itemCount > 0) {
            // 66 selects the bank-card image row; the same number is passed to every
            // updatePhotoUrlByTitle call below.
            var itemData = mClaimImageAdapter.getItemByTitle(66)
            itemData?.let {
                val start = "请上传银行卡影像"
                var end = start
                // An empty card number keeps the generic tip, so "请上传卡号为  的银行卡影像" with a blank
                // number is never shown.
                bankCardNo?.let {
                    if (bankCardNo.isEmpty().not()) {
                        end = "请上传卡号为 $bankCardNo 的银行卡影像"
                    }
                }

                it.setTips("$end, 确保卡片四角拍摄完整")
            }
            // A chosen bank fills the true slot from accountImages[0] and the false slot from
            // accountImages[1]; for example one image fills only the first slot and clears the
            // second.
            if (selectedBank != null) {
                val urls = selectedBank.accountImages
                urls?.let {
                    if (urls.isEmpty().not()) {
                        mClaimImageAdapter.updatePhotoUrlByTitle(
                            66,
                            6,
                            it[0], true
                        )
                    } else {
                        // With no stored images, the first slot is cleared only when
                        // resetBankCardPhoto is set, so a photo the user already took survives
                        // otherwise.
                        if (resetBankCardPhoto) {
                            mClaimImageAdapter.updatePhotoUrlByTitle(
                                66,
                                6,
                                "", true
                            )
                        }
                    }
                    // The second slot, unlike the first, is always overwritten: cleared when fewer
                    // than two images exist.
                    if (urls.size >= 2) {
                        mClaimImageAdapter.updatePhotoUrlByTitle(
                            66,
                            6,
                            it[1], false
                        )
                    } else {
                        mClaimImageAdapter.updatePhotoUrlByTitle(
                            66,
                            6,
                            "", false
                        )
                    }
                }
            } else if (resetBankCardPhoto) {
                mClaimImageAdapter.updatePhotoUrlByTitle(
                    66,
                    6,
                    "", true
                )
                mClaimImageAdapter.updatePhotoUrlByTitle(
                    66,
                    6,
                    "", false
                )
            }
            // One full refresh after all slot and tip changes, instead of one per update.
            mClaimImageAdapter.notifyDataSetChanged()
        }
    }

    private fun showDeleteDialog() {
        val dialog = NormalDialog(this)
        dialog.setTitle("是否放弃修改信息")
        dialog.setCancelTitle("否")
        dialog.setConfirmTitle("是")
        dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
            override fun onClickNo(layer: Layer) {
                layer.dismiss()
            }

            override fun onClickYes(layer: Layer) {
                layer.dismiss()
                finish()
            }
        })
        dialog.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photo_claim
    }

    override fun getTitleString(): String {
        return "拍照理赔"
    }

    override fun gotoWebPage(url: String) {
        ActivityUtils.goToWebpage(this@PhotoClaimActivity, url, "", false)
    }

    override fun hideProgress() {
        // Presenter callbacks may arrive off the main thread, so loading views are changed on the
        // UI thread.
        runOnUiThread {
            mLoading.hideProgress()
            mLoading.hideStatus()
        }
    }

    override fun initData() {
        getMPresenter().getBasicInfoList()
        getMPresenter().findCardExtByCardNo(mMcard.mcNO)
    }

    override fun initViews() {
        initToolbar()
        RxView.setOnClickListeners(
            PhotoClaimOnClickListener(this), 600, mBtnNextStep, mTvAgreement,
            mCbAgreement, mBtnCopy, mBtnCheckRecord, mBtnStash
        )
        initItemInfoRecyclerView()
    }

    override fun notifyAdapter() {
        runOnUiThread { mBasicInfoAdapter.notifyDataSetChanged() }
    }

    override fun obtainBankCardNoByTransferMan() {
        val transferManName = mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)
        val transferCardNo = mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)
        // The history lookup needs both a name and a number; if either is missing, nothing is
        // requested.
        if (transferManName?.value.isNullOrEmpty() ||
            transferCardNo?.value.isNullOrEmpty()
        ) return
        getMPresenter().getHistoryBankCardList(
            transferManName?.value,
            false,
            transferCardNo?.value
        )
    }

    private fun showProgressOnUi(activity: PhotoClaimActivity, loadText: String) {
        activity.mLoading.showMessage(loadText)
    }

    private fun showUploadProgressOnUi(activity: PhotoClaimActivity, loadText: String, progress: Int) {
        activity.mLoading.showProgress(loadText, progress)
    }

    private fun toggleStashBtn(show: Boolean) {
        // When the screen does not offer stashing, the button is never shown or hidden here.
        if (isShowStash().not()) return
        mBtnStash.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun applyStashDataOrNot(cache: PhotoClaimCacheEntity) {
        val dialog = NormalDialog(this)
        dialog.setTitle("您有暂存的理赔资料，是否应用？点击「是」将应用该资料，点击「否」则清除暂存并重新填写理赔资料")
        dialog.setCancelTitle("否")
        dialog.setConfirmTitle("是")
        dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
            // Declining clears the stash key for this card by writing an empty string, so the
            // prompt does not return.
            override fun onClickNo(layer: Layer) {
                // 清除暂存
                PreferenceUtils.putStringSync(
                    this@PhotoClaimActivity,
                    "photo_claim_stash_info" + mMcard.mcNO,
                    ""
                )
                layer.dismiss()
                // With the stash discarded, bank card data is fetched as for a fresh entry;
                // accepting instead loads the cache through the presenter.
                obtainBankCardNoByTransferMan()
            }

            override fun onClickYes(layer: Layer) {
                getMPresenter().updateStashData(cache)
                layer.dismiss()
            }
        })
        dialog.show()
    }

    override fun changeCheckBox(check: Boolean) {
        mCbAgreement.isChecked = check
    }

    override fun checkAccountBankResult(bankName: String, fit: Boolean, message: String, isChooseBank: Boolean) {
        // When a bank was chosen from a list, a mismatch lets the user keep that bank ("正确") or
        // reopen the bank picker ("重选"). A typed card number that mismatches only gets an alert.
        if (isChooseBank) {
            if (fit) {
                mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, bankName)
            } else {
                val dialog = NormalDialog(this)
                dialog.setTitle("温馨提示")
                dialog.showDescription(true)
                dialog.setDescriptionText(message)
                dialog.setConfirmTitle("重选")
                dialog.setCancelTitle("正确")
                dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                    override fun onClickNo(layer: Layer) {
                        layer.dismiss()
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, bankName)
                    }

                    override fun onClickYes(layer: Layer) {
                        layer.dismiss()
                        getMPresenter().onItemClick(
                            PhotoClaimConstant.TRANSFER_BANK,
                            mBasicInfoAdapter.data
                        )
                    }
                })
                dialog.show()
            }
        } else {
            if (fit.not()) {
                val dialog = AlertDialog(this)
                dialog.show()
                dialog.setConfirmTitle("确定")
                dialog.setTitle(message)
            }
        }
    }

    override fun clearBankInfo() {
        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_SUB_BANK, "")
        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE, "")
        val accountNoItemData = mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)
        // A null item or an editable field (editMode other than 0) is cleared; a field with
        // editMode 0 keeps its value.
        if (accountNoItemData == null || accountNoItemData.editMode != 0) {
            mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, "")
        }
        val bankNameItemData = mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_BANK)
        if (bankNameItemData == null || bankNameItemData.editMode != 0) {
            mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, "")
        }
    }


}
