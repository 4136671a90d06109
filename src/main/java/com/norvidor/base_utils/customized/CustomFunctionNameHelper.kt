/*
 * Keeps a map from function pinyin keys to custom display names. updateData rebuilds it from a
 * card, and the lookups return a supplied default when a key is absent.
 */
package com.norvidor.base_utils.customized

import com.norvidor.base_utils.data.ZhebFunctionKeyValue
import com.norvidor.protocal.model.MCard

object CustomFunctionNameHelper {

    private val currentMap = LinkedHashMap<String, String>()


    fun clear() {
        currentMap.clear()
    }

    @JvmOverloads
    fun getCustomNameByPinyin(pingyin: String, default: String = ""): String {
        return currentMap[pingyin] ?: default
    }

    fun getCustomNameByZhebEnum( zhebEnum: ZhebFunctionKeyValue): String {
        // Falls back to the enum's own functionName when no custom name is stored.
        return getCustomNameByPinyin(zhebEnum.pinyin, zhebEnum.functionName)
    }

    fun updateData(card: MCard?) {
        // A null card leaves the previous names in place instead of clearing them.
        card ?: return
        currentMap.clear()
        currentMap.putAll(CustomerConfig.getFunctionCustomizeNameMap(card))
    }

    const val WEB_PARAMETER_TITLE = "titleFromApp"
}
