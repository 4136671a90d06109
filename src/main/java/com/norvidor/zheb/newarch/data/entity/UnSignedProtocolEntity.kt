/*
 * Models a protocol awaiting the user's signature, filled from JSON through Gson key mappings, and
 * builds its display text. getLinkContent keeps the text before the first 《 and after the last 》,
 * and puts one clickable link per sub-protocol between them, each opening that entry's URL with
 * card parameters appended.
 */
package com.norvidor.zheb.newarch.data.entity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.google.gson.annotations.SerializedName
import com.norvidor.base_ui.R
import com.norvidor.base_ui.widgets.colorRes
import com.belvodor.lib.utils.MD5
import com.norvidor.base_utils.utils.PreferenceUtils
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.base_utils.utils.UrlHelper
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.utils.ActivityUtils

class UnSignedProtocolEntity {

    /**
     * Gson fills these fields from the JSON keys named in the annotations; content has no
     * annotation, so it reads the key "content".
     */
    @SerializedName("agree_name")
    var agreeBtnName: String? = null
    var content: String? = null

    @SerializedName("strId")
    var id: String? = null

    @SerializedName("partya_name")
    var partyAName: String? = null

    @SerializedName("protocol_name")
    var protocolName: String? = null

    @SerializedName("refuse_btn_name")
    var refuseBtnName: String? = null

    /**
     * Maps each sub-protocol's display name to its URL.
     */
    @SerializedName("sub_protocols")
    var subProtocols: Map<String, String>? = null


    /**
     * 获取可超链接的协议正文
     */
    fun getLinkContent(card: MCard?): CharSequence? {
        // Only the first 《 and the last 》 are matched, not other punctuation
        // and not CJK letters.
        val firstChineseIndex =
            content?.indexOfFirst { it == '《' }
        val lastChineseIndex =
            content?.indexOfLast { it == '》' }
        // Null content, or text missing either bracket, is returned unchanged.
        if (content == null || firstChineseIndex == -1 || lastChineseIndex == -1) return content
        // Example: "请阅读《A》《B》后同意" gives head "请阅读" and tail "后同意". The brackets and the text
        // between them are dropped and replaced by the links.
        val head = content?.substring(0, firstChineseIndex!!)
        val tail = content?.substring(lastChineseIndex!! + 1, content!!.length)
        val info =
            UrlHelper.getCardInfoForUrlParameter(card)
        val builder = SpannableStringUtils.getBuilder(head!!).append("\n")
        if (subProtocols != null) {
            val list = subProtocols!!.toList()
            for ((index, item) in list.iterator().withIndex()) {
                // The card parameters from UrlHelper are appended to each link address.
                val url = item.second + info;
                //以链接地址的MD5为键存一个本地标记，初始为false
                PreferenceUtils.putBoolean(
                    ModuleZhebAppInit.getContext(),
                    MD5.md5(item.second),
                    false
                )
                builder.append(item.first).setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ActivityUtils.goToWebpage(widget.context, url)
                    }

                    // Link text is drawn in the main blue with no underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.color = R.color.new_main_blue.colorRes(ModuleZhebAppInit.getContext())
                    }
                })
                // With three entries the text reads A、B和C. Entries before the second-to-last get
                // 、, the second-to-last gets 和, and the last gets nothing. A single entry gets no
                // separator.
                if (list.size > 1) {
                    if (index < list.size - 2) {
                        builder.append("、")
                    } else if (index == list.size - 2) {
                        builder.append("和")
                    }
                } else {
                    if (index < list.size - 1) {
                        builder.append("、")
                    }
                }
            }
        }
        return builder.append(tail!!).create()
    }
}
