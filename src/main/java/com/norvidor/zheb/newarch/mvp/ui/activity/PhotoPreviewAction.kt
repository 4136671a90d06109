/*
 * Function object that opens the activity's picker-dialog preview on the given photo list at the
 * tapped position. Deletion is allowed only when the constructor flag is set.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.luck.picture.lib.entity.LocalMedia

class PhotoPreviewAction(private val activity: ProblemPhotoUploadActivity, private val allowDelete: Boolean) : ((Int, MutableList<LocalMedia>) -> Unit) {
    override fun invoke(position: Int, list: MutableList<LocalMedia>) {
        // the second parameter keeps its default value
        activity.mPhotoPickerDialog.previewPhotos(list, clickPosition = position, allowDelete = allowDelete)
    }
}
