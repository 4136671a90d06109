package com.norvidor.zheb.newarch.mvp.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.widgets.dsl.setOnClickListeners
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.utils.SpannableStringUtils
import com.norvidor.protocal.model.Area
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.ecard.dialog.OrganizationSearchDialog
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.entity.BankCardEntity
import com.norvidor.zheb.newarch.data.entity.LinkedAreaEntity
import com.norvidor.zheb.newarch.data.entity.OrganizationEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimCheckInfoAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.norvidor.zheb.newarch.mvvm.ui.ocr.OcrActivity
import com.norvidor.zheb.newarch.mvvm.ui.searchbank.SearchBankActivity
import com.norvidor.zheb.utils.ActivityUtils
import per.goweii.layer.core.Layer

@SuppressLint("NotifyDataSetChanged")
class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {

    enum class STEP {
        STEP_FIRST, STEP_SECOND, STEP_THIRD, STEP_FORTH
    }

    lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter
    lateinit var mBasicInfoAdapter: PhotoClaimAdapter

    lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter
    private lateinit var mCheckInfoAdapter: PhotoClaimCheckInfoAdapter

    private var gotoWebPage = false

    private var resetBankCardPhoto = false


    /**
     * Listeners and RecyclerView adapters are removed before super.onDestroy(), so views and
     * adapters no longer hold references to this activity.
     */
    override fun onDestroy() {
        setOnClickListeners(null, mBtnNextStep, mTvAgreement, mCbAgreement)
        mPhotoAdapter.destroy()
        mRvBasicInfo.adapter = null
        mRvClaimImage.adapter = null
        mRvMedicalPhotoClaim.adapter = null
        mRvCheckInfo.adapter = null
        mRvProgress.adapter = null
        super.onDestroy()
    }

