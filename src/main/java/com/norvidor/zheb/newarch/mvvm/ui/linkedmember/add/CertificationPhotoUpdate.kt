/*
 * Rebuilds the shared photo list in place after certification photos change: the title, then an
 * empty placeholder or the diffed uploads with an add tile, then unchanged relationship photos
 * when required, then posts it.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add

import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.luck.picture.lib.entity.LocalMedia

internal fun updateCertificationPhotoList(
    viewModel: NewAddLinkedMemberViewModel,
    uploadedMaterialList: List<LocalMedia>
) {
    val list = viewModel.photoList.value ?: return
    // The copy is taken before clearing because the diff and the relationship step both read the
    // old entries.
    val oldList = ArrayList(list)
    list.clear()
    list.add(viewModel.titleItem)
    if (uploadedMaterialList.isEmpty()) {
        list.add(viewModel.emptyItem)
    } else {
        val uploadPics = viewModel.handlePhotoDiff(
            uploadedMaterialList,
            oldList,
            "证件影像"
        )
        list.addAll(uploadPics)
        // An add tile is offered below two uploads, so one upload gives one tile and two give
        // none.
        if (uploadPics.size < 2) {
            list.add(PhotoVo().apply {
                imageClassification = "证件影像"
                isAdd = true
            })
        }
    }
    if (viewModel.needRelationShipPhoto) {
        viewModel.addNotChangePhotoList(
            oldList,
            list,
            "关系证明影像"
        )
    }
    oldList.clear()
    viewModel.photoList.postValue(list)
}
