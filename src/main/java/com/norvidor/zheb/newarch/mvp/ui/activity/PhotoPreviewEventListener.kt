/*
 * Handles events from the external image preview opened by PhotoClaimActivity, where a deleted
 * preview image is also removed from the activity's photo adapter.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

internal class PhotoPreviewEventListener(
    private val activity: PhotoClaimActivity
) : OnExternalPreviewEventListener {
    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
        return false
    }

    override fun onPreviewDelete(position: Int) {
        // The removal is scoped by the activity's current mImgStrType together with the preview
        // position.
        activity.mPhotoAdapter.removePhotoByTitle(activity.mImgStrType, position)
    }

}
