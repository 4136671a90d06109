package com.norvidor.zheb

/**
 * Keys of the app's accounts with outside services. The real keys are issued to the app's
 * publisher and are not part of the sources; placeholders stand here.
 */
object AccountConfig {

    /** App key of the analytics service. */
    @JvmStatic
    fun getUmengAPPKey(): String = "UMENG_APPKEY_PLACEHOLDER"
}
