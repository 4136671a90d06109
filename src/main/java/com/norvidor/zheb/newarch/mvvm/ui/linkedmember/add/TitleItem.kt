/*
 * Each call builds a new certification-section title item, setting its displayed title and a
 * spannable tip text.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add

import android.text.SpannableStringBuilder
import com.norvidor.zheb.newarch.data.PhotoClaimMedicalItem

internal val createTitleItem: () -> PhotoClaimMedicalItem = {
    PhotoClaimMedicalItem("证件影像").apply {
        realTitle = "证件影像"
        realTip = SpannableStringBuilder("请上传身份证明资料(须与您选择的证件类型一致)  ")
    }
}
