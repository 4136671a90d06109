/*
 * Holds the state shared by the linked-member screens: the selected card (an MCard), titles and UI
 * flags as LiveData, plus values derived from that card. The lazy properties read selectCard.value
 * only on first access and cache the result, so selectCard must be set before any of them is read.
 * Later changes to selectCard do not refresh them. getTips turns the lazily loaded addition limits
 * into a single sentence and puts it in additionLimitTips for data binding.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.norvidor.base_ui.base.arch.mvvm.BaseViewModel
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.data.entity.AddFamilyNotice
import com.norvidor.base_utils.data.entity.LinkedAdditionLimitedEntity
import com.norvidor.base_utils.utils.IdCardUtils
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.common.IdcardValidator
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class NewLinkedMemberSharedViewModel : BaseViewModel() {
    val title = MutableLiveData<String?>()
    val linkedMemberTitle = MutableLiveData<String?>()
    val selectCard = MutableLiveData<MCard?>()

    /**
     * 是否更新列表
     */
    val updateList = MutableLiveData<Boolean>()

    /**
     * 是否展示删除按钮
     */
    val showDelete = MutableLiveData<Boolean>()

    /**
     * 删除就诊卡关联成员
     */
    val actionDeleteCardFamily = UnPeekLiveData<Boolean>()

    /**
     * 家庭成员配置信息
     */
    val linkedAdditionLimitedEntity: LinkedAdditionLimitedEntity? by lazy {
        // Evaluated once, so it reflects whatever card was selected at first access; a null card
        // is passed through unchanged to CustomerConfig.
        CustomerConfig.getAdditionLimit(selectCard.value)
    }

    /**
     * 添加人数限制提示
     */
    val additionLimitTips = ObservableField("")

    /**
     * 添加成员配置信息
     */
    val addMemberConfig: AddFamilyNotice by lazy {
        CustomerConfig.getAddFamilyNotice(selectCard.value)
    }

    /**
     * 就诊卡持卡人性别，1 男，2 女，未知为 -1；证件类型为 1 时从证件号推断
     */
    val getCardGender by lazy {
        val card = selectCard.value
        // A card with no sex value gives -1, and a null card keeps -1 because the check below
        // never runs.
        var gender = card?.sex ?: -1
        // The ID number is used only when sex is neither 1 nor 2 and idType is 1; for example, sex
        // 0 with idType 1 takes its result from getGenderByIdCardNo.
        if (card != null && gender != 1 && gender != 2 && card.idType?.toShort() == 1.toShort()) {
            gender = IdcardValidator.getGenderByIdCardNo(card.pin)
        }
        gender
    }

    /**
     * 就诊卡持卡人年龄
     */
    val getCardAge by lazy {
        val card = selectCard.value
        if (card != null) {
            // For idType 1 the birthday is never consulted, so an ID number that fails validation
            // falls through to -1.
            if (card.idType?.toShort() == 1.toShort()) {
                if (IdcardValidator.isValidatedAllIdcard(card.pin)) return@lazy IdCardUtils.getAgeByIdNo(
                    card.pin
                )
            } else if (card.birthday != null) {
                return@lazy TimeUtil.getAgeByBirth(card.birthday)
            }
        }
        -1
    }


    /**
     * Does nothing when the limit config is null, leaving the previous tip in place; a hidden tip
     * sets an empty string instead.
     */
    fun getTips() {
        linkedAdditionLimitedEntity?.let {
            val stringBuilder = StringBuilder("")
            // Only positive counts produce a clause. For example, father_count 1, mother_count 0
            // and total_count 5 give "父亲仅能添加 1 人，总人数上限为 5 人。".
            if (it.family_count_limit_tip_hidden != true) {
                it.father_count?.toInt()?.let { s ->
                    if (s > 0) {
                        stringBuilder.append("父亲仅能添加 ").append(s).append(" 人")
                    }
                }

                it.mother_count?.toInt()?.let { s ->
                    if (s > 0) {
                        // The comma is added only when an earlier clause exists, so the first
                        // non-zero limit starts the sentence without a leading separator.
                        if (!TextUtils.isEmpty(stringBuilder)) {
                            stringBuilder.append("，")
                        }
                        stringBuilder.append("母亲仅能添加 ").append(s).append(" 人")
                    }
                }

                it.spouse_count?.toInt()?.let { s ->
                    if (s > 0) {
                        if (!TextUtils.isEmpty(stringBuilder)) {
                            stringBuilder.append("，")
                        }
                        stringBuilder.append("配偶仅能添加 ").append(s).append(" 人")
                    }
                }
                it.child_count?.toInt()?.let { s ->
                    if (s > 0) {
                        if (!TextUtils.isEmpty(stringBuilder)) {
                            stringBuilder.append("，")
                        }
                        stringBuilder.append("子女仅能添加 ").append(s).append(" 人")
                    }
                }
                it.total_count?.toInt()?.let { s ->
                    if (s > 0) {
                        if (!TextUtils.isEmpty(stringBuilder)) {
                            stringBuilder.append("，")
                        }
                        stringBuilder.append("总人数上限为 ").append(s).append(" 人")
                    }
                }
                stringBuilder.append("。")
            }
            additionLimitTips.set(stringBuilder.toString())
        }
    }
}
