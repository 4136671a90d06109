/*
 * Models a headline article as a data class of counters, flags, labels, text and URLs, and serves
 * it to a multi-type list adapter through MultiItemEntity. The reported item type depends only on
 * isFirst, which sits outside the constructor, so it starts false for every new instance and must
 * be set afterwards.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HeadlineBean(var article_from: Int,
                        var article_url: String,
                        var author: String,
                        var category: Int,
                        var collect_count: Int,
                        var comment_count: Int,
                        var content: String,
                        var cover: String,
                        var create_date: String,
                        var id: Int,
                        var introduce: String,
                        var is_collect: Boolean,
                        var is_handpick: Boolean,
                        var is_like: Boolean,
                        var labels: List<Label>,
                        var like_count: Int,
                        var page_views: Int,
                        var share_url: String,
                        var title: String,
                        var video_url: String) : MultiItemEntity {
    /**
     * Being outside the constructor, this flag is ignored by the data-class equals, hashCode and
     * toString, and copy() resets it to false; setting it true changes itemType from 9 to 10.
     */
    var isFirst = false

    // The first headline uses its own item type
    override val itemType: Int get() = if(isFirst) 10
        else 9
}