    /**
     * The help item opens the claim instructions and still hands the event to super, so the item
     * is not marked as consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_help) {
            ActivityUtils.gotoClaimInstructions(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // gotoWebPage is set by code outside these lines before a web page opens. On the first
        // resume after that, the EXTRA_INFO item's status is refreshed and the flag is cleared, so
        // later resumes don't refresh it again.
        if (gotoWebPage) {
            mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.EXTRA_INFO)?.also {
                mPresenter.refreshExtraStatus(it, true)
                mBasicInfoAdapter.notifyDataSetChanged()
            }
            gotoWebPage = false
        }
    }


    override fun openAreaDialog(
        province: Area?,
        city: Area?,
        district: Area?,
        detailAddress: String?
    ) {
        // The area lists are reloaded from LinkedAreaEntity every time the dialog opens, and the
        // selection is applied last, once the lists are in place.
        mAreaDialog.update(
            LinkedAreaEntity.provinceList,
            LinkedAreaEntity.cityMap,
            LinkedAreaEntity.countyMap
        )
        mAreaDialog.showBottom()
        mAreaDialog.setDetailAddress(detailAddress)
        mAreaDialog.updateSelect(province, city, district)
    }

    override fun openBankOcr(isBankCard: Boolean) {
        if (isBankCard) {
            val entity =
                mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE)
            // A bank card can't be scanned until an account type is chosen. An empty type opens
            // the account-type picker (request 6) in place of the bank OCR screen (request 7).
            if (entity != null && TextUtils.isEmpty(entity.value)) {
                showMessage("请先选择" + entity.title.get())
                startActForResult(
                    AccountTypeActivity.getLaunchActivity(ModuleZhebAppInit.application),
                    6
                )
            } else {
                startActForResult(OcrActivity.getLaunchBankOcrIntent(this), 7)
            }
        } else {

            // When it's not a bank card, the account number is typed by hand. The input dialog
            // starts with the current number, or with an empty string if there is none.
            mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)?.let {
                val cardNo = it.value
                openInputDialog(cardNo ?: "")
            }

        }
    }

    override fun selectBank() {
        val bankName =
            mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_BANK)?.value
        val intent = SearchBankActivity.getIntent(
            this,
            mMcard,
            bankName,
            CustomerConfig.searchBankByAddress(mMcard)
        )
        // Request code 8 is the bank search result. The current bank name is passed so the search
        // can begin from it.
        startActivityForResult(
            intent,
            8
        )
    }

    override fun selectOrganization(organizationEntity: OrganizationEntity) {
        OrganizationSearchDialog(this).also {
            it.show()
            it.setOrganization(organizationEntity)
            // A null selection is ignored and the dialog stays open. It only closes once a
            // non-null organization has been written into the main-benefit-person item.
            it.setOnSelectOrganizationListener { organizationEntity, fromUser ->
                if (organizationEntity != null) {
                    val item =
                        mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.MAIN_BENEFIT_PERSON)
                    if (item != null) {
                        val value = organizationEntity.companyNamePath
                        item.value = value
                        it.dismiss()
                        item.button.set("已提交")
                        mBasicInfoAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Either choice closes the dialog and sends the current basic-info and photo lists to the
     * presenter. Only the adult flag differs between the two buttons.
     */
    override fun showAdultOrNot(cardHoldersFamily: CardHoldersFamily, message: String) {
        val layer = NormalDialog(this).also {
            it.setTitle(message)
            it.setCancelTitle("未成年")
            it.setConfirmTitle("已成年")
            it.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                override fun onClickYes(layer: Layer) {
                    layer.dismiss()
                    mPresenter.chooseAdultOrNotResult(
                        true,
                        mBasicInfoAdapter.data,
                        mPhotoAdapter.data
                    )
                }

                override fun onClickNo(layer: Layer) {
                    layer.dismiss()
                    mPresenter.chooseAdultOrNotResult(
                        false,
                        mBasicInfoAdapter.data,
                        mPhotoAdapter.data
                    )
                }
            })
        }
        layer.show()
    }

    override fun showBankCardEntity(bankCardEntity: BankCardEntity?) {
        // A null entity leaves the account type and sub-bank fields as they are.
        bankCardEntity?.also {
            mBasicInfoAdapter.updateValue(
                PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE,
                it.accountTypeString
            )
            mBasicInfoAdapter.updateValue(
                PhotoClaimConstant.TRANSFER_SUB_BANK,
                it.accountSubBank
            )
        }
    }

    override fun showBankImageAlert() {
        val layer = NormalDialog(this).also {
            it.setTitle("转账信息确认")
            it.showDescription(true)
            // Missing transfer fields show as empty text, so the summary always lists all three
            // labels.
            val msg = SpannableStringUtils.getBuilder("检测到您的银行卡影像有变动，为避免影响打款，请确认转账信息是否正确:\n")
                .append("转账开户人：")
                .append(
                    mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)?.value
                        ?: "",
                )
                .append("\n")
                .append("转账开户行：")
                .append(
                    mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_BANK)?.value ?: "",
                )
                .append("\n")
                .append("转账账号：")
                .append(
                    mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)?.value
                        ?: ""
                )
                .append("\n")
                .create().toString()

            it.setDescriptionText(msg)
            it.setConfirmTitle("确认无误")
            it.setCancelTitle("返回修改")
            it.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                override fun onClickYes(layer: Layer) {
                    layer.dismiss()
                }

                // "返回修改" sends the user back to the first step and clears resetBankCardPhoto.
                // "确认无误" only closes the dialog.
                override fun onClickNo(layer: Layer) {
                    layer.dismiss()
                    resetBankCardPhoto = false
                    switchStep(STEP.STEP_FIRST)
                }
            })
        }
        layer.show()
    }

    override fun showBankValidationResult(accountNo: String, validate: Boolean) {
        // A number that passes validation goes straight on to the bank check. A number that fails
        // asks the user first. Confirming it caches the number and then runs the same bank check.
        // Choosing to edit reopens the input with the rejected number.
        if (validate) {
            checkAccountBankWhenEditAccountNo(accountNo)
        } else {
            val layer = NormalDialog(this).also {
                it.setTitle("为避免影响打款，请确认您输入的银行账号" + accountNo + "是正确的")
                it.setCancelTitle("去修改")
                it.setConfirmTitle("确认正确")
                it.setDescriptionGravity(Gravity.START)
                it.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                    override fun onClickNo(layer: Layer) {
                        layer.dismiss()
                        openInputDialog(accountNo)
                    }

                    override fun onClickYes(layer: Layer) {
                        layer.dismiss()
                        mPresenter.setCacheBankNo(accountNo)
                        checkAccountBankWhenEditAccountNo(accountNo)
                    }
                })
            }
            layer.show()
        }
    }

    /**
     * focusPosition takes effect only when the list redraws, so the whole list is refreshed.
     */
    override fun showBasicFillLocation(position: Int) {
        mBasicInfoAdapter.focusPosition = position
        mBasicInfoAdapter.notifyDataSetChanged()
    }

    override fun showBasicInfoList(list: MutableList<PhotoClaimItem>) {
        mBasicInfoAdapter.updateAll(list)
        // When there is stashed data, the presenter checks it. Otherwise the bank card number is
        // looked up from the transfer person. Only one of the two runs after a list update.
        if (isShowStash) {
            mPresenter.checkStashData()
        } else {
            obtainBankCardNoByTransferMan()
        }
    }

    override fun showCheckInfo(infoList: List<MultiItemEntity>) {
        mCheckInfoAdapter.updateList(infoList)
    }

    override fun showClaimFillLocation(position: Int) {
        mClaimImageAdapter.focusPosition = position
        mClaimImageAdapter.notifyDataSetChanged()
    }

    override fun showClaimImageList(list: MutableList<PhotoClaimImageItem>) {
        mClaimImageAdapter.updateList(list)
    }
}
