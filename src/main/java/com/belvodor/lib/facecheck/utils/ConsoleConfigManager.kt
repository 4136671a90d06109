package com.belvodor.lib.facecheck.utils

import android.content.Context
import com.baidu.idl.face.platform.LivenessTypeEnum
import org.json.JSONObject

/**
 * Quality and liveness settings of the face check, read once from the console export
 * assets/[CONFIG_FILE]. [config] is null when the file is missing or cannot be parsed.
 */
class ConsoleConfigManager private constructor(context: Context) {

    val config: ConsoleConfig? = try {
        context.assets.open(CONFIG_FILE).bufferedReader().use { parse(it.readText()) }
    } catch (e: Exception) {
        null
    }

    /**
     * Thresholds for image quality (blur, light, occlusion per face part), head pose limits in
     * degrees, and the liveness actions to ask for.
     */
    data class ConsoleConfig(
        val blur: Float,
        val illumination: Float,
        val maxIllumination: Float,
        val leftEyeOcclu: Float,
        val rightEyeOcclu: Float,
        val noseOcclu: Float,
        val mouthOcclu: Float,
        val leftCheekOcclu: Float,
        val rightCheekOcclu: Float,
        val chinOcclu: Float,
        val pitch: Int,
        val yaw: Int,
        val roll: Int,
        val actions: List<LivenessTypeEnum>,
        val isFaceVerifyRandom: Boolean,
        val secType: Int
    )

    companion object {
        const val CONFIG_FILE = "fc_console_config.json"

        @Volatile
        private var instance: ConsoleConfigManager? = null

        @JvmStatic
        fun getInstance(context: Context): ConsoleConfigManager =
            instance ?: synchronized(this) {
                instance ?: ConsoleConfigManager(context.applicationContext ?: context).also { instance = it }
            }

        /** Parses the console JSON; unknown action names are skipped. Throws on a missing key. */
        @JvmStatic
        fun parse(json: String): ConsoleConfig {
            val o = JSONObject(json)
            val names = o.getJSONArray("actions")
            val actions = (0 until names.length()).mapNotNull { i ->
                LivenessTypeEnum.values().firstOrNull { it.name.equals(names.getString(i), ignoreCase = true) }
            }
            return ConsoleConfig(
                blur = o.getDouble("blur").toFloat(),
                illumination = o.getDouble("illumination").toFloat(),
                maxIllumination = o.getDouble("maxIllumination").toFloat(),
                leftEyeOcclu = o.getDouble("leftEyeOcclu").toFloat(),
                rightEyeOcclu = o.getDouble("rightEyeOcclu").toFloat(),
                noseOcclu = o.getDouble("noseOcclu").toFloat(),
                mouthOcclu = o.getDouble("mouthOcclu").toFloat(),
                leftCheekOcclu = o.getDouble("leftCheekOcclu").toFloat(),
                rightCheekOcclu = o.getDouble("rightCheekOcclu").toFloat(),
                chinOcclu = o.getDouble("chinOcclu").toFloat(),
                pitch = o.getInt("pitch"),
                yaw = o.getInt("yaw"),
                roll = o.getInt("roll"),
                actions = actions,
                isFaceVerifyRandom = o.optBoolean("isFaceVerifyRandom", false),
                secType = o.optInt("secType", 0)
            )
        }
    }
}
