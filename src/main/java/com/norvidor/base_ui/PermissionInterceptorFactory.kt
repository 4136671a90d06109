/*
 * Builds a PermissionInterceptor colored by the theme's title bar color, with black action and
 * title text on light backgrounds and white on dark ones.
 */
package com.norvidor.base_ui

import android.graphics.Color

import com.blankj.utilcode.util.ColorUtils
import com.belvodor.common.permissionUtil.PermissionInterceptor

class PermissionInterceptorFactory private constructor() {
    

    companion object {

        @JvmStatic
        fun newInterceptorBlue(functionName: String, permissionDesc: String): PermissionInterceptor {

            val themeColor = ThemeConfig.getTitleBarColor()
            //当背景颜色偏亮时字体颜色返回黑色，反之返回白色
            val isLightColor = ColorUtils.isLightColor(themeColor)
            //右侧按钮颜色
            val actionColor = if (isLightColor) Color.BLACK else Color.WHITE
            //标题颜色
            val titleColor = if (isLightColor) Color.BLACK else Color.WHITE

            // The arguments are name, description, background, action color and title color, and
            // the last two are always equal here.
            return PermissionInterceptor(functionName, permissionDesc, themeColor, actionColor, titleColor)
        }
        
    }


}
