/*
 * Gson model of headline app info, reading drug, video and true-or-false sections from snake_case
 * JSON keys.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName

data class HeadlineAppInfoResponse(
    @SerializedName("head_line_drug")
    var headLineDrug: HeadLineDrug?,
    @SerializedName("head_line_video")
    var headLineVideo: HeadLineVideo?,
    @SerializedName("true_or_false")
    var trueOrFalse: TrueOrFalse?
)
