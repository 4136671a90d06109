/*
 * Creates each initialiser class the subclass registered in appInit, by reflection during
 * onCreate, then forwards configuration, terminate and low-memory callbacks to the created
 * instances in registration order.
 */
package com.norvidor.base_utils.config

import android.app.Application
import android.content.res.Configuration

/**
 * 应用基类：子类在 [appInit] 中按顺序注册各模块的 [BaseAppInit]，
 * [onCreate] 时依次创建并初始化，其余生命周期回调按同一顺序转发。
 */
abstract class BaseApplication : Application() {

    private val initClasses = mutableListOf<Class<out BaseAppInit>>()
    private val appInits = mutableListOf<BaseAppInit>()

    /**
     * 注册模块初始化类，调用顺序即初始化顺序。
     */
    abstract fun appInit()

    protected fun registerApplicationInit(clazz: Class<out BaseAppInit>) {
        initClasses.add(clazz)
    }

    override fun onCreate() {
        super.onCreate()
        appInit()
        for (clazz in initClasses) {
            // Each class needs a no-argument constructor; a failure throws out of onCreate and the
            // remaining classes are not created.
            val init = clazz.getDeclaredConstructor().newInstance()
            appInits.add(init)
            init.onCreate(this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        appInits.forEach { it.configurationChanged(newConfig) }
    }

    override fun onTerminate() {
        super.onTerminate()
        appInits.forEach { it.onTerminate() }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        appInits.forEach { it.onLowMemory() }
    }
}
