/*
 * Initializes this module after the base setup, but only in the app's main process, where it
 * starts Piwik tracking and ARouter, which must be initialized before any ARouterHelper
 * navigation.
 */
package com.norvidor.base_utils

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.norvidor.base_utils.config.BaseAppInit
import com.norvidor.base_utils.utils.CommAppUtils
import com.norvidor.base_utils.utils.PiwikTracker

class ModuleUtilsAppInit : BaseAppInit() {
    override fun onCreate(application: Application) {
        super.onCreate(application)

        if (CommAppUtils.isMainProcess(application)) {
            PiwikTracker.initPiwikTracker(application)
            ARouter.init(application)
        }
    }
}
