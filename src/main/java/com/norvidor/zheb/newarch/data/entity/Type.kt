/*
 * Two integer constants that tell item types with a list from those without.
 */
package com.norvidor.zheb.newarch.data.entity

object Type {
    const val ITEM_TYPE_NO_LIST = 0
    const val ITEM_TYPE_LIST = 1
}
