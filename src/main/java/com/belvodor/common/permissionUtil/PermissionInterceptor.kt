/*
 * Wraps an XXPermissions request with explanatory UI. When a request starts, it shows a persistent
 * top notification naming the denied permissions, and it asks for confirmation first if special
 * permissions are included. It then launches PermissionFragment with itself as interceptor, so
 * grant and denial results return to it. A grant closes the notification. A denial closes it,
 * notifies the callback and either shows a toast or offers a settings dialog that re-checks
 * permissions each time the user returns. The single notification layer is shared state: it is
 * created on the first launch and reused afterwards.
 */
package com.belvodor.common.permissionUtil

import android.app.Activity
import com.belvodor.common.R
import com.belvodor.lib.ui.dialog.AlwaysOnMaterialNotificationLayer
import com.belvodor.lib.ui.dialog.NormalDialog
import com.belvodor.lib.utils.ktx.stringRes
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import per.goweii.layer.core.Layer

/**
 * functionName and permissionDesc are only inserted into string resources. A null color means that
 * attribute of the notification layer is not overridden.
 */
class PermissionInterceptor @JvmOverloads constructor(
    private val functionName: String,
    private val permissionDesc: String,
    private var backgroundColor: Int? = null,
    private var titleColor: Int? = null,
    private var descColor: Int? = null
) : OnPermissionInterceptor {

    /**
     * Stays null until the first launchPermissionRequest, so earlier dismiss calls do nothing. The
     * same instance is reconfigured on every later launch.
     */
    private var permissionNotificationDialog: AlwaysOnMaterialNotificationLayer? = null

    /**
     * Colors are applied only when launchPermissionRequest shows the layer, so these setters take
     * effect on the next launch.
     */
    fun setBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
    }

    fun setDescColor(descColor: Int) {
        this.descColor = descColor
    }

    fun setTitleColor(titleColor: Int) {
        this.titleColor = titleColor
    }

    /**
     * Called by the library after a denial. The special-permission dialog's No button also calls
     * it directly with doNotAskAgain false.
     */
    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback?
    ) {
        permissionNotificationDialog?.dismiss()
        // The callback hears about the denial before any toast or settings dialog appears.
        callback?.onDenied(deniedPermissions, doNotAskAgain)
        // A permanent denial whose only permission is ACCESS_MEDIA_LOCATION just shows a toast and
        // returns. Every other permanent denial opens the settings dialog.
        if (doNotAskAgain) {
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            if (deniedPermissions.size == 1 &&
                Permission.ACCESS_MEDIA_LOCATION == deniedPermissions[0]
            ) {
                Toaster.show(R.string.common_permission_media_location_hint_fail)
                return
            }
            showPermissionSettingDialog(activity, allPermissions, deniedPermissions, callback)
        } else {
            // 被拒绝但未被勾选不再询问的时候，Toast 提示对应权限说明
            if (deniedPermissions.size == 1) {
                val permission = deniedPermissions[0]
                if (Permission.ACCESS_BACKGROUND_LOCATION == permission) {
                    Toaster.show(R.string.common_permission_background_location_fail_hint)
                }
                if (Permission.BODY_SENSORS_BACKGROUND == permission) {
                    Toaster.show(R.string.common_permission_background_sensors_fail_hint)
                }
            }
            var hint: String? = null
            val deniedPermissionNames = PermissionNameConvert.permissionsToNames(
                activity, deniedPermissions
            )
            // Names are joined with a full-width comma. For example, names ["相机", "存储"] become
            // "相机，存储", formatted together with functionName. An empty name list falls back to the
            // generic manual hint.
            if (deniedPermissionNames.isNotEmpty()) {
                hint = R.string.common_permission_fail_assign_hint.stringRes(
                    activity.application,
                    deniedPermissionNames.joinToString("，"),
                    functionName
                )
            } else {
                hint = R.string.common_permission_manual_fail_hint.stringRes(
                    activity.application
                )
            }
            // Both branches assign hint, so the non-null assertion holds.
            Logger.d(hint!!)
            Toaster.show(hint)
        }
    }

    override fun grantedPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        grantedPermissions: List<String>,
        allGranted: Boolean,
        callback: OnPermissionCallback?
    ) {
        // The interface's default handling runs first. The notification is then closed whether or
        // not every permission was granted.
        super.grantedPermissionRequest(
            activity, allPermissions, grantedPermissions,
            allGranted, callback
        )
        // 授权成功自动 dismiss
        permissionNotificationDialog?.dismiss()
    }


    /**
     * Entry point for a request. It shows the notification, optionally asks about special
     * permissions, and then starts the actual request.
     */
    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {

        // 将申请的权限分成普通权限和特殊权限两类，特殊权限需要跳去设置界面授权
        val deniedPermissions = ArrayList(XXPermissions.getDenied(activity, allPermissions))
        val newPermissions = ArrayList<String>()
        val specialPermissions = ArrayList<String>()

        // Only specialPermissions affects control flow. It decides whether a confirmation dialog
        // comes before the launch.
        for (permission in allPermissions) {
            if (XXPermissions.isSpecial(permission)) {
                specialPermissions.add(permission)
            } else {
                newPermissions.add(permission)
            }
        }

        // 顶部通知说明未授予权限的用途
        var permissionString = PermissionNameConvert.getPermissionString(activity, deniedPermissions)
        if (permissionNotificationDialog == null) {
            permissionNotificationDialog = AlwaysOnMaterialNotificationLayer(activity)
        }
        permissionNotificationDialog?.let { dialog ->
            dialog.setTitle(
                R.string.common_permission_message.stringRes(
                    activity.application, functionName,
                    permissionString
                )
            )
            dialog.setDesc(
                R.string.common_permission_description.stringRes(
                    activity.application, permissionString,
                    permissionDesc
                )
            )
            // Null colors are skipped, so a color set on an earlier launch stays on the reused
            // layer.
            backgroundColor?.let { dialog.setBackgroundColor(it) }
            titleColor?.let { dialog.setTitleColor(it) }
            descColor?.let { dialog.setDescColor(it) }
            dialog.show()
        }

        // 有特殊权限一起申请
        if (specialPermissions.isNotEmpty()) {
            permissionString =
                PermissionNameConvert.getPermissionString(activity, specialPermissions)
            // If the special permissions produce an empty name string, no dialog is shown and the
            // code falls through to the direct launch.
            if (permissionString.isNotEmpty()) {
                val dialog = NormalDialog(activity)
                dialog.setTitle(R.string.common_permission_hint)
                dialog.setDescriptionText(
                    R.string.common_special_permission_description.stringRes(
                        activity.application,
                        permissionString
                    )
                )
                dialog.showDescription(true)
                dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                    override fun onClickNo(layer: Layer) {
                        layer.dismiss()
                        // Refusing goes through this class's own denial path with doNotAskAgain
                        // false. That closes the notification and gives the toast hint instead of
                        // the settings dialog.
                        deniedPermissionRequest(activity, allPermissions, deniedPermissions, false, callback)
                    }

                    override fun onClickYes(layer: Layer) {
                        layer.dismiss()
                        // Confirming requests the full list, normal permissions included. Passing
                        // this interceptor routes the results back here.
                        PermissionFragment.launch(
                            activity,
                            ArrayList(allPermissions),
                            this@PermissionInterceptor,
                            callback
                        )
                    }
                })
                dialog.show()
                return
            }
        }

        // 正常情况下仅存在普通权限直接申请即可
        PermissionFragment.launch(
            activity,
            ArrayList(allPermissions),
            this,
            callback
        )
    }

    /**
     * 显示授权失败对话框 自定义系统设置提示内容
     */
    private fun showPermissionSettingDialog(
        activity: Activity?, allPermissions: List<String>,
        deniedPermissions: List<String>, callback: OnPermissionCallback?
    ) {
        // This method re-invokes itself after the user returns from settings, so the activity may
        // have finished by then.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        val deniedPermissionNames = PermissionNameConvert.permissionsToNames(activity, deniedPermissions)
        // Names the denied permissions when they can be resolved, otherwise uses the generic
        // manual hint.
        val permissionNames = if (deniedPermissionNames.isNotEmpty()) {
            activity.getString(
                R.string.common_permission_manual_assign_fail_hint,
                PermissionNameConvert.listToString(deniedPermissionNames)
            )
        } else {
            activity.getString(R.string.common_permission_manual_fail_hint)
        }
        val dialog = NormalDialog(activity)
        dialog.setTitle(R.string.common_permission_alert.stringRes(activity.application))
        dialog.showDescription(true)
        dialog.setDescriptionText(permissionNames)
        dialog.setConfirmTitle(R.string.common_permission_goto_setting_page.stringRes(activity.application))
        dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
            override fun onClickNo(layer: Layer) {
                layer.dismiss()
                // Only CustomOnPermissionCallback gets these cancel and open hooks. Plain
                // callbacks receive nothing from either button.
                if (callback is CustomOnPermissionCallback) {
                    callback.onCancelSystemSettingDialog()
                }
            }

            override fun onClickYes(layer: Layer) {
                layer.dismiss()
                if (callback is CustomOnPermissionCallback) {
                    callback.onOpenSystemSettingDialog()
                }
                // Opens the system settings page for only the denied permissions.
                XXPermissions.startPermissionActivity(activity, deniedPermissions,
                    object : OnPermissionPageCallback {
                        override fun onDenied() {
                            // 从设置页返回后重新判断一下权限的授予情况
                            val recheckDeniedPermissions = XXPermissions.getDenied(activity, allPermissions)
                            showPermissionSettingDialog(activity, allPermissions, recheckDeniedPermissions, callback)
                        }

                        override fun onGranted() {
                            // Reports every requested permission with allGranted set to true.
                            callback?.onGranted(allPermissions, true)
                        }
                    })
            }
        })
        dialog.show()
    }

}
