package com.belvodor.lib.tts.entity

import com.google.gson.annotations.SerializedName

/**
 * Start-up parameters of the speech engine. Everything but the log settings goes into the JSON
 * that the engine is initialised with.
 */
class InitializationProfile {

    /** Folder the engine may write its resources and logs to. */
    @SerializedName("workspace")
    var workspace: String? = null

    @SerializedName("device_id")
    var deviceId: String? = null

    @SerializedName("app_key")
    var appKey: String? = null

    /** Access token, filled in from the token provider before initialisation. */
    @SerializedName("token")
    var token: String? = null

    @Transient
    var logLevel: Int = 3

    @Transient
    var saveLog: Boolean = false
}
