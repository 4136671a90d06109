/*
 * Data class holding a count, a has_more flag and a list of Item values.
 */
package com.norvidor.zheb.newarch.data.entity

data class VideoEntity(var count: Int,
                       var has_more: Boolean,
                       var items: List<Item>)
