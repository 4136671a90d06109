package com.belvodor.lib.tts.util

import com.google.gson.Gson

/**
 * JSON conversion for the engine parameters.
 */
object JsonHelper {

    private val gson = Gson()

    @JvmStatic
    fun bean2Json(bean: Any?): String = gson.toJson(bean)
}
