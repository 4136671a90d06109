package com.norvidor.zheb

/**
 * Keys of the app's accounts with outside services.
 */
object AccountConfig {

    /** App key that the analytics service is started with (ModuleZhebAppInit). */
    @JvmStatic
    fun getUmengAPPKey(): String = "UMENG_APPKEY_PLACEHOLDER"
}
