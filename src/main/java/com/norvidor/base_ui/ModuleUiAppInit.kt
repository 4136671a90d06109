/*
 * Stores the Application from onCreate, after the base setup runs, in a static field that Java
 * code reads through getApplication().
 */
package com.norvidor.base_ui

import android.app.Application

import com.norvidor.base_utils.config.BaseAppInit
import com.norvidor.base_utils.utils.CommAppUtils

class ModuleUiAppInit () : BaseAppInit() {

    companion object{
        @JvmStatic
        @get:JvmName("getApplication")
        var mApplication: Application? = null
    }

    override fun onCreate(application: Application) {
        super.onCreate(application)
        mApplication = application
        CommAppUtils.isMainProcess(application)
    }

}
