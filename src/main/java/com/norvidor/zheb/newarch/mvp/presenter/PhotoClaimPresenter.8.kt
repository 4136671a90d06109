package com.norvidor.zheb.newarch.mvp.presenter

import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.norvidor.base_utils.utils.GsonHelper
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.PhotoClaimCacheEntity
import com.norvidor.zheb.newarch.data.PhotoClaimConstant.*
import com.norvidor.zheb.newarch.data.entity.ContractAddressEntity
import com.norvidor.zheb.newarch.data.entity.OrganizationEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.mvp.presenter.contract.PhotoClaimContract

/**
 * Builds the photo claim form state from the card, and rebuilds cached form lists against the
 * current config.
 */
class PhotoClaimPresenter(
    private var card: MCard
) : PhotoClaimContract.Presenter {

    //申请的保险公司
    internal var mOrganizationEntity: OrganizationEntity? = null

    // 自动关联卡是否是银行卡
    private var mIsBankCard: Boolean = false

    // 记录原有卡号
    internal var mCacheBankNo: String? = null

    // 银行联动上一次选中的银行名称
    internal var mLimitedBankName: String? = null

    // 根据当前卡和当前配置重新整理缓存中的基础信息列表
    private fun handleStashBasicList(cache: PhotoClaimCacheEntity): PhotoClaimCacheEntity {
        // 快照
        val basicListMap = cache.basicList.associateBy { it.title }
        // 当前
        val currentBasicList = ArrayList<PhotoClaimItem>()

        val mainInsuredPersonName = basicListMap[MAIN_INSURANCE_MAN]
        val mainInsuredPersonIdNo = basicListMap[MAIN_INSURANCE_MAN_ID]
        // The main insured name and ID are rewritten only when the stored flag differs from the
        // current config. With no change, the cached values stand, including any edits the user
        // made.
        if (cache.cacheIsLiandaiAndUseMain != isLiandaiAndUseMain()) {
            if (isLiandaiAndUseMain()) {
                card.findMainCardResponse?.run {
                    mainInsuredPersonName?.value = name
                    mainInsuredPersonIdNo?.value = pin
                }
            } else {
                mainInsuredPersonName?.value = card.name
                mainInsuredPersonIdNo?.value = card.pin
            }
        }

        mainInsuredPersonName?.run {
            currentBasicList.add(this)
        }

        mainInsuredPersonIdNo?.run {
            currentBasicList.add(this)
        }

        basicListMap[CONTRACT_MOBILE]?.run {
            currentBasicList.add(this)
        }


        if (!isHideContactAddress()) {

            if (cache.cacheIsHideContactAddress == isHideContactAddress()) {
                val contactAddress = basicListMap[CONTRACT_ADDRESS]
                if (contactAddress != null) {
                    currentBasicList.add(contactAddress)
                }
            } else {
                // The address group has just been switched on, so the cached entry cannot be
                // reused. The last address saved for this card number is read from preferences
                // instead.
                val str = PreferenceUtils.getString(
                    ModuleZhebAppInit.getContext(),
                    "photo_claim_address_cache_" + card.mcNO, ""
                )
                val addressItem = PhotoClaimItem(
                    CONTRACT_ADDRESS, "", 2,
                    getContactAddressConfig() == 0
                )
                addressItem.isLast = true
                addressItem.hint = "请选择" + addressItem.title.get()

                // A blank stored string leaves the item empty. A stored entity with some parts
                // missing still gives a partial address. For example, province and city with no
                // district or detail give just those two names joined.
                if (str.isNotBlank()) {
                    val contractAddressEntity =
                        GsonHelper.stringToBean(str, ContractAddressEntity::class.java)
                    val sheng = contractAddressEntity?.province?.full_name ?: ""
                    val shi = contractAddressEntity?.city?.full_name ?: ""
                    val qu = contractAddressEntity?.district?.full_name ?: ""
                    val detail = contractAddressEntity?.detailAddress ?: ""
                    // The parts are joined with no separator, as province + city + district +
                    // detail.
                    val addressStr = sheng + shi + qu + detail
                    addressItem.value = addressStr
                }
                currentBasicList.add(addressItem)
            }
        }

        var bgrItem: PhotoClaimItem? = null
        var bgrRelationItem: PhotoClaimItem? = null
        if (isShowAccidentPerson()) {

            // If the show setting is unchanged, the cached items are reused, even when they are
            // null. If the setting changed, new empty items are built. The same pattern repeats
            // for each optional group below.
            if (cache.cacheIsShowAccidentPerson == isShowAccidentPerson()) {
                bgrItem = basicListMap[ACCIDENT_MAN]
                bgrRelationItem = basicListMap[ACCIDENT_MAN_RELATIONSHIP]
            } else {
                bgrItem = PhotoClaimItem(ACCIDENT_MAN, "", 2, true)
                bgrItem.isNewGroup = true
                bgrItem.hint = "请选择" + bgrItem.title.get()
                bgrRelationItem = PhotoClaimItem(ACCIDENT_MAN_RELATIONSHIP, "", 0)
                bgrRelationItem.isLast = true
            }
        }

        var bgrIdItem: PhotoClaimItem? = null
        if (isShowAccidentPerson() && !isHiddenAccidentManIdNo()) {
            bgrIdItem = PhotoClaimItem(ACCIDENT_MAN_ID, "", 0)
            bgrIdItem!!.isID = !isClearTextShowId()
            if (cache.cacheIsHiddenAccidentManIdNo == isHiddenAccidentManIdNo()) {
                // A cached ID item replaces the new one only when the hidden-ID setting is
                // unchanged. Otherwise the new item with its isID flag is used, and the old entry
                // is dropped.
                bgrIdItem = basicListMap[ACCIDENT_MAN_ID] ?: bgrIdItem
            }
        }

        // Items are added as accident person, then ID, then relationship. This order is separate
        // from creation order, where the ID item is built after the relationship item.
        bgrItem?.let { currentBasicList.add(it) }
        bgrIdItem?.let { currentBasicList.add(it) }
        bgrRelationItem?.let { currentBasicList.add(it) }
        /// 理赔账户
        var transferNameItem: PhotoClaimItem? = null
        var transferBankItem: PhotoClaimItem? = null
        var accountBankItem: PhotoClaimItem? = null
        if (!isHideTransferBankInfo()) {
            if (cache.cacheIsHideTransferBankInfo == isHideTransferBankInfo()) {
                transferNameItem = basicListMap[TRANSFER_MAN_NAME]
                transferBankItem = basicListMap[TRANSFER_ACCOUNT_NO]
                accountBankItem = basicListMap[TRANSFER_BANK]
            } else {
                //理赔账户名称
                transferNameItem = PhotoClaimItem(
                    TRANSFER_MAN_NAME, "",
                    0,
                    true
                )

                transferNameItem!!.isNewGroup = true
                transferNameItem.tip = get18TipText()
                // When the adult-only config is on, the name is forced read-only (mode 0).
                // Otherwise isTransformEditable() decides the mode. A mode of 2 means the field is
                // picked from a list, which is why the hint says "请选择".
                val transferType: Int
                if (isConfigAccidentIsMustAdult()) {
                    transferType = 0
                } else {
                    transferType = isTransformEditable()
                }
                transferNameItem.editMode = transferType

                if (transferNameItem.editMode == 2) {
                    transferNameItem.hint = "请选择" + transferNameItem.title.get()
                }

                accountBankItem = PhotoClaimItem(TRANSFER_BANK, "", 2, true)
                accountBankItem.hint = "请填写" + accountBankItem.title.get()

                transferBankItem =
                    PhotoClaimItem(TRANSFER_ACCOUNT_NO, "", 2, true)
                transferBankItem.isBank = isZhonghuaLianhe()
                transferBankItem.textType = 1
                transferBankItem.hint = "请选择" + transferBankItem.title.get()
                //不同类型账户有不同的设置
                if (isJiangSuWuJiangNH()) {
                    updateBankInfo(accountBankItem, transferBankItem)
                } else {
                    if (isYinLian() || isHuaxiaBank() || isShowNewCardName()) {
                        card.mainInsurerName
                    } else if (isLiandaiAndUseMain()) {
                        //重新读取使用主被保险人的数据时直接使用清空的
                        card.findMainCardResponse?.run {
                            transferNameItem.value = accountName
                            accountBankItem.value = openingBank
                            transferBankItem.value = accountNum
                        }
                    } else {
                        if (!getCanEditTransferBank()) {
                            accountBankItem.editMode = 0
                        }

                        // With server-provided ID info or a read-only name, the account name is
                        // used, falling back to the card holder name when it is empty. A pick-list
                        // name starts empty so the user has to choose.
                        transferNameItem.value = if (isIdCardInfoFromServer()) {
                            card.accountName?.takeIf { it.isNotEmpty() } ?: card.name
                        } else if (transferNameItem.editMode == 2) {
                            ""
                        } else {
                            card.accountName?.takeIf { it.isNotEmpty() } ?: card.name
                        }

                        updateBankInfo(accountBankItem, transferBankItem)
                    }

                    // These branches can overwrite what was set above. Huaxia forces the bank
                    // name, server info forces both bank and number from the card, and the
                    // adult-only config resets only the name. In all other cases the card values
                    // fill in only the fields still empty.
                    if (isHuaxiaBank()) {
                        accountBankItem.value = "华夏银行"
                        transferBankItem.value = card.accountNum
                    } else if (isIdCardInfoFromServer()) {
                        accountBankItem.value = card.openingBank
                        transferBankItem.value = card.accountNum
                    } else if (isConfigAccidentIsMustAdult()) {
                        transferNameItem.value = card.accountName
                    } else {
                        if (accountBankItem.value.isNullOrEmpty()) {
                            accountBankItem.value = card.openingBank
                        }
                        if (transferBankItem.value.isNullOrEmpty()) {
                            transferBankItem.value = card.accountNum
                        }
                    }
                }

                // This is a final fallback so the name is not left empty when none of the branches
                // above set it. The pick-list case still stays empty on purpose.
                if (transferNameItem.value.isNullOrEmpty()) {
                    transferNameItem.value = if (isYinLian() || isHuaxiaBank() || isShowNewCardName()) {
                        card.mainInsurerName
                    } else {
                        if (isIdCardInfoFromServer()) {
                            card.accountName?.takeIf { it.isNotEmpty() } ?: card.name
                        } else if (transferNameItem.editMode == 2) {
                            ""
                        } else {
                            card.accountName?.takeIf { it.isNotEmpty() } ?: card.name
                        }
                    }
                }
                if (!isHuaxiaBank()) {
                    // 卡信息来自服务端时卡号不可编辑
                    if (isIdCardInfoFromServer()) {
                        transferBankItem.editMode = 0
                    }
                }
                // The original card number is remembered only if one was set, so a null never
                // overwrites an earlier value.
                transferBankItem.value?.let { mCacheBankNo = it }
                // A read-only bank name is kept as the value the linked bank selection is limited
                // to.
                if (accountBankItem.editMode == 0)
                    mLimitedBankName = accountBankItem.value
            }
            // Only the name and account number are added here. The bank item is added later, after
            // the account type, so that the account type comes first in the list.
            if (transferNameItem != null) {
                currentBasicList.add(transferNameItem)
            }
            if (transferBankItem != null) {
                currentBasicList.add(transferBankItem)
            }
        }

        // 如果不隐藏收款账户信息,并且不查询卡的结算账号属性
        var ywItem: PhotoClaimItem? = null
        if (!isHideTransferBankInfo()) {
            // When the account type row is hidden, the request is fixed to type 0 and the card is
            // treated as a bank card.
            if (!isHideZHLX()) {
                ywItem = PhotoClaimItem(TRANSFER_ACCOUNT_TYPE, "", 2, true)
                ywItem.hint = "请选择" + ywItem.title.get()
                if (cache.cacheIsHideZHLX == isHideZHLX()) {
                    ywItem = basicListMap[TRANSFER_ACCOUNT_TYPE] ?: ywItem
                }
            } else {
                getMPhotoClaimRequest().account_type = 0//银行卡类型的
                mIsBankCard = true

            }
        }

        // This runs for cached items as well, which the branch above does not cover, so a reused
        // read-only bank still sets the limited bank name.
        if (accountBankItem != null && accountBankItem.editMode == 0) {
            mLimitedBankName = accountBankItem.value
        }
        var transferBranchParentBankItem: PhotoClaimItem? = null
        if (!isHideTransferBankInfo() && isShowBranchParentBank()) {
            transferBranchParentBankItem = PhotoClaimItem(TRANSFER_BRANCH_PARENT_BANK, "", 1, true)
            transferBranchParentBankItem.tip =
                SpannableStringBuilder("仅需输入分行信息即可，如“中国**银行xxxx分行”仅需输入“xxxx分行”即可")
            if (cache.cacheIsShowBranchParentBank == isShowBranchParentBank()) {
                transferBranchParentBankItem = basicListMap[TRANSFER_BRANCH_PARENT_BANK] ?: transferBranchParentBankItem
            }
        }

        var transferSubBankItem: PhotoClaimItem? = null
        if (!isHideTransferBankInfo() && isShowSubBank()) {
            transferSubBankItem = PhotoClaimItem(TRANSFER_SUB_BANK, "", 1, true)
            transferSubBankItem.tip =
                SpannableStringBuilder("仅需输入支行信息即可，如\"中国**银行xxx支行\"仅需输入\"xxx支行\"即可")
            if (cache.cacheIsShowSubBank == isShowSubBank()) {
                transferSubBankItem = basicListMap[TRANSFER_SUB_BANK] ?: transferSubBankItem
            }
        }

        // The bank item closes the account group only when no branch or sub-branch rows follow it.
        if (!isHideTransferBankInfo() && !isShowSubBank() && !isShowBranchParentBank() && accountBankItem != null) {
            accountBankItem.isLast = true
        }

        ywItem?.let { currentBasicList.add(it) }
        accountBankItem?.let { currentBasicList.add(it) }
        transferBranchParentBankItem?.let { currentBasicList.add(it) }
        transferSubBankItem?.let { currentBasicList.add(it) }

        /// 理赔事项
        var lpshItem: PhotoClaimItem? = null
        if (isShowCaseType()) {
            if (cache.cacheIsShowCaseType == isShowCaseType()) {
                lpshItem = basicListMap[CASE_TYPE]
            } else {
                lpshItem = PhotoClaimItem(CASE_TYPE, "", 2, true)
                lpshItem.isNewGroup = true
                lpshItem.isLast = true
                lpshItem.hint = "请选择" + lpshItem.title.get()
            }
        }

        var criticalItem: PhotoClaimItem? = null
        if (isShowCriticalInPhotoClaim()) {
            if (cache.cacheIsShowCriticalInPhotoClaim == isShowCriticalInPhotoClaim()) {
                criticalItem = basicListMap[CRITICAL_ILLNESS]
            } else {
                criticalItem = PhotoClaimItem(CRITICAL_ILLNESS, "", 2, true)
                criticalItem.isNewGroup = true
                criticalItem.isLast = true
                criticalItem.hint = "请选择" + criticalItem.title.get()
            }
        }

        var organizationItem: PhotoClaimItem? = null
        if (isShowOrganization()) {
            if (cache.cacheIsShowOrganization == isShowOrganization()) {
                organizationItem = basicListMap[NETWORK_ORGANIZATION]
            } else {
                mOrganizationEntity = OrganizationEntity().apply {
                    id = card.agentOrganizationId
                    orgName = card.agentOrganizationName
                }
                organizationItem = PhotoClaimItem(
                    NETWORK_ORGANIZATION,
                    mOrganizationEntity?.orgName, 2, true
                )
                organizationItem.isNewGroup = true
                organizationItem.isLast = true
                organizationItem.hint = "请选择" + organizationItem.title.get()
            }

        }

        var unitItem: PhotoClaimItem? = null
        if (isShowUnitInClaim()) {
            // The reuse check compares the organization flags, not a unit-specific flag.
            if (cache.cacheIsShowOrganization == isShowOrganization()) {
                unitItem = basicListMap[INSURED_UNIT]
            } else {
                mOrganizationEntity = OrganizationEntity().apply {
                    id = card.agentOrganizationId
                    orgName = card.agentOrganizationName
                }
                val customerListSize = getCustomerListSize()
                unitItem = PhotoClaimItem(INSURED_UNIT, "", 0, true)
                // With exactly one customer, the unit is filled from that entry, stored as the
                // customer, and locked. With several customers, it becomes a pick list. With none,
                // it stays empty and read-only.
                unitItem.editMode = when {
                    customerListSize == 1 -> {
                        card.customer_list.run {
                            unitItem.value = this[0].unitName
                        }
                        setCustomer(card.customer_list[0])
                        0
                    }
                    customerListSize > 1 -> {
                        2
                    }
                    else -> {
                        0
                    }
                }

                unitItem.hint = "请选择" + unitItem.title.get()
                unitItem.isNewGroup = true
                unitItem.isLast = true
            }
        }

        var extraInfoItem: PhotoClaimItem? = null
        if (isShowExtraInfo()) {
            if (cache.cacheIsShowExtraInfo == isShowExtraInfo()) {
                extraInfoItem = basicListMap[EXTRA_INFO]
            } else {
                extraInfoItem = PhotoClaimItem(EXTRA_INFO, "", 2, true)
                // The text depends on the extra info. Empty gives "未补充", needing confirmation
                // gives "请确认", and otherwise it is "已补充".
                extraInfoItem.value = if (TextUtils.isEmpty(getExtraInfo())) "未补充"
                else if (needConfirmExtraInfo()) "请确认"
                else "已补充"
                extraInfoItem.isRequired = true
                extraInfoItem.isNewGroup = true
            }
        }

        var applyMoneyItem: PhotoClaimItem? = null
        if (isShowApplyMoney()) {
            if (cache.cacheIsShowApplyMoney == isShowApplyMoney()) {
                applyMoneyItem = basicListMap[APPLY_CLAIM_MONEY]
            } else {
                applyMoneyItem = PhotoClaimItem(APPLY_CLAIM_MONEY, "", 1, true)
                // Two configs get a red-coloured tip from string resources. Every other config
                // gets the plain reference-only notice.
                applyMoneyItem.tip =
                    if (isJiangXiRenbao()) {
                        getRedColorText(
                            ModuleZhebAppInit.getApplication().resources
                                .getString(R.string.tips_jiangxirenbao)
                        )
                    } else if (isXingfuRenshou()) {
                        getRedColorText(
                            ModuleZhebAppInit.getApplication().resources
                                .getString(R.string.tips_xingren)
                        )
                    } else {
                        SpannableStringBuilder("申请金额仅做参考，请以保险公司最终审核金额为准。")
                    }
                applyMoneyItem.isNewGroup = true
                applyMoneyItem.textType = 2
            }
        }


        lpshItem?.let {
            currentBasicList.add(it)
        }
        criticalItem?.let { currentBasicList.add(it) }
        //投保机构
        organizationItem?.let { currentBasicList.add(it) }
        //所属单位
        unitItem?.let { currentBasicList.add(it) }
        // 补充信息
        extraInfoItem?.let { currentBasicList.add(it) }
        // 申请金额
        applyMoneyItem?.let { currentBasicList.add(it) }

        // The list is replaced in place on the same cache object, which is returned. Entries whose
        // group is now hidden, or whose titles are not used above, are dropped.
        cache.basicList.clear()
        cache.basicList.addAll(currentBasicList)
        return cache
    }
}
