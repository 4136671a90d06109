package com.norvidor.zheb.newarch.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Menu
import com.belvodor.lib.ui.dialog.AlertDialog
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_utils.utils.FamilyListHelper
import com.norvidor.base_utils.utils.SpannableStringUtils
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.Customer
import com.norvidor.zheb.R
import com.norvidor.zheb.data.entity.AccountTypeEntity
import com.norvidor.zheb.data.entity.CaseType
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.entity.BankCardEntity
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.zheb.newarch.mvp.ui.adapter.PhotoClaimMedicalAdapter

@SuppressLint("NotifyDataSetChanged")
class PhotoClaimActivity :
    BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {

    lateinit var mBasicInfoAdapter: PhotoClaimAdapter
    lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter
    lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter

    private var mCurrentStep: STEP = STEP.STEP_FIRST

    enum class STEP {
        STEP_FIRST,
        STEP_SECOND,
        STEP_THIRD,
        STEP_FORTH
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results are handled; a cancelled picker leaves every field unchanged,
        // but the super call at the end still runs for every result.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // A missing or wrongly typed extra yields null, which means the card holder
                    // themself was chosen, not an error.
                    val family = data?.getSerializableExtra("card_hold_family") as? CardHoldersFamily
                    family?.userChooseAdult = 1
                    // The presenter is told even when family is null, so it can drop a previously
                    // chosen family member.
                    mPresenter.updateAccidentCardHolderFamily(family)
                    if (family != null) {
                        //更新事故人
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.ACCIDENT_MAN, family.memberName
                        )
                        //更新事故人证件号
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.ACCIDENT_MAN_ID, family.identityNo
                        )
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.ACCIDENT_MAN_RELATIONSHIP,
                            FamilyListHelper.getRelationNameByType(family.relationship)
                        )
                    } else {
                        // With no family member, the accident person falls back to the card
                        // holder's own name, ID and the relationship "本人".
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.ACCIDENT_MAN, mMcard.getName()
                        )
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.ACCIDENT_MAN_ID, mMcard.getPIN()
                        )
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.ACCIDENT_MAN_RELATIONSHIP, "本人"
                        )
                    }
                    //刷新图片选择状态
                    if (!mBasicInfoAdapter.data.isEmpty()) {
                        //刷新图片
                        mPresenter.refreshPhotoClaim(
                            mBasicInfoAdapter.data, mPhotoAdapter.data
                        )
                    }
                    // Each refresh is skipped on an empty list, so a step whose list is not built
                    // yet is not touched.
                    if (!mClaimImageAdapter.data.isEmpty()) {
                        //刷新意外受伤图片
                        mPresenter.refreshAccidentPhotoVisibility(
                            mClaimImageAdapter.data, true
                        )
                    }
                    if (!mPhotoAdapter.data.isEmpty()) {
                        //刷新身份关系
                        mPresenter.refreshRelationShip(mPhotoAdapter.data)
                        mPhotoAdapter.notifyDataSetChanged()
                    }
                    //不再记录事故意外信息，打开置灰
                    val itemByTitle =
                        mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.EXTRA_INFO)
                    // The extra-info row is greyed out only when it exists; otherwise nothing is
                    // redrawn here.
                    if (itemByTitle != null) {
                        mPresenter.refreshExtraStatus(itemByTitle, false)
                        mBasicInfoAdapter.notifyDataSetChanged()
                    }
                }

                2 -> {

                    val family = data?.getSerializableExtra("card_hold_family") as? CardHoldersFamily

                    mPresenter.setTransferFamily(family)

                    // The current payee name is read before it is overwritten below, so the
                    // comparison afterwards sees the old value.
                    val itemByTitle =
                        mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)
                    val value = itemByTitle?.value

                    if (family != null) {
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.TRANSFER_MAN_NAME, family.memberName
                        )
                    } else {
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.TRANSFER_MAN_NAME, mMcard.getName()
                        )
                    }

                    if (!TextUtils.equals(
                            value,
                            if (family != null) family.memberName else null
                        )
                    ) {
                        //更换银行卡名字时需要清除之前选择的银行卡
                        clearBankInfo()
                    }
                }

                3 -> {
                    // Request codes 3 and 8 both end in the same bank check but read different
                    // extra keys, "bank" and "bank_name".
                    data?.getStringExtra("bank")?.let {
                        checkAccountBankWhenChooseBankType(it)
                    }
                }
                4 -> {
                    data?.let {
                        val isDialog = it.getBooleanExtra("dialog", false)
                        val type =
                            data.getSerializableExtra("case_type") as? CaseType
                        // A result without a case type changes nothing, not even the presenter's
                        // stored type.
                        if (type != null) {
                            //更新类型
                            mBasicInfoAdapter.updateValue(
                                PhotoClaimConstant.CASE_TYPE, type.caseType
                            )
                            // Only a result flagged "dialog" keeps the type in the presenter;
                            // otherwise the presenter's type is reset to null while the row still
                            // shows the new name.
                            if (isDialog) {
                                mPresenter.setCaseType(type)
                                val dialog = AlertDialog(this)
                                dialog.setConfirmTitle("我知道了")
                                // Flag 1 and flag 2 each get their own notice, both capping one
                                // claim's invoices at 2000; any other flag gives a null title.
                                val spanner: SpannableStringBuilder? = when (type.chronicDiseaseFlag) {
                                    1 -> {
                                        SpannableStringUtils.getBuilder("1.门诊慢性病报销必须先走")
                                            .append("【医保统筹】").setForegroundColor(Color.RED)
                                            .append("后再提申请；\n")
                                            .append("2.一次理赔申请发票总金额合计不得超过")
                                            .append("【2000】").setForegroundColor(Color.RED)
                                            .append("元（超出2000，请走线下理赔）").create()
                                    }

                                    2 -> {
                                        SpannableStringUtils.getBuilder("1.本次理赔申请使用您")
                                            .append("【补充医保个人账户储存额】")
                                            .setForegroundColor(Color.RED)
                                            .append("报销，请勿提交任何门诊慢性病资料；\n")
                                            .append("2.一次理赔申请发票总金额合计不得超过")
                                            .append("【2000】").setForegroundColor(Color.RED)
                                            .append("元（超出2000，请走线下理赔）")
                                            .create()
                                    }

                                    else -> null
                                }

                                // Certification tips depend on the stored case type, so they are
                                // refreshed only after setCaseType above.
                                if (!mPhotoAdapter.data.isEmpty()) {
                                    //刷新状态
                                    mPresenter.refreshCertificationTips(
                                        mPhotoAdapter.data
                                    )
                                }

                                dialog.setTitle(spanner)
                                dialog.show()
                            } else {
                                mPresenter.setCaseType(null)
                            }
                        }
                    }
                }
                //选择公司
                5 -> {
                    val customer = data?.getSerializableExtra("customer") as? Customer
                    // The company row and the presenter change together, and only when a customer
                    // actually came back.
                    if (customer != null) {
                        mBasicInfoAdapter.updateValue(
                            PhotoClaimConstant.INSURED_UNIT,
                            customer.unitName
                        )
                        mPresenter.setCustomer(customer)
                    }
                }
                6 -> {
                    data?.let { intent ->
                        val accountTypeEntity =
                            intent.getParcelableExtra<AccountTypeEntity?>("account_type")
                        // A null account type leaves the previous choice in place.
                        if (accountTypeEntity != null) {
                            mBasicInfoAdapter.updateValue(
                                PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE,
                                accountTypeEntity.name
                            )
                            mPresenter.setAccountType(accountTypeEntity)
                        }
                    }
                }
                8 -> {
                    data?.let { intent ->
                        intent.getStringExtra("bank_name")?.let {
                            checkAccountBankWhenChooseBankType(it)
                        }
                    }
                }
                7 -> {
                    data?.let { intent ->
                        val isManual = intent.getBooleanExtra("is_manual", false)

                        // The manual path reopens the input dialog prefilled with the current
                        // account number, or empty when there is none.
                        if (isManual) {
                            mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)
                                ?.let {
                                    openInputDialog(it.value ?: "")
                                }
                        } else {
                            val bankNo =
                                intent.getStringExtra("bank_card_no")
                            // A missing card number is passed on as an empty string, not null.
                            checkAccountBankWhenEditAccountNo(bankNo ?: "")

                            val bankCard = BankCardEntity()
                            // The image list always holds one entry, an empty path when
                            // "bank_path" was absent.
                            bankCard.accountImages =
                                listOf(intent.getStringExtra("bank_path") ?: "")
                            bankCard.accountNo = bankNo
                            refreshBankImage(
                                bankCard,
                                bankNo
                            )
                        }
                    }
                }
                in 17..24 -> {
                    // Request codes 17 to 24 all go to the photo handler, which receives the code
                    // itself.
                    handlePhotoResult(data, requestCode)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back moves one step backward on the second and third steps, asks before leaving from the
        // first, and closes directly from the fourth.
        when (mCurrentStep) {
            STEP.STEP_FIRST -> {
                showDeleteDialog()
            }
            STEP.STEP_SECOND -> {
                switchStep(STEP.STEP_FIRST)
            }
            STEP.STEP_THIRD -> {
                switchStep(STEP.STEP_SECOND)
            }
            STEP.STEP_FORTH -> {
                finish()
            }
            else -> {

            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The help menu is added before the base class handles the menu.
        menuInflater.inflate(R.menu.photo_claim_help, menu)
        return super.onCreateOptionsMenu(menu)
    }
}
