/*
 * Bridge callback, created with code "100012", that turns JSON object, array or string results
 * into text and passes them to the wrapped CallBackFunction.
 */
package com.norvidor.zheb.activity.home.fragment

import com.norvidor.zheb.jsbridge.Callback
import com.norvidor.zheb.utils.jsbridge.CallBackFunction
import com.norvidor.zheb.view.web.FunctionalWebView
import org.json.JSONArray
import org.json.JSONObject

class OpenBiometricPayCallback(private val function : CallBackFunction, view: FunctionalWebView?) : Callback(view, "100012") {
    override fun apply(jsonObject: JSONObject) {

        // Both JSON overloads convert to text with toString and reuse the string overload, so
        // onCallBack is the only exit.
        apply(jsonObject.toString())
    }

    override fun apply(jsonArray: JSONArray) {
        apply(jsonArray.toString())

    }

    override fun apply(message: String) {
        function.onCallBack(message)
    }
}
