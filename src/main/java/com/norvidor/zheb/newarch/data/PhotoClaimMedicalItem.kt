/*
 * Holds one header row for a photo claim section. Gson fills the four serialized strings from
 * JSON, while the count, required flag, link text, colors and styled tip are set in code. Every
 * instance reports item type 17 to the multi-item list adapter.
 */
package com.norvidor.zheb.newarch.data

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.annotation.ColorInt
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class PhotoClaimMedicalItem(
    @SerializedName("type_name")
    var typeName:String? = "",
    @SerializedName("real_title")
    var realTitle:String? = "",
    @SerializedName("tip")
    var tips:String? = "",
    @SerializedName("example_url")
    var exampleUrl:String? = "",
):MultiItemEntity{
    var size = 0
    var required = false

    var operationName = "查看示例"

    @ColorInt
    var paddingColor: Int = Color.parseColor("#f3f3f3")
    @ColorInt
    var backgroundColor: Int = Color.parseColor("#fcfcfc")

    override val itemType: Int get() {
        return 17
    }

    var realTip: SpannableStringBuilder? = null
}
