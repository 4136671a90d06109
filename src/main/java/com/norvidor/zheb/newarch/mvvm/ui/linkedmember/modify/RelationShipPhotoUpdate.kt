/*
 * Rebuilds the shared photoList in place after the relation-proof selection changes, reversing the
 * section order of the certificate-side update. Unchanged certificate entries come first from a
 * snapshot, then the relation-proof title, then either its empty placeholder or the diffed photos.
 * The same list instance is posted afterwards, and a null photoList leaves everything untouched.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify

import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.luck.picture.lib.entity.LocalMedia

internal fun updateRelationShipPhotos(model: NewModifyLinkedMemberViewModel, list: List<LocalMedia>) {
    // 关系证明影像板块
    val photolist = model.photoList.value
    photolist?.let {
        // The snapshot is taken before clearing so that addNotChangePhotolist and handlePhotoDiff
        // can still read the previous entries.
        val copyPhotoList =
            ArrayList(it)

        // 清空重组
        it.clear()
        // 是否需要证件影像
        if (model.needCertificationPhoto){
            // 添加证件影像的板块
            model.addNotChangePhotolist(copyPhotoList, it, "证件影像")
        }
        // 关系证明影像的板块
        it.add(model.relationShipTitleItem)
        if (list.isNullOrEmpty()) {
            // 占位空布局
            it.add(model.relationShipEmptyItem)
        } else {
            // 处理后新的关系证明影像的数据
            val newAddImgs = model.handlePhotoDiff(list, copyPhotoList, "关系证明影像")
            it.addAll(newAddImgs)
            // 非仅网页证明且关系证明影像少于五张时，加入一个+数据模型
            if (!model.relationProofWebProofOnly && newAddImgs.size < 5) {
                // 只要小于五张就加入一张占位
                val addItem = PhotoVo().apply {
                    this.imageClassification = "关系证明影像"
                    this.isAdd = true
                }
                // For example, 3 new images get an add tile after them and 5 get none. When
                // relationProofWebProofOnly is set, no tile is added at any count.
                it.add(addItem)
            }
            copyPhotoList.clear()
        }
        model.photoList.postValue(it)
    }
}
