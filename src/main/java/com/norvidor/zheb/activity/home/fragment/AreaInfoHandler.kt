/*
 * Answers a JavaScript bridge request with the stored city and location as a JSON string; the
 * incoming data is ignored, and every field is read from preferences through the module's context.
 */
package com.norvidor.zheb.activity.home.fragment

import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.utils.jsbridge.BridgeHandler
import com.norvidor.zheb.utils.jsbridge.CallBackFunction

import org.json.JSONObject

/**
 * 调用地理位置信息
 */
internal object AreaInfoHandler : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction) {
        try {
            val dataJson = JSONObject("{}")
            // Falls back to area ID 110100 when no city has been selected; name and address fall
            // back to empty strings.
            dataJson.put("areaID", PreferenceUtils.getString(ModuleZhebAppInit.getContext(), "select_cityid", "110100"))
            dataJson.put("name", PreferenceUtils.getString(ModuleZhebAppInit.getContext(), "select_city_name", ""))
            dataJson.put("address", PreferenceUtils.getString(ModuleZhebAppInit.getContext(), "loction_address", ""))
            // Coordinates default to 0.0 when absent, and o2oSupported defaults to false.
            dataJson.put("latitude", PreferenceUtils.getDouble(ModuleZhebAppInit.getContext(), "loction_latitude", 0.0))
            dataJson.put("longitude", PreferenceUtils.getDouble(ModuleZhebAppInit.getContext(), "loction_longtitude", 0.0))
            dataJson.put("o2oSupported", PreferenceUtils.getBoolean(ModuleZhebAppInit.getContext(), "select_city_is_o2o", false))
            // If any step throws, this call is skipped and the page receives no reply.
            function.onCallBack(dataJson.toString())
        } catch (e: Exception) {

        }
    }

}
