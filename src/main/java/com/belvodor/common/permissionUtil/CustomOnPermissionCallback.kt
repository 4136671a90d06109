/*
 * Permission callback base that sends every denial to PermissionDenyDispatcher, together with
 * itself, the denied list and the never flag. Handling of granted permissions is left to
 * subclasses.
 */
package com.belvodor.common.permissionUtil

import app.permission2.PermissionDenyDispatcher
import com.hjq.permissions.OnPermissionCallback

abstract class CustomOnPermissionCallback : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        PermissionDenyDispatcher.handleDenied(this,permissions,never)
    }

    open fun onOpenSystemSettingDialog(){}

    open fun onCancelSystemSettingDialog(){}

}
