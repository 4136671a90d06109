/*
 * List entry with optional text and a resource id, whose item type is always 2.
 */
package com.norvidor.zheb.activity.home.logic

import com.chad.library.adapter.base.entity.MultiItemEntity

class FunctionItem(var text: String? = null, var resId: Int) :
    MultiItemEntity {
    override val itemType: Int
        get() = 2

}
