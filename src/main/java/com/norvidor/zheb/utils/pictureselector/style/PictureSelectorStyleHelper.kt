/*
 * Builds a PictureSelectorStyle that combines three freshly created sub-styles: the main grid and
 * preview style, the title bar style and the bottom navigation bar style. Each sub-style is filled
 * from picture library drawables, colors and strings, which are turned into values through the
 * colorRes, stringRes and dp extensions. The finished sub-styles are then attached to a new
 * PictureSelectorStyle. Every call returns a new object, so callers can change the result without
 * affecting other callers.
 */
package com.norvidor.zheb.utils.pictureselector.style

import com.norvidor.base_ui.widgets.colorRes
import com.norvidor.base_ui.widgets.dp
import com.norvidor.base_ui.widgets.stringRes
import com.norvidor.zheb.ModuleZhebAppInit
import com.luck.picture.lib.R
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle

object PictureSelectorStyleHelper{

    @JvmStatic
    fun createWechatStyle(): PictureSelectorStyle {
        // Every colorRes lookup below reads through this context, so the method depends on the
        // module's context being available when it is called.
        val mContext = ModuleZhebAppInit.getContext()
        // 相册主体风格
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.isSelectNumberStyle = true
        selectMainStyle.isPreviewSelectNumberStyle = false
        selectMainStyle.isPreviewDisplaySelectGallery = true
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector)
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector)
        selectMainStyle.selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
        selectMainStyle.selectNormalTextColor = R.color.ps_color_53575e.colorRes(mContext)
        selectMainStyle.selectNormalText = R.string.ps_send.stringRes()
        selectMainStyle.adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
        // The gallery strip item size is given as 52 dp and converted by dp() before it is stored.
        selectMainStyle.adapterPreviewGalleryItemSize = 52.dp()
        selectMainStyle.previewSelectText = R.string.ps_select.stringRes()
        selectMainStyle.previewSelectTextSize = 14
        selectMainStyle.previewSelectTextColor = R.color.ps_color_white.colorRes(mContext)
        selectMainStyle.previewSelectMarginRight = 6.dp()
        selectMainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg
        selectMainStyle.selectText = R.string.ps_send_num.stringRes()
        selectMainStyle.selectTextColor = R.color.ps_color_white.colorRes(mContext)
        selectMainStyle.mainListBackgroundColor = R.color.ps_color_black.colorRes(mContext)
        // These flags set where the complete button and the preview select control are placed;
        // grid item spacing excludes the outer edge.
        selectMainStyle.isCompleteSelectRelativeTop = true
        selectMainStyle.isPreviewSelectRelativeBottom = true
        selectMainStyle.isAdapterItemIncludeEdge = false
        // 头部TitleBar 风格
        val titleBarStyle = TitleBarStyle()
        // The cancel button is hidden and the album title is aligned left, with the grey arrow
        // drawn to its right as the dropdown cue.
        titleBarStyle.isHideCancelButton = true
        titleBarStyle.isAlbumTitleRelativeLeft = true
        titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow)
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back)
        // 底部NavBar 风格
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomPreviewNarBarBackgroundColor = R.color.ps_color_half_grey.colorRes(mContext)
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview.stringRes())
        bottomNavBarStyle.bottomPreviewNormalTextColor = R.color.ps_color_9b.colorRes(mContext)
        bottomNavBarStyle.bottomPreviewNormalTextSize = 16
        // The count tips on the complete button are turned off, so the bottom bar shows only the
        // preview texts set here.
        bottomNavBarStyle.setCompleteCountTips(false)
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num.stringRes())
        bottomNavBarStyle.bottomPreviewSelectTextColor = R.color.ps_color_white.colorRes(mContext)
        // The three sub-styles take effect only once they are assigned to this container.
        val selectorStyle = PictureSelectorStyle()
        selectorStyle.selectMainStyle = selectMainStyle
        selectorStyle.titleBarStyle = titleBarStyle
        selectorStyle.bottomBarStyle = bottomNavBarStyle
        return selectorStyle
    }
}
