/*
 * Rebuilds the shared photo list in place after relationship photos change: unchanged
 * certification photos when required, then the relationship title, then an empty placeholder or
 * the diffed uploads, and then posts it.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add

import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.luck.picture.lib.entity.LocalMedia

internal fun updateRelationShipPhotoList(
    viewModel: NewAddLinkedMemberViewModel,
    uploadedMaterialList: List<LocalMedia>
) {
    val list = viewModel.photoList.value ?: return
    val oldList = ArrayList(list)
    list.clear()
    if (viewModel.needCertificationPhoto) {
        viewModel.addNotChangePhotoList(
            oldList,
            list,
            "证件影像"
        )
    }
    list.add(viewModel.relationShipTitleItem)
    if (uploadedMaterialList.isEmpty()) {
        list.add(viewModel.relationShipEmptyItem)
    } else {
        val uploadPics = viewModel.handlePhotoDiff(
            uploadedMaterialList,
            oldList,
            "关系证明影像"
        )
        list.addAll(uploadPics)
        if (!viewModel.relationProofWebProofOnly) {
            // An add tile is offered below five uploads, so four give a tile and five give none;
            // web-proof-only mode never gets one.
            if (uploadPics.size < 5) {
                list.add(PhotoVo().apply {
                    imageClassification = "关系证明影像"
                    isAdd = true
                })
            }
        }
        oldList.clear()
    }
    viewModel.photoList.postValue(list)
}
