/*
 * Each method only writes a fixed debug message through Logger.
 */
package com.norvidor.base_utils

import com.orhanobut.logger.Logger

object Test {

    fun callPermission() {
        Logger.d("用户同意了隐私政策协议")
    }

    fun callGetDeviceId() {
        Logger.d("调用了 getDevices 方法")
    }
}
