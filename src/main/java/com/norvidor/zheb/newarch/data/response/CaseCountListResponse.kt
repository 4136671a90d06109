/*
 * Gson-mapped pair of case counts; both default to 0 when absent.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName

class CaseCountListResponse(
        @SerializedName("needWatchCase")
        var needWatchCase: Int = 0,
        @SerializedName("totalNum")
        var totalNum: Int = 0
)
