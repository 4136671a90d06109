/*
 * Keeps a process-wide table that maps photo type codes 65 to 71 to a type-and-title pair, filled
 * in the init block. getTitleByType reads the table, setCustomTitle replaces a title with caller
 * text, and reset rewrites every default. Custom titles therefore stay visible to all callers
 * until reset runs. Codes 70 and 71 share the same title text except for a trailing space on 70.
 */
package com.norvidor.zheb.newarch.data

import androidx.annotation.VisibleForTesting
import androidx.collection.ArrayMap

/**
一共有7种形式
**/

object PhotoClaimImageHelper {
    /**
     * Values are nullable because setCustomTitle can store null for a type that has no entry.
     */
    private val arrayMap = ArrayMap<Int, PhotoClaimIdImageType?>()

    const val MAIN_INSURANCE_MAN = 65 // 被保险人证件
    const val MAIN_INSURANCE_MAN_BANK = 66 // 被保险人银行卡
    const val ACCIDENT_MAN = 67 // 就诊人身份证
    const val SIGNATURE_OF_ACCIDENT_MAN = 68 // 就诊人签名
    const val ACCIDENT_MAN_DOCUMENTS = 69 // 就诊人证件
    const val CERTIFICATES_OF_KINSHIP = 70 // 关系证明
    const val CERTIFICATES_OF_RELATIONSHIP = 71 // 关系证明

    init {
        arrayMap[MAIN_INSURANCE_MAN] = PhotoClaimIdImageType(MAIN_INSURANCE_MAN, "被保险人证件")
        arrayMap[MAIN_INSURANCE_MAN_BANK] = PhotoClaimIdImageType(MAIN_INSURANCE_MAN_BANK, "被保险人银行卡")
        arrayMap[ACCIDENT_MAN] = PhotoClaimIdImageType(ACCIDENT_MAN, "就诊人身份证")
        arrayMap[SIGNATURE_OF_ACCIDENT_MAN] = PhotoClaimIdImageType(SIGNATURE_OF_ACCIDENT_MAN, "就诊人签名")
        arrayMap[ACCIDENT_MAN_DOCUMENTS] = PhotoClaimIdImageType(ACCIDENT_MAN_DOCUMENTS, "就诊人证件")
        // The trailing space keeps this title from equalling the one for code 71.
        arrayMap[CERTIFICATES_OF_KINSHIP] = PhotoClaimIdImageType(CERTIFICATES_OF_KINSHIP, "关系证明 ")
        arrayMap[CERTIFICATES_OF_RELATIONSHIP] = PhotoClaimIdImageType(CERTIFICATES_OF_RELATIONSHIP, "关系证明")
    }

    fun getTitleByType(type: Int): PhotoClaimIdImageType? {
        return  arrayMap[type]
    }

    /**
     * Writes the same entries as the init block, so the two must be kept in step.
     */
    @VisibleForTesting
    fun reset() {
        arrayMap[MAIN_INSURANCE_MAN] = PhotoClaimIdImageType(MAIN_INSURANCE_MAN, "被保险人证件")
        arrayMap[MAIN_INSURANCE_MAN_BANK] = PhotoClaimIdImageType(MAIN_INSURANCE_MAN_BANK, "被保险人银行卡")
        arrayMap[ACCIDENT_MAN] = PhotoClaimIdImageType(ACCIDENT_MAN, "就诊人身份证")
        arrayMap[SIGNATURE_OF_ACCIDENT_MAN] = PhotoClaimIdImageType(SIGNATURE_OF_ACCIDENT_MAN, "就诊人签名")
        arrayMap[ACCIDENT_MAN_DOCUMENTS] = PhotoClaimIdImageType(ACCIDENT_MAN_DOCUMENTS, "就诊人证件")
        arrayMap[CERTIFICATES_OF_KINSHIP] = PhotoClaimIdImageType(CERTIFICATES_OF_KINSHIP, "关系证明 ")
        arrayMap[CERTIFICATES_OF_RELATIONSHIP] = PhotoClaimIdImageType(CERTIFICATES_OF_RELATIONSHIP, "关系证明")
    }

    /**
     * A null or empty title leaves the table unchanged. For code 70 a space is appended, so
     * setCustomTitle(70, "A") stores "A " while setCustomTitle(71, "A") stores "A".
     */
    fun setCustomTitle(type: Int, title: String?) {
        if (title == null) return
        val titleS = if (title.isEmpty()) null else title
        if (titleS == null) return
        val photoClaimIdImageType = arrayMap[type]
        when (type) {
            CERTIFICATES_OF_KINSHIP -> {
                // 这里是个特殊情况，有重复的 title 所以名称改下
                arrayMap[type] = photoClaimIdImageType?.copy(title = "$titleS ")
            }
            else -> {
                // For a type not in the table, copy is skipped and null is stored, so lookups
                // still return null.
                arrayMap[type] = photoClaimIdImageType?.copy(title = titleS)
            }
        }
    }

    data class PhotoClaimIdImageType(val type: Int, val title: String)
}
