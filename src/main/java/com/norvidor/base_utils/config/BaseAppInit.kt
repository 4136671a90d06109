/*
 * Abstract base for app startup hooks. onCreate saves the Application in a shared companion field,
 * which application reads back, and the other lifecycle callbacks do nothing by default.
 * Subclasses that override onCreate must call super, or that field stays unset.
 */
package com.norvidor.base_utils.config

import android.app.Application
import android.content.res.Configuration

/**
 * 应用初始化
 */
abstract class BaseAppInit {

    companion object {

        @set:JvmStatic
        var mApplication: Application? = null

        @JvmStatic
        var isUserAgree = false

        @JvmStatic
        val application get() = mApplication
    }

    private fun setApplication(application: Application) {
        mApplication = application
    }


    /**
     * 初始化onCreate
     */
    open fun onCreate(application: Application) {
        setApplication(application)
    }

    /**
     * 配置改变回调
     */
    open fun configurationChanged(configuration: Configuration?) {}

    open fun onTerminate() {}

    open fun onLowMemory() {}


}
