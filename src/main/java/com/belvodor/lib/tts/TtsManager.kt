package com.belvodor.lib.tts

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alibaba.idst.nui.NativeNui
import com.belvodor.lib.tts.entity.InitializationProfile
import com.belvodor.lib.tts.listeners.ITokenProvider
import com.belvodor.lib.tts.listeners.OnEnableListener
import com.belvodor.lib.tts.task.InitializationTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Reads texts aloud with the speech engine. The engine is started once a token has been obtained
 * from the token provider; until it reports success (code 0) every speak call is ignored. Speaking
 * also needs the user switch [isEnable] to be on.
 */
class TtsManager private constructor(builder: Builder) {

    val context: Context = builder.context

    private val profile: InitializationProfile = builder.profile ?: InitializationProfile()
    private val tokenProvider: ITokenProvider? = builder.tokenProvider
    private val onEnableListener: OnEnableListener? = builder.onEnableListener

    private var nativeNui: NativeNui? = NativeNui()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** True once the engine answered its initialisation with code 0. */
    @Volatile
    private var isInitialized: Boolean = false

    /**
     * The user's switch; a change is passed to the enable listener, turning it off stops the
     * current speech.
     */
    var isEnable: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            if (!value) cancelTTS()
            onEnableListener?.onEnableChanged(value)
        }

    init {
        requestTokenAndInit()
    }

    private fun requestTokenAndInit() {
        val provider = tokenProvider ?: return
        provider.requestToken(object : ITokenProvider.OnTokenResultCallback {
            override fun onSuccess(token: String) {
                profile.token = token
                val nui = nativeNui ?: return
                executor.execute(InitializationTask(nui, profile, object : InitializationTask.CustomNuiNativeCallback {
                    override fun onInitResult(retCode: Int) {
                        mainHandler.post { isInitialized = retCode == 0 }
                    }
                }))
            }

            override fun onFailed(msg: String) {
                isInitialized = false
            }
        })
    }

    /**
     * Speaks [text], replacing what is being spoken. Does nothing while switched off, before the
     * engine is ready, or for an empty text.
     */
    fun startTTS(text: String?) {
        if (!isEnable || !isInitialized || text.isNullOrEmpty()) return
        val nui = nativeNui ?: return
        nui.cancelTts("")
        nui.startTts("1", "", text)
    }

    /** Stops the current speech. */
    fun cancelTTS() {
        if (!isInitialized) return
        nativeNui?.cancelTts("")
    }

    /** Pauses the current speech, e.g. while the screen is in the background. */
    fun pauseTTS() {
        if (!isInitialized) return
        nativeNui?.pauseTts()
    }

    /** Resumes speech paused by [pauseTTS]. */
    fun resumeTTS() {
        if (!isInitialized) return
        nativeNui?.resumeTts()
    }

    /** Frees the engine; the manager cannot speak afterwards. */
    fun release() {
        if (isInitialized) {
            nativeNui?.tts_release()
        }
        isInitialized = false
        nativeNui = null
        executor.shutdown()
        mainHandler.removeCallbacksAndMessages(null)
    }

    class Builder(context: Context) {
        internal val context: Context = context.applicationContext ?: context
        internal var profile: InitializationProfile? = null
        internal var tokenProvider: ITokenProvider? = null
        internal var onEnableListener: OnEnableListener? = null

        fun setInitProfile(profile: InitializationProfile): Builder = apply { this.profile = profile }

        fun setTokenProvider(provider: ITokenProvider): Builder = apply { this.tokenProvider = provider }

        fun setOnEnableListener(listener: OnEnableListener): Builder = apply { this.onEnableListener = listener }

        fun build(): TtsManager = TtsManager(this)
    }
}
