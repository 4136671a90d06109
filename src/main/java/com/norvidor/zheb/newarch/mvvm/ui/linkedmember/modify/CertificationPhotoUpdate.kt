/*
 * Rebuilds the shared photoList in place after the certificate-image selection changes. It keeps a
 * snapshot and clears the list, then re-adds the certificate title followed by either the empty
 * placeholder or the diffed photos plus an add tile. When needed, it re-appends the unchanged
 * relation-proof section from the snapshot, and finally posts the same list. Nothing happens while
 * photoList has no value.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify

import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.luck.picture.lib.entity.LocalMedia

internal fun updateCertificationPhotos(model: NewModifyLinkedMemberViewModel, list: List<LocalMedia>) {
    // 证件影像板块
    val oldCertificationSelectedPhotoList = model.photoList.value
    oldCertificationSelectedPhotoList?.let {
        // The snapshot must exist before clear(), because handlePhotoDiff and
        // addNotChangePhotolist read the old entries from it.
        val copyPhotoList =
            ArrayList(it)

        // 证件影像板块逻辑
        // 清空重组
        it.clear()
        it.add(model.titleItem)
        if (list.isNullOrEmpty()) {
            it.add(model.emptyItem)
        }else{
            val newAddImgs = model.handlePhotoDiff(list, copyPhotoList, "证件影像")
            it.addAll(newAddImgs)
            // 证件影像最多展示两张
            if (newAddImgs.size < 2){
                // 只要小于两张就加入一张占位
                val addItem = PhotoVo().apply {
                    this.imageClassification = "证件影像"
                    this.isAdd = true
                }
                it.add(addItem)
            }
        }
        // 关系证明板块数据不变
        if (model.needRelationShipPhoto){
            model.addNotChangePhotolist(copyPhotoList, it, "关系证明影像")
        }


        copyPhotoList.clear()
        // The posted list is the same instance that was mutated above.
        model.photoList.postValue(it)
    }
}
