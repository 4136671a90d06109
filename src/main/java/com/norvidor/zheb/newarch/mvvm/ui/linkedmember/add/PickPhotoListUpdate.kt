/*
 * Replaces the selected-photo list of the current category with the picked photos, then reposts
 * that same list object so its observers are notified.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add

import com.luck.picture.lib.entity.LocalMedia

internal fun applyPickedPhotos(
    viewModel: NewAddLinkedMemberViewModel,
    pickPhotoList: List<LocalMedia>
) {
    // Any other selectedType, null included, goes to the relationship list.
    if (viewModel.selectedType.value == "证件影像") {
        viewModel.certificationSelectedPhoto.value?.clear()
        viewModel.certificationSelectedPhoto.value?.addAll(pickPhotoList)
        viewModel.certificationSelectedPhoto.postValue(viewModel.certificationSelectedPhoto.value)
    } else {
        viewModel.relationShipSelectedPhoto.value?.clear()
        viewModel.relationShipSelectedPhoto.value?.addAll(pickPhotoList)
        viewModel.relationShipSelectedPhoto.postValue(viewModel.relationShipSelectedPhoto.value)
    }
}
