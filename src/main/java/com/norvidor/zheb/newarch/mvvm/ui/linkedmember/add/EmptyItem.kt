/*
 * Each call builds a new certification-type placeholder entity that carries an upload prompt.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add

import com.norvidor.zheb.newarch.data.entity.EmptyPhotoEntity

internal val createEmptyItem: () -> EmptyPhotoEntity = {
    EmptyPhotoEntity().apply {
        tips = "请上传证件影像资料"
        imageType = "证件影像"
    }
}
