package com.belvodor.lib.ui.widget

import com.bumptech.glide.module.AppGlideModule

/**
 * 描述 用于配置项目中使用的图片加载框架 Glide。
 * @see AppGlideModule
 */
class UIGlideModule : AppGlideModule() {

}
