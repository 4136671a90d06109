/*
 * Multi-item adapter entry with fixed item type 20; Gson skips its transient fields by default.
 */
package com.norvidor.zheb.newarch.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class EmptyPhotoEntity : MultiItemEntity {
    @Transient var tips: String = ""
    @Transient var imageType: String = ""
    override val itemType: Int
        get() = 20
}
