/*
 * A per-function cloud setting: a visibility flag and URL, plus mutable sub-URLs and menu keys.
 */
package com.norvidor.base_utils.customized

data class MainConfig(
    val isShow: Boolean,
    val url: String = ""
) {

    var subUrls: Map<String, String>? = null

    /**
     * 功能跳转的按钮
     */
    var menus: List<String>? = null
}
