/*
 * Runs native TTS initialization as a Runnable. The profile is serialized to JSON and passed to
 * tts_initialize with its log level and save-log flag, and the same callback both receives engine
 * events and gets the returned code.
 */
package com.belvodor.lib.tts.task

import com.alibaba.idst.nui.INativeTtsCallback
import com.alibaba.idst.nui.NativeNui
import com.belvodor.lib.tts.entity.InitializationProfile
import com.belvodor.lib.tts.util.JsonHelper

internal class InitializationTask(
    private var nativeNui: NativeNui?,
    private var profile: InitializationProfile,
    private var callBack: CustomNuiNativeCallback
) : Runnable {

    override fun run() {
        val json = JsonHelper.bean2Json(profile)
        // With a null nativeNui nothing runs and onInitResult is not called.
        nativeNui?.tts_initialize(
            callBack,
            json,
            profile.logLevel,
            profile.saveLog
        )?.also { callBack.onInitResult(it) }
    }

    interface CustomNuiNativeCallback : INativeTtsCallback {

        fun onInitResult(retCode: Int)
    }
}
