/*
 * Each call of this lambda creates a fresh empty placeholder for the certificate-image section.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify

import com.norvidor.zheb.newarch.data.entity.EmptyPhotoEntity

internal val emptyItem = {
    EmptyPhotoEntity().apply {
        this.tips = "请上传证件影像资料"
        this.imageType = "证件影像"
    }
}
