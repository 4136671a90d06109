/*
 * Preview listener: deleting a photo in the preview removes that position from the adapter group
 * named by the activity's current insert type.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

class PhotoPickerPreviewListener(
    private val activity: ProblemPhotoUploadActivity
) : OnExternalPreviewEventListener {
    override fun onPreviewDelete(position: Int) {
        activity.mNewAdapter.removePhotoByTitle(activity.mInsertType, position)
    }

    /**
     * Returns false for every long press, whatever the media.
     */
    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
        return false
    }
}
