/*
 * List entry that carries a section title for multi-type adapters.
 */
package com.norvidor.zheb.newarch.mvvm.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TitleEntity(
    var title: String = ""
) : MultiItemEntity {
    /**
     * Always 1, whatever the title.
     */
    override val itemType: Int get() = 1
}
