package com.norvidor.zheb.newarch.mvp.presenter

import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.norvidor.base_ui.widgets.stringRes
import com.norvidor.base_utils.utils.GsonHelper
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.Customer
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.PhotoClaimImageHelper
import com.norvidor.zheb.newarch.data.entity.ContractAddressEntity
import com.norvidor.zheb.newarch.data.entity.OrganizationEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimImageItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract
import com.norvidor.zheb.utils.uploadusecase.Bucket
import java.io.File

class PhotoClaimPresenter : PhotoClaimContract.Presenter {

    internal var mAccidentFamily: CardHoldersFamily? = null
    private var mIsBankCard = false
    internal var mOrganizationEntity: OrganizationEntity? = null
    private lateinit var card: MCard
    internal var mCacheBankNo: String? = null
    internal var mLimitedBankName: String? = null

    private fun generateNewBasicInfoList(): MutableList<PhotoClaimItem?> {
        val items: MutableList<PhotoClaimItem?> = ArrayList()
        val applyPerson = PhotoClaimItem(PhotoClaimConstant.MAIN_INSURANCE_MAN, "", 0, true)
        applyPerson.setNewGroup(true)
        items.add(applyPerson)

        val idNumber = PhotoClaimItem(PhotoClaimConstant.MAIN_INSURANCE_MAN_ID, "", 0, true)
        idNumber.setID(!isClearTextShowId)
        items.add(idNumber)
        // For the joint-card case with the main card in use, the applicant is the main card's
        // holder; if no main card is found both rows stay empty.
        if (isLiandaiAndUseMain) {
            val mainCard = card.findMainCardResponse
            if (mainCard != null) {
                applyPerson.setValue(mainCard.name)
                idNumber.setValue(mainCard.PIN)
            }
        } else {
            applyPerson.setValue(card.name)
            idNumber.setValue(card.PIN)
        }

        // 联系电话
        val contractPhone = PhotoClaimItem(
            PhotoClaimConstant.CONTRACT_MOBILE,
            card.mcMobile,
            1,
            true
        )
        contractPhone.setTextType(1)

        items.add(contractPhone)

        // 联系地址
        if (!isHideContactAddress) {
            // The saved contact address is cached per card number, so each card restores only its
            // own address.
            val contractAddressCache = PreferenceUtils.getString(
                ModuleZhebAppInit.context,
                "photo_claim_address_cache_" + card.mcNO, ""
            )
            val contractAddress = PhotoClaimItem(
                PhotoClaimConstant.CONTRACT_ADDRESS, "",
                2, contactAddressConfig == 0
            )
            contractAddress.setLast(true)
            contractAddress.setHint("请选择" + contractAddress.getTitle().get())

            // A blank cache is skipped; a cache that fails to parse yields null fields, which are
            // turned into empty strings instead of the text "null" in the joined address.
            if (!contractAddressCache.isBlank()) {
                val addressEntity = GsonHelper.stringToBean(
                    contractAddressCache,
                    ContractAddressEntity::class.java
                )
                // Restores the saved area into the presenter state with its last argument false,
                // then shows the joined address, e.g. province + city + district + detail.
                updateArea(
                    addressEntity?.province, addressEntity?.city,
                    addressEntity?.district, addressEntity?.detailAddress, false
                )
                val provinceName = addressEntity?.province?.full_name ?: ""
                val cityName = addressEntity?.city?.full_name ?: ""
                val districtName = addressEntity?.district?.full_name ?: ""
                val detailAddress = addressEntity?.detailAddress ?: ""
                contractAddress.setValue(provinceName + cityName + districtName + detailAddress)
            }
            items.add(contractAddress)
        }


        // 出险人
        if (isShowAccidentPerson) {
            val accidentPerson = PhotoClaimItem(
                PhotoClaimConstant.ACCIDENT_MAN, "",
                2, true
            )
            accidentPerson.setNewGroup(true)
            accidentPerson.setHint("请选择" + accidentPerson.getTitle().get())
            items.add(accidentPerson)

            // 出险人身份证号码
            if (!isHiddenAccidentManIdNo) {
                val accidentPersonId = PhotoClaimItem(PhotoClaimConstant.ACCIDENT_MAN_ID, "", 0)
                accidentPersonId.setID(!isClearTextShowId)
                items.add(accidentPersonId)
            }

            // 出险人关系
            val accidentRelationship = PhotoClaimItem(PhotoClaimConstant.ACCIDENT_MAN_RELATIONSHIP, "", 0)
            accidentRelationship.setLast(true)
            items.add(accidentRelationship)
        }

        if (!isHideTransferBankInfo) {
            // 转账信息
            val transferNameItem =
                PhotoClaimItem(PhotoClaimConstant.TRANSFER_MAN_NAME, "", 0, true)
            transferNameItem.setNewGroup(true)
            transferNameItem.setTip(this.get18TipText())
            // The adult-accident configuration forces read-only mode 0 whatever
            // isTransformEditable says; the hint is only added when the item ends up in picker
            // mode 2.
            transferNameItem.setEditMode(if (isConfigAccidentIsMustAdult) 0 else isTransformEditable)
            if (transferNameItem.getEditMode() == 2) {
                transferNameItem.setHint("请选择" + transferNameItem.getTitle().get())
            }
            val transferBank = PhotoClaimItem(PhotoClaimConstant.TRANSFER_BANK, "", 2, true)
            transferBank.setHint("请填写" + transferBank.getTitle().get())
            val transferAccount =
                PhotoClaimItem(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, "", 2, true)
            transferAccount.setBank(isZhonghuaLianhe)
            transferAccount.setTextType(1)
            transferAccount.setHint("请选择" + transferAccount.getTitle().get())

            if (isJiangSuWuJiangNH) {
                // In this branch the picker mode is reapplied after the tip setup, and the name is
                // not prefilled here, so it is left to the empty-value pass below.
                if (isTransformEditable == 2) {
                    transferNameItem.setEditMode(2)
                }
                updateBankInfo(transferBank, transferAccount)
            } else {
                if (isYinLian || isHuaxiaBank || isShowNewCardName) {
                    transferNameItem.setValue(card.mainInsurerName)
                } else {
                    if (isLiandaiAndUseMain) {
                        val mainCard = card.findMainCardResponse
                        if (mainCard != null) {
                            transferNameItem.setValue(mainCard.accountName)
                            transferBank.setValue(mainCard.openingBank)
                            transferAccount.setValue(mainCard.accountNum)
                        }
                    } else {
                        if (!canEditTransferBank) {
                            transferBank.setEditMode(0)
                        }
                        // When the ID info comes from the server the account holder name is always
                        // filled, falling back to the card holder's name if the card has no
                        // account name; otherwise the name is prefilled only when the item is not
                        // in picker mode (edit mode 2), so the user starts from an empty choice.
                        val transferManName = if (isIdCardInfoFromServer) (if (card.accountName == null
                                || card.accountName.length == 0
                            ) card.name else card.accountName
                        ) else (if (transferNameItem.getEditMode() != 2) (if (card.accountName == null
                                || card.accountName.length == 0
                            ) card.name else card.accountName
                        ) else "")
                        transferNameItem.setValue(transferManName)
                        updateBankInfo(transferBank, transferAccount)
                    }
                }
                if (isHuaxiaBank) {
                    transferBank.setValue("示例金融机构")
                    transferAccount.setValue(card.accountNum)
                } else if (isIdCardInfoFromServer) {
                    transferBank.setValue(card.openingBank)
                    transferAccount.setValue(card.accountNum)
                } else if (isConfigAccidentIsMustAdult) {
                    // Overwrites any name set above with the card's account name, even when that
                    // is null or empty; the second pass below then refills it from the card.
                    transferNameItem.setValue(card.accountName)
                } else {
                    // Only fills gaps, so a bank or account already set by updateBankInfo or by
                    // the main card is kept rather than replaced with the card's own values.
                    if (transferBank.getValue().isNullOrEmpty()) {
                        transferBank.setValue(card.openingBank)
                    }
                    if (transferAccount.getValue().isNullOrEmpty()) {
                        transferAccount.setValue(card.accountNum)
                    }
                }
            }

            // 获取转账人姓名（如果为空白，尝试从card中获取）
            if (transferNameItem.getValue().isNullOrEmpty()) {
                val transferManName: String?
                if (isYinLian || isHuaxiaBank || isShowNewCardName) {
                    transferManName = card.mainInsurerName
                } else if (isIdCardInfoFromServer) {
                    transferManName = if (card.accountName == null
                        || card.accountName.length == 0
                    ) card.name else card.accountName
                } else {
                    transferManName = if (transferNameItem.getEditMode() != 2) (
                            if (card.accountName == null
                                || card.accountName.length == 0
                            ) card.name
                            else card.accountName
                            ) else ""
                }
                transferNameItem.setValue(transferManName)
            }

            items.add(transferNameItem)

            // Server-supplied account data is locked unless the bank type is Huaxia, whose account
            // stays editable.
            if (!isHuaxiaBank && isIdCardInfoFromServer) {
                transferAccount.setEditMode(0)
            }
            items.add(transferAccount)

            // Remembers the account number shown at build time; a null value leaves the earlier
            // cached number in place.
            val bankNo: String? = transferAccount.getValue()
            if (bankNo != null) {
                mCacheBankNo = bankNo
            }
            // With the account-type row hidden the request defaults to type 0 (bank card), so
            // mIsBankCard must be set here because the user cannot choose it.
            if (isHideZHLX) {
                mPhotoClaimRequest.account_type = 0 // 默认银行卡
                mIsBankCard = true
            } else {
                val transferAccountType = PhotoClaimItem(
                    PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE, "",
                    2, true
                )
                transferAccountType.setHint("请选择" + transferAccountType.getTitle().get())
                items.add(transferAccountType)
            }

            // 开户银行
            items.add(transferBank)
            // A bank shown read-only (mode 0) is recorded as the only bank allowed for this claim.
            if (transferBank.getEditMode() == 0) {
                mLimitedBankName = transferBank.getValue()
            }
            if (isShowBranchParentBank) {
                // 分行
                val branchParentBank = PhotoClaimItem(
                    PhotoClaimConstant.TRANSFER_BRANCH_PARENT_BANK,
                    "", 1, true
                )
                branchParentBank
                    .setTip(SpannableStringBuilder("仅需输入分行信息即可，如“中国**银行xxxx分行”仅需输入“xxxx分行”即可"))
                items.add(branchParentBank)
            }
            if (isShowSubBank) {
                // 支行
                val subBank = PhotoClaimItem(PhotoClaimConstant.TRANSFER_SUB_BANK, "", 1, true)
                subBank.setTip(
                    SpannableStringBuilder(
                        "仅需输入支行信息即可，如\"中国**银行xxx支行\"仅需输入\"xxx支行\"即可"
                    )
                )
                items.add(subBank)
            }
            // The last visible row of the transfer group gets the closing flag: the bank row only
            // when neither the branch nor the sub-branch row follows it.
            if (!isShowSubBank && !isShowBranchParentBank) {
                transferBank.setLast(true)
            }
        }

        // 案件类型
        if (isShowCaseType()) {
            val caseType = PhotoClaimItem(PhotoClaimConstant.CASE_TYPE, "", 2, true)
            caseType.setNewGroup(true)
            caseType.setLast(true)
            caseType.setHint("请选择" + caseType.getTitle().get())
            items.add(caseType)
        }

        if (isShowCriticalInPhotoClaim) {
            val caseType = PhotoClaimItem(PhotoClaimConstant.CRITICAL_ILLNESS, "", 2, true)
            caseType.setNewGroup(true)
            caseType.setLast(true)
            caseType.setHint("请选择")
            items.add(caseType)
        }

        if (isShowOrganization()) {
            // 需要添加网点信息
            val organizationEntity = OrganizationEntity()
            // The outlet defaults to the card's agent organization and is stored so a later
            // selection can replace it.
            organizationEntity.id = card.agentOrganizationId
            organizationEntity.orgName = card.agentOrganizationName
            mOrganizationEntity = organizationEntity
            val organization = PhotoClaimItem(
                PhotoClaimConstant.NETWORK_ORGANIZATION, organizationEntity.orgName,
                2, true
            )
            organization.setNewGroup(true)
            organization.setLast(true)
            organization.setHint("请选择" + organization.getTitle().get())
            items.add(organization)
        }

        if (isShowUnitInClaim) {
            // One customer is filled in automatically and stays read-only; several customers
            // switch the row to picker mode 2; zero leaves an empty read-only row.
            val size = customerListSize
            var editMode = 0
            val insuredUnit = PhotoClaimItem(PhotoClaimConstant.INSURED_UNIT, "", 0, true)
            if (size == 1) {
                insuredUnit.setValue((card.customer_list.get(0) as Customer).unitName)
                setCustomer(card.customer_list.get(0) as Customer?)
            } else if (size > 1) {
                editMode = 2
            }
            insuredUnit.setEditMode(editMode)
            insuredUnit.setHint("请选择" + insuredUnit.getTitle().get())
            insuredUnit.setNewGroup(true)
            insuredUnit.setLast(true)
            items.add(insuredUnit)
        }
        if (isShowExtraInfo) {
            val extraInfo = PhotoClaimItem(PhotoClaimConstant.EXTRA_INFO, "", 2, true)
            // Three states: no extra info yet, info that still needs confirming, or info already
            // supplied.
            extraInfo.setValue(
                if (TextUtils.isEmpty(this.extraInfo)) "未补充"
                else (if (needConfirmExtraInfo()) "请确认" else "已补充")
            )
            extraInfo.setRequired(true)
            extraInfo.setNewGroup(true)
            items.add(extraInfo)
        }
        // 申请金额，显示提示语
        if (isShowApplyMoney) {
            val applyMoney = PhotoClaimItem(PhotoClaimConstant.APPLY_CLAIM_MONEY, "", 1, true)
            // Some insurers get their own tip text shown in red; all others get the generic note
            // that the amount is only for reference.
            val spannableStringTip: SpannableStringBuilder = if (isJiangXiRenbao) {
                val tipContent = ModuleZhebAppInit.application.getResources().getString(R.string.tips_jiangxirenbao)
                getRedColorText(tipContent)
            } else if (isXingfuRenshou) {
                val tipContent = ModuleZhebAppInit.application.getResources().getString(R.string.tips_xingren)
                getRedColorText(tipContent)
            } else {
                SpannableStringBuilder("申请金额仅做参考，请以保险公司最终审核金额为准。")
            }
            applyMoney.setTip(spannableStringTip)
            applyMoney.setNewGroup(true)
            applyMoney.setTextType(2)
            items.add(applyMoney)
        }
        return items
    }

