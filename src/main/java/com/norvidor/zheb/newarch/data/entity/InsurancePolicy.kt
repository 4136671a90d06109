/*
 * Gson fills the three named fields and skips the two transient display strings.
 */
package com.norvidor.zheb.newarch.data.entity

import com.google.gson.annotations.SerializedName

class InsurancePolicy {
    @SerializedName("insNo")
    var insNo: String? = null

    @SerializedName("validityDate")
    var validityDate: String? = null

    @SerializedName("balance")
    var balance: Double? = null

    /**
     * Starts as empty text rather than null.
     */
    @Transient
    var policyNoStr: CharSequence? = ""

    @Transient
    var policyBalanceStr: CharSequence? = ""
}
