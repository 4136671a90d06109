/*
 * Configures and launches the face check flow. A Builder collects the entity, result listener,
 * header provider and test-server flag, and build() copies them into a FaceCheck. start()
 * publishes them into the FaceCheckHelper singleton and then opens FaceCheckMainActivity. Because
 * the settings travel through shared global state, each start() overwrites what an earlier one
 * stored.
 */
package com.belvodor.lib.facecheck.utils

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.belvodor.lib.facecheck.network.entity.FaceCheckConfig
import com.belvodor.lib.facecheck.network.entity.FaceCheckEntity
import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity
import com.belvodor.lib.facecheck.network.entity.PersonalProfile
import com.belvodor.lib.facecheck.ui.activities.FaceCheckMainActivity
import com.facebook.stetho.Stetho
import com.hjq.toast.Toaster
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

/**
 * The private constructor means only Builder can create instances. The fields below are set once
 * by build() and have no public setters, so to change them you take newBuilder(), adjust it and
 * build again.
 */
class FaceCheck private constructor() {
    private var faceCheckEntity: FaceCheckEntity? = null
    private var onResultListener: OnResultListener? = null
    private var headerProvider: HeaderProvider? = null
    private var isTestServer: Boolean = false

    interface OnResultListener {
        fun onCancel()
        fun onResult(faceCheckResultEntity: FaceCheckResultEntity)
    }

    interface HeaderProvider {
        fun onRequiredHeader(): Map<String, String>
    }

    /**
     * Copies the entity, listener and test flag into a new Builder. Null fields are skipped
     * because the Builder setters take non-null values.
     */
    fun newBuilder(): Builder {
        val builder =  Builder()
        this.faceCheckEntity?.also {
            builder.setFaceCheckEntity(faceCheckEntity = it)
        }
        this.onResultListener?.also {
            builder.setOnResultListener(it)
        }
        builder.setTestServer(this.isTestServer)
        return builder
    }

    class Builder constructor() {
        private var faceCheckConfig: FaceCheckConfig? = null
        private var faceCheckEntity: FaceCheckEntity? = null
        private var onResultListener: OnResultListener? = null
        private var headerProvider: HeaderProvider? = null
        private var isTestServer: Boolean = false
        private var personalProfile: PersonalProfile? = null

        fun setFaceCheckEntity(faceCheckEntity: FaceCheckEntity): Builder {
            this.faceCheckEntity = faceCheckEntity
            return this
        }

        fun setOnResultListener(onResultListener: OnResultListener): Builder {
            this.onResultListener = onResultListener
            return this
        }

        fun setHeaderProvider(headerProvider: HeaderProvider): Builder {
            this.headerProvider = headerProvider
            return this
        }

        fun setTestServer(isTestServer: Boolean):Builder{
            this.isTestServer = isTestServer
            return this
        }

        fun build(): FaceCheck {
            val faceCheck = FaceCheck()
            faceCheck.faceCheckEntity = faceCheckEntity
            faceCheck.onResultListener = onResultListener
            faceCheck.headerProvider = headerProvider
            faceCheck.isTestServer = isTestServer
            return faceCheck
        }
    }

    fun start(context: Activity) {
        // The entity is the one required setting. A missing one fails here, before the finishing
        // check and before any shared state is touched.
        if (faceCheckEntity == null) {
            throw IllegalArgumentException("faceCheckEntity must be not null")
        }
        // If the activity is finishing, the call returns without error and FaceCheckHelper keeps
        // whatever it held before.
        if(context.isFinishing){
            return
        }
        // The Intent below carries no extras. The settings are handed on only by storing them in
        // this singleton, replacing values from any earlier start().
        FaceCheckHelper.faceCheckEntity = faceCheckEntity
        FaceCheckHelper.onResultListener = onResultListener
        FaceCheckHelper.headerProvider = headerProvider
        FaceCheckHelper.isTestServer = isTestServer
        // Toaster is set up with the application context once; later starts skip it.
        if(!Toaster.isInit()){
            Toaster.init(context.application)
        }
        if(AppUtils.isAppDebug()){
            Logger.addLogAdapter(AndroidLogAdapter())
            Stetho.initializeWithDefaults(context)
        }
        context.startActivity(Intent(context, FaceCheckMainActivity::class.java))
    }
}
