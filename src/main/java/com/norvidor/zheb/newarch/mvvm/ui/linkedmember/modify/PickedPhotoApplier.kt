/*
 * Routes photos chosen in the picker to the certificate or relation-proof selection according to
 * selectedType. It replaces the previous selection and reposts it so observers re-validate.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify

import com.luck.picture.lib.entity.LocalMedia

internal fun applyPickedPhotos(model: NewModifyLinkedMemberViewModel, pickMediaList: List<LocalMedia>) {
    // 选择后的分流处理逻辑
    if (model.selectedType.value == "证件影像") {
        // 证件影像
        model.certificationSelectedPhoto.value?.let { it.clear() }
        // If the LiveData holds no value, clear and addAll are both skipped and null is posted.
        model.certificationSelectedPhoto.value?.addAll(
            pickMediaList
        )
        // 通知页面校验一下
        model.certificationSelectedPhoto.postValue(model.certificationSelectedPhoto.value)
    } else {
        // Any selectedType other than the certificate label, including null, lands here.
        model.relationShipSelectedPhoto.value?.let { it.clear() }
        model.relationShipSelectedPhoto.value?.addAll(
            pickMediaList
        )
        // 通知页面校验一下
        model.relationShipSelectedPhoto.postValue(model.relationShipSelectedPhoto.value)
    }
}
