/*
 * Reports whether realSetQyUserInfo's profile update succeeded or failed.
 */
package com.norvidor.zheb.utils.qiyukf

interface UpdateUserInfoCallback {
    fun onSuccess()
    fun onFailed()
}
