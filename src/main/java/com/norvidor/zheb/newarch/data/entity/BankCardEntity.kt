/*
 * Gson-mapped bank account record. getAccountTypeString turns the numeric accountType into a
 * label, and isDebitCard checks a label against the debit-card text.
 */
package com.norvidor.zheb.newarch.data.entity

import com.google.gson.annotations.SerializedName

class BankCardEntity {
    @SerializedName("accountBank")
    var accountBank: String? = null

    @SerializedName("accountBranchBank")
    var accountBranchBank: String? = null

    @SerializedName("accountImages")
    var accountImages: List<String>? = null

    @SerializedName("accountName")
    var accountName: String? = null

    @SerializedName("accountNo")
    var accountNo: String? = null

    @SerializedName("accountSubBank")
    var accountSubBank: String? = null

    @SerializedName("accountType")
    var accountType: Int? = null

    fun getAccountTypeString(): String {
        // 1 gives the passbook label and 0 the debit-card label; null or any other value gives an
        // empty string.
        return if (null != accountType && accountType == 1) {
            "存折"
        } else if (null != accountType && accountType == 0) {
            "借记卡"
        } else ""
    }

    companion object {
        @JvmStatic
        fun isDebitCard(name: String?): Boolean {
            return "借记卡" == name
        }
    }
}
