/*
 * Pairs an account bank with an account number to be checked.
 */
package com.norvidor.zheb.newarch.data.request

data class CheckAccountBankRequest(
    val accountBank: String,
    val accountNo: String
)
