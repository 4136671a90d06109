/*
 * Application entry point that registers module initialisers, keeps the main thread alive through
 * a fixed set of window-related exceptions, ends the process when debugging or tracing is
 * detected, and sets the watermark style. attachBaseContext runs first. It applies the hidden-API
 * exemption on newer Android versions, runs antiDebug, and posts the nested main loop. onCreate
 * then configures the watermark and registers WaterMarkActivityLifecycleCallbacks afterwards, so
 * the first started activity already sees the configured style.
 */
package com.norvidor.doctor

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.Paint
import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.WindowManager

import androidx.annotation.Keep

import com.belvodor.lib.utils.ktx.dp
import com.belvodor.lib.utils.ktx.dpF
import com.belvodor.lib.utils.ktx.sp
import com.belvodor.lib.watermark.WaterMarkInfo
import com.belvodor.lib.watermark.WaterMarkManager
import com.norvidor.base_ui.ModuleUiAppInit
import com.norvidor.base_utils.ModuleUtilsAppInit
import com.norvidor.base_utils.config.BaseApplication
import com.norvidor.base_utils.utils.SystemHelper
import com.norvidor.libraryrtc.ModuleRtcAppInit
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.utils.qiyukf.UnicornHelper

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Locale

import kotlin.system.exitProcess

import org.lsposed.hiddenapibypass.HiddenApiBypass

open class ZhebApplication : BaseApplication() {

    /**
     * Created lazily on first access in onCreate, then reused for the rest of the process.
     */
    private val waterMarkCallbacks: WaterMarkActivityLifecycleCallbacks by lazy {
        WaterMarkActivityLifecycleCallbacks()
    }

    override fun appInit() {
        //Coms
        registerApplicationInit(ModuleUtilsAppInit::class.java)
        //Base_UI
        registerApplicationInit(ModuleUiAppInit::class.java)
        //Rtc
        registerApplicationInit(ModuleRtcAppInit::class.java)
        //Doctor
        registerApplicationInit(ModuleZhebAppInit::class.java)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        if (SystemHelper.isAboveAndrP()) {
            // Applied only when SystemHelper reports a version above P.
            HiddenApiBypass.addHiddenApiExemptions("")
        }
        // Any exception from the checks is swallowed, so a failed check never stops startup.
        try {
            antiDebug()
        } catch (e: Exception) {
        }
        //捕获因BadTokenException等窗口异常造成的崩溃
        Handler(Looper.getMainLooper()).post {
            while (true) {
                try {
                    Looper.loop()
                } catch (e: Exception) {
                    // A window-token, double-add, destroyed-activity-load or not-attached error is
                    // swallowed and this nested loop starts again. Any other
                    // exception is rethrown and crashes as usual.
                    if (e is WindowManager.BadTokenException) {
                        continue
                    }
                    // This matches on a substring of the message, so a null message never matches
                    // and falls through to the rethrow.
                    if (e is IllegalStateException && (e.message?.contains("has already been added to the window manager") == true)) {
                        continue
                    }
                    if (e is IllegalStateException &&
                        (e.message?.contains("You cannot start a load for a destroyed activity") == true)) {
                        continue
                    }
                    if (e is IllegalArgumentException && (e.message?.contains("not attached to window manager") == true)
                    ) {
                        continue
                    }
                    // Any other exception leaves the while loop and propagates as a normal crash.
                    throw e
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        //在线客服配置
        UnicornHelper.config()
        //水印配置
        WaterMarkManager
            .setInfo(WaterMarkInfo.create()
                .setDegrees(-30)
                .setTextSize(12.sp(this))
                .setTextColor(Color.parseColor("#4DB9B9B9"))
                .setTextBold(true)
                .setTextMaxWidth(160.dpF(applicationContext))
                .setDx(100.dp(this))
                .setDy(140.dp(this))
                .setAlign(Paint.Align.LEFT)
                .generate())
        // Registered only after setInfo, so watermarks inflated on activity start use the style
        // built above.
        registerActivityLifecycleCallbacks(waterMarkCallbacks)
    }

    /**
     * A debuggable build exits at once. Otherwise a named background thread repeats the debugger
     * and tracer checks every 100 ms for the life of the process. One direct tracer check also
     * runs immediately, before the thread's first poll completes.
     */
    private fun antiDebug(){
        if (isDebuggable()) {
            exitProcess(0)
        }

        val thread = Thread({
            while (true) {
                try {
                    Thread.sleep(100)
                    if (Debug.isDebuggerConnected()) {
                        exitProcess(0)
                    }
                    if (isUnderTraced()) {
                        // The app is under tracing
                        exitProcess(0)
                    }
                } catch (e: InterruptedException) {
                    // An interrupt is only logged and the loop continues, so interrupting the
                    // thread does not stop the checks.
                    e.printStackTrace()
                }
            }
        }, "SafeGuardThread")

        thread.start()

        if (isUnderTraced()) {
            // The app is under tracing
            exitProcess(0)
        }

    }


    private fun isDebuggable(): Boolean {
        // Bitwise test of FLAG_DEBUGGABLE in the installed application's flags.
        return applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    /**
     * Reads /proc/<pid>/status line by line and parses the TracerPid entry. For example,
     * "TracerPid:\t0" splits into two parts and trims to "0", giving false, while
     * "TracerPid:\t1234" gives true. Lines that do not split into exactly two parts are skipped.
     * Any read or number-parse error is logged and the result is false.
     */
    private fun isUnderTraced(): Boolean {
        val filePath = String.format(Locale.US, "/proc/%d/status", Process.myPid())
        val file = File(filePath)
        try {
            val bufferedReader = BufferedReader(FileReader(file))
            var str: String?
            while (true) {
                if (bufferedReader.readLine().also { str = it } == null) break
                val trimmedString = str ?: ""
                if (!trimmedString.contains("TracerPid")) {
                    continue
                }
                val splitArray: Array<String>? = trimmedString.split(":").toTypedArray()
                if (splitArray == null || splitArray.size != 2) {
                    continue
                }
                val trimmedString1 = splitArray[1].trim { it <= ' ' }
                val tracingPid = Integer.parseInt(trimmedString1)
                if (tracingPid != 0) {
                    return true
                }
            }
            bufferedReader.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @Keep
    fun mzNightModeUseOf(): Int {
        // Always returns 2. @Keep stops code shrinking from removing or renaming the method.
        return 2
    }
}
