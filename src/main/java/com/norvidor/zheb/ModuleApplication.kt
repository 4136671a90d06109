/*
 * Application class whose appInit registers the utils, UI and zheb module initializers, in that
 * order, with the BaseApplication init mechanism.
 */
package com.norvidor.zheb

import com.norvidor.base_ui.ModuleUiAppInit
import com.norvidor.base_utils.ModuleUtilsAppInit
import com.norvidor.base_utils.config.BaseApplication

class ModuleApplication : BaseApplication() {


    override fun appInit() {
        registerApplicationInit(ModuleUtilsAppInit::class.java)
        registerApplicationInit(ModuleUiAppInit::class.java)
        registerApplicationInit(ModuleZhebAppInit::class.java)
    }
}
