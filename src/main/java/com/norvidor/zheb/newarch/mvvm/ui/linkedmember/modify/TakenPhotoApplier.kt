/*
 * Appends photos taken with the camera to the certificate or relation-proof selection chosen by
 * selectedType. Unlike the picker path, it keeps earlier entries, then reposts the list so the
 * page re-validates.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify

import com.luck.picture.lib.entity.LocalMedia

internal fun applyTakenPhoto(model: NewModifyLinkedMemberViewModel, pickMediaList: List<LocalMedia>) {
    // 选择后的分流处理逻辑
    if (model.selectedType.value == "证件影像") {
        // 证件影像
        model.certificationSelectedPhoto.value?.addAll(
            pickMediaList
        )
        // 通知页面校验一下
        model.certificationSelectedPhoto.postValue(model.certificationSelectedPhoto.value)
    } else {
        // Any selectedType other than the certificate label, including null, lands here.
        model.relationShipSelectedPhoto.value?.addAll(
            pickMediaList
        )
        // 通知页面校验一下
        model.relationShipSelectedPhoto.postValue(model.relationShipSelectedPhoto.value)
    }
}
