/*
 * Appends newly taken photos to the current category's selected list, keeping earlier selections
 * unlike the pick path, then reposts that same list to notify observers.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add

import com.luck.picture.lib.entity.LocalMedia

internal fun applyTakenPhotos(
    viewModel: NewAddLinkedMemberViewModel,
    photoList: List<LocalMedia>
) {
    if (viewModel.selectedType.value == "证件影像") {
        viewModel.certificationSelectedPhoto.value?.addAll(photoList)
        viewModel.certificationSelectedPhoto.postValue(viewModel.certificationSelectedPhoto.value)
    } else {
        viewModel.relationShipSelectedPhoto.value?.addAll(photoList)
        viewModel.relationShipSelectedPhoto.postValue(viewModel.relationShipSelectedPhoto.value)
    }
}