    /**
     * 相关格式显示提示
     */
    private fun get18TipText(): SpannableStringBuilder {
        // Returns an empty builder when neither configuration applies, so the tip is always
        // non-null.
        var spannableStringTip = SpannableStringBuilder()
        if (isConfigAccidentIsMustAdult) {
            spannableStringTip =
                getRedColorText(getPhotoClaimAccidentConfig().getTransferAccountTipMsg())
        } else if (isJiangSuWuJiangNH) {
            spannableStringTip =
                getRedColorText("若就诊人已满18周岁，请选择并填写就诊人的银行卡信息，否则请填写主被保险人的银行卡信息。")
        }
        return spannableStringTip
    }


    /**
     * 获取出险影像资料
     *
     * @return 出险影像资料
     */
    private fun getAccidentItem(): PhotoClaimImageItem {
        val accidentItem = PhotoClaimImageItem()
        var tips: String
        // The ID-card front/back layout is used only when the tip is enabled and the claim is not
        // using the main card; otherwise it is a generic two-photo certificate upload.
        if (showAccidentIdCardTip() && !isLiandaiAndUseMain) {
            accidentItem.setFirstTitle("人像面")
            accidentItem.setSecondTitle("国徽面")
            accidentItem.setFirstImageDefault(R.drawable.ic_front_identity_card)
            accidentItem.setSecondImageDefault(R.drawable.ic_back_identity_card)
            accidentItem.setMainTitle(PhotoClaimImageHelper.getTitleByType(67))
            tips = stringRes(R.string.photo_claim_accident_identity_upload_tips)
        } else {
            accidentItem.setMainTitle(PhotoClaimImageHelper.getTitleByType(69))
            accidentItem.setFirstTitle("")
            accidentItem.setSecondTitle("")
            accidentItem.setFirstImageDefault(R.drawable.ic_add_photo)
            accidentItem.setSecondImageDefault(R.drawable.ic_add_photo)
            tips = stringRes(R.string.photo_claim_accident_certification_upload_tips)
        }
        accidentItem.setTips(tips)
        accidentItem.setHideSecond(false)
        val family = mAccidentFamily

        // 如果家庭成员信息存在，则使用其证件照片
        if (family != null) {
            // A custom relationship config overrides the ID-card layout with its own title and
            // tips, but only when a family member has been picked.
            if (customAccidentRelationShipConfig.hasConfig) {
                accidentItem.setMainTitle(PhotoClaimImageHelper.getTitleByType(69))
                accidentItem.setTips(customAccidentRelationShipConfig.configSubTitle)
                accidentItem.setMainTitle(
                    accidentItem.getMainTitle()
                        ?.copy(title = customAccidentRelationShipConfig.configTitle)
                )
                accidentItem.setFirstTitle("")
                accidentItem.setSecondTitle("")
                accidentItem.setFirstImageDefault(R.drawable.ic_add_photo)
                accidentItem.setSecondImageDefault(R.drawable.ic_add_photo)
            }
            // Empty image paths are normalised to "", and an upload status of 1 is set on them
            // too; File("").length() gives 0 for such paths.
            val frontUrl = if (TextUtils.isEmpty(family.img_src1)) "" else family.img_src1
            // The family member's existing images are attached with type 8 in the TPA bucket so
            // they show as already uploaded.
            val frontImage = PhotoVo(frontUrl, 8)
            frontImage.setBucket(Bucket.TPA)
            frontImage.setOriginalPath(frontUrl)
            frontImage.setUploadStatus(1)
            frontImage.setFileSize(File(frontUrl).length())
            accidentItem.setFirstImage(frontImage)
            val backUrl = if (TextUtils.isEmpty(family.img_src2)) "" else family.img_src2
            val backImage = PhotoVo(backUrl, 8)
            backImage.setBucket(Bucket.TPA)
            backImage.setOriginalPath(backUrl)
            backImage.setUploadStatus(1)
            backImage.setFileSize(File(backUrl).length())
            accidentItem.setSecondImage(backImage)
        }
        return accidentItem
    }
}
