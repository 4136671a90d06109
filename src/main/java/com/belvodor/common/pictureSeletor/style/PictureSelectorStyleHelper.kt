/*
 * Builds a dark-backed PictureSelectorStyle from the selector library's drawables, colours and
 * strings, resolved against the given context. createWechatStyle first fills three separate style
 * objects: the main grid and preview, the title bar, and the bottom navigation bar. Only after
 * that does it attach them to a single PictureSelectorStyle. Each object can therefore be changed
 * on its own without touching the others.
 */
package com.belvodor.common.pictureSeletor.style

import android.content.Context
import com.belvodor.lib.utils.ktx.colorRes
import com.belvodor.lib.utils.ktx.dp
import com.belvodor.lib.utils.ktx.stringRes
import com.luck.picture.lib.R
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle

object PictureSelectorStyleHelper {


    @JvmStatic
    fun createWechatStyle(context: Context): PictureSelectorStyle {

        // The grid uses numbered selection badges, while the preview uses a plain checkbox and
        // shows a gallery strip of selected items sized 52 dp.
        val selectMainStyle: SelectMainStyle = SelectMainStyle()
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        // Each colorRes, stringRes and dp call takes the context, which is why the builder needs
        // one and why the values follow that context's resources.
        selectMainStyle.setSelectNormalTextColor(R.color.ps_color_53575e.colorRes(context));
        selectMainStyle.setSelectNormalText(R.string.ps_send.stringRes(context));
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        selectMainStyle.setAdapterPreviewGalleryItemSize(52.dp(context));
        selectMainStyle.setPreviewSelectText(R.string.ps_select.stringRes(context));
        selectMainStyle.setPreviewSelectTextSize(14);
        selectMainStyle.setPreviewSelectTextColor(R.color.ps_color_white.colorRes(context));
        selectMainStyle.setPreviewSelectMarginRight(6.dp(context));
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        // setSelectNormalText and setSelectText give the complete button separate labels for its
        // normal and selected states, each with its own background and text colour.
        selectMainStyle.setSelectText(R.string.ps_send_num.stringRes(context));
        selectMainStyle.setSelectTextColor(R.color.ps_color_white.colorRes(context));
        selectMainStyle.setMainListBackgroundColor(R.color.ps_color_black.colorRes(context));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        selectMainStyle.setAdapterItemIncludeEdge(false);

        // The title bar hides the cancel button, places the album title on the left with an arrow
        // drawable, and sets the back icon used in preview.
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);

        // The preview button gets separate texts and colours for its normal and selected states,
        // and the completed-count tip is turned off.
        val bottomNavBarStyle = BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(R.color.ps_color_half_grey.colorRes(context));
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview.stringRes(context));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(R.color.ps_color_9b.colorRes(context));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num.stringRes(context));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(R.color.ps_color_white.colorRes(context));

        // apply sets all three parts on a new PictureSelectorStyle and returns that same instance.
        return PictureSelectorStyle().apply {
            setSelectMainStyle(selectMainStyle)
            setTitleBarStyle(titleBarStyle)
            setBottomBarStyle(bottomNavBarStyle)
        }
    }


}
