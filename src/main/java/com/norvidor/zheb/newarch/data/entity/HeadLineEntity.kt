/*
 * Holds one headline article's display fields as a list item for a multi-type adapter.
 */
package com.norvidor.zheb.newarch.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class HeadLineEntity : MultiItemEntity {
    var click_count = 0

    var headline_type = 0

    var isRead = false

    var article_title = ""

    var created_at = ""

    var article_id = "0"

    var img_src = ""

    var article_url = ""

    var brief_intro = ""

    var label_name = ""

    /**
     * Every instance reports type 4, which the adapter uses to pick its layout.
     */
    override val itemType: Int get() {
        return 4
    }
}
