/*
 * Hears only successful logins from HhDoctorManager.login, which shows errors as a toast.
 */
package com.norvidor.zheb.hhdoctor

interface SimpleHHLoginListener {
    fun onSuccess()
}
