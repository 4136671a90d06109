/*
 * Module startup hook: after the base BaseAppInit work, it initializes RtcEngine with the
 * application, but only in the main process, so the RtcEngine.application getter throws in any
 * other process.
 */
package com.norvidor.libraryrtc

import android.app.Application
import com.norvidor.base_utils.config.BaseAppInit
import com.norvidor.base_utils.utils.CommAppUtils

class ModuleRtcAppInit : BaseAppInit(){

    override fun onCreate(application: Application) {
        super.onCreate(application)
        if (CommAppUtils.isMainProcess(application)) {
            RtcEngine.init(application)
        }
    }
}
