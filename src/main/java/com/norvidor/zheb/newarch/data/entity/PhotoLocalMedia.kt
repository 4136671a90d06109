/*
 * Extends the picker library's LocalMedia with an add-slot flag and an optional string path.
 */
package com.norvidor.zheb.newarch.data.entity

import com.luck.picture.lib.entity.LocalMedia

/**
 * (图片选择器第三方库封装实体)
 * 可自定义字段扩展
 */
class PhotoLocalMedia : LocalMedia() {
    var isAdd: Boolean = false
    var stringPath: String? = null
}
