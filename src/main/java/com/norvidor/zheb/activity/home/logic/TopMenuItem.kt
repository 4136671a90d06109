/*
 * Mutable list entry with two icon ids and a name, reporting item type 1 where FunctionItem
 * reports 2.
 */
package com.norvidor.zheb.activity.home.logic

import com.chad.library.adapter.base.entity.MultiItemEntity

class TopMenuItem(var topIcon: Int,
                       var mainIcon: Int,
                       var menuName : String) : MultiItemEntity {



    override val itemType: Int
        get() = 1


}
