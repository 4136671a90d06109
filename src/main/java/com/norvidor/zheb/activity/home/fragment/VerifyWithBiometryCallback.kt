/*
 * Bridge callback, created with code "100011", that converts JSON object or array results to text
 * and sends them, like plain strings, to the wrapped CallBackFunction.
 */
package com.norvidor.zheb.activity.home.fragment

import com.norvidor.zheb.jsbridge.Callback
import com.norvidor.zheb.utils.jsbridge.CallBackFunction
import com.norvidor.zheb.view.web.FunctionalWebView
import org.json.JSONArray
import org.json.JSONObject

class VerifyWithBiometryCallback(private val function : CallBackFunction, view: FunctionalWebView?) : Callback(view, "100011") {
    override fun apply(jsonObject: JSONObject) {

        apply(jsonObject.toString())
    }

    override fun apply(jsonArray: JSONArray) {
        apply(jsonArray.toString())

    }

    /**
     * All three overloads end here, and the message is forwarded unchanged.
     */
    override fun apply(message: String) {
        function.onCallBack(message)
    }
}
