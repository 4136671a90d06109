/*
 * Gson-mapped list of CaseInfo entries with a code and a message; every field is nullable and
 * defaults to null.
 */
package com.norvidor.zheb.newarch.data.old.respone

import com.google.gson.annotations.SerializedName
import com.norvidor.protocal.model.tpa.CaseInfo

data class GetProblemCasesResponse(
    @SerializedName("case_list")
    val caseList: List<CaseInfo>? = null,

    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("message")
    val message: String? = null
)
