/*
 * Sets up process-wide services when the application is created and exposes static helpers for
 * deferred SDK setup and shared state. onCreate stores the Application in the companion, which
 * getContext and the SDK helpers read, so those must run after it. Heavy setup runs only in the
 * main process. Other SDKs start through separate companion calls, and initUM is documented as
 * following privacy consent. The companion also owns the single ApplicationObserverImpl registered
 * with ProcessLifecycleOwner, which is reached through isForeground and setGotoSystem.
 */
package com.norvidor.zheb

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner

import cat.ereza.customactivityoncrash.config.CaocConfig

import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.common.BaiduMapSDKException
import com.belvodor.lib.fingerprint.FingerprintVerifyManager
import com.belvodor.lib.shorcutbadger.NotificationInfo
import com.belvodor.lib.shorcutbadger.ShortcutBadger
import com.belvodor.lib.utils.network.xupdate.OkHttpUpdateHttpService
import com.facebook.stetho.Stetho
import com.hjq.toast.Toaster
import com.norvidor.base_ui.SystemBarV2Helper
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils
import com.norvidor.base_ui.widgets.stringRes
import com.norvidor.base_utils.config.BaseAppInit
import com.norvidor.base_utils.utils.CommAppUtils
import com.norvidor.base_utils.utils.ConnectionUtils
import com.norvidor.base_utils.utils.Parameters
import com.norvidor.base_utils.utils.PiwikTracker
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.UrlHelper
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.libmp3lame.RecordManager
import com.norvidor.protocal.RequestHeader
import com.norvidor.zheb.activity.CustomErrorAutoSizeActivity
import com.norvidor.zheb.activity.MainActivity
import com.norvidor.zheb.hhdoctor.HhImSdkConfig
import com.norvidor.zheb.service.NorviDorService
import com.norvidor.zheb.newarch.mvvm.di.appModule
import com.norvidor.zheb.newarch.mvvm.model.repository.LinkedMemberRepository
import com.lenebf.android.app_dress.AppDress
import com.meituan.android.walle.WalleChannelReader
import com.mob.MobSDK
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.dravanex.qnble.utils.QNLogUtils
import com.qn.device.out.QNBleApi
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.uber.rxdogtag.RxDogTag
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.xuexiang.xupdate.XUpdate

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.matomo.sdk.extra.TrackHelper

class ModuleZhebAppInit : BaseAppInit() {

    override fun onCreate(application: Application) {

        super.onCreate(application)
        // Installed first so that Rx errors raised during the rest of setup carry RxDogTag's
        // subscribe-site stack traces.
        RxDogTag.builder().install()
        // Must come before preInitUm and every helper that reads the companion's application
        // property; this runs in every process, not just the main one.
        setContext(application)

        // Secondary processes get only RxDogTag and the stored context; all other setup is skipped
        // there.
        if (CommAppUtils.isMainProcess(application)) {
            val initTime = System.currentTimeMillis()
            // Umeng pre-init only; the full init waits for initUM.
            preInitUm()

            //连续语音识别
            RecordManager.getInstance().init(application, false) { s -> s?.let { Logger.e(it) } }

            Toaster.init(application)
            UrlHelper.getInstance().init(application)

            initRetrofitUrl()
            initFingerManager()
            //初始化ProcessLifecycleOwner
            ProcessLifecycleOwner.get().lifecycle.addObserver(mApplicationObserver)

            AutoSizeConfig.getInstance().setLog(false).setExcludeFontScale(true)
            // Status bar height is cached once at startup for SystemBarV2Helper.
            SystemBarV2Helper.setHeight(ScreenUtils.getStatusBarHeight())

            // This adapter answers false for every priority and tag, so Logger output routed
            // through it is dropped.
            Logger.addLogAdapter(object : AndroidLogAdapter() {
                override fun isLoggable(priority: Int, tag: String?): Boolean {
                    return false
                }
            })
            val notificationInfo = NotificationInfo()
            notificationInfo.appName = R.string.app_name.stringRes()
            // Format string with a %d placeholder for the case count.
            notificationInfo.notificationDesc = "您有 %d 个待处理案件"
            notificationInfo.smallIcon = R.drawable.push_small
            var intent = Intent(application, MainActivity::class.java)
            // Extra set on the intent that ShortcutBadger receives as the notification's target.
            intent.putExtra("problem_case_list", true)
            notificationInfo.intent = intent
            ShortcutBadger.init(application, notificationInfo)
            // Uncaught crashes open CustomErrorAutoSizeActivity with details and a restart button;
            // minTimeBetweenCrashesMs sets a 2000 ms window for the library's repeated-crash
            // handling.
            CaocConfig.Builder.create()
                .backgroundMode(1)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .logErrorOnRestart(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorActivity(CustomErrorAutoSizeActivity::class.java)
                .apply()
            //初始化koin
            startKoin {
                // Koin starts here, in the main process only, so appModule dependencies are
                // unavailable in other processes.
                androidContext(application)
                modules(appModule)
            }
            Stetho.initializeWithDefaults(application)
            // A failure in ResolutionUtils.init is printed, and startup continues without it.
            try {
                ResolutionUtils.init(
                    application,
                    R.id.tag_scale_size,
                    R.id.tag_scale_view
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            RequestHeader.getInstance().setContext(application)
            // Seeds the request header with whatever token UserStateHelper holds at startup.
            RequestHeader.getInstance().token_id = UserStateHelper.getInstance().tokenId
            startNorvidorService(application)

            AppDress.wear(application)
            // Logs elapsed milliseconds since initTime; for example, a start at 1000 and a current
            // time of 1350 logs 350. With the adapter above always refusing, nothing prints
            // through it.
            Logger.d("onCreate耗时${System.currentTimeMillis() - initTime}")
        }

    }

    @Synchronized
    private fun setContext(context: Application) {
        application = context
    }

    /**
     * UM预初始化
     */
    private fun preInitUm() {
        // Reads the Walle packaging channel; an APK without one reports to Umeng under the "Umeng"
        // channel.
        var channel = WalleChannelReader.getChannel(application)
        if (TextUtils.isEmpty(channel)) {
            channel = "Umeng"
        }
        UMConfigure.setLogEnabled(false)
        // preInit only registers the app key and channel; full collection starts with
        // UMConfigure.init in initUM.
        UMConfigure.preInit(
            application,
            AccountConfig.getUmengAPPKey(),
            channel
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)//页面统计的模式
    }

    /**
     * Registers named base URLs with RetrofitUrlManager; a Retrofit service selects one by its
     * domain-name key, and requests without a key go to the global domain.
     */
    private fun initRetrofitUrl() {
        RetrofitUrlManager.getInstance().setDebug(false)
        RetrofitUrlManager.getInstance().globalDomain = "https://api-gateway.example/"
        // Some keys take their URLs from Parameters constants, and the rest are fixed strings
        // here.
        RetrofitUrlManager.getInstance().putDomain("domain_step", Parameters.HTTP_STEP)
        RetrofitUrlManager.getInstance().putDomain("jbt_core", Parameters.HTTP_JBT_CORE)
        RetrofitUrlManager.getInstance().putDomain("domain_laobai", Parameters.HTTP_LAOBAI)
        RetrofitUrlManager.getInstance()
            .putDomain("domain_gate", "https://api-gateway.example/")
        RetrofitUrlManager.getInstance()
            .putDomain("domain_recognition", Parameters.HTTP_RECOGNITION)
        RetrofitUrlManager.getInstance()
            .putDomain("domain_weitijian", Parameters.HTTP_WEITIJIAN)
        RetrofitUrlManager.getInstance()
        RetrofitUrlManager.getInstance()
            .putDomain("domain_facade_hcp", "https://facade-gateway.example/facade/hcp-api")
        RetrofitUrlManager.getInstance()
            .putDomain("domain_jambo_gateway", "https://partner-gateway.example/")
        RetrofitUrlManager.getInstance()
            .putDomain("domain_nus", "https://nus-api.example/action/")
        //nbs
        RetrofitUrlManager.getInstance()
            .putDomain("domain_nbs", "https://nbs-api.example/action/")
        //TPA
        RetrofitUrlManager.getInstance().putDomain(
            "domain_tpa",
            "https://api-gateway.example/jbt-api-tpa"
        )
    }

    /**
     * Configures the fingerprint verification manager with the new_blue color from base_ui; the
     * built instance is not kept here.
     */
    private fun initFingerManager() {
        FingerprintVerifyManager.Builder(application)
            .enableAndroidP(false)
            .fingerprintColor(
                ContextCompat.getColor(
                    application,
                    com.norvidor.base_ui.R.color.new_blue
                )
            )
            .setEnableFingerPrintDataChange(false)
            .build()
    }


    companion object {
        /**
         * Created in the init block below, so isForeground and setGotoSystem work even before
         * onCreate runs.
         */
        private var mApplicationObserver: ApplicationObserverImpl
        /**
         * Stays true until setQuitAPP changes it.
         */
        private var mHasQuitAPP = true
        private var bdLBSInit = false
        /**
         * Set after the first initHhDoctorSDK call, so the SDK is initialized once per process.
         */
        private var hhDoctorInit = false
        private var mobSdkInit = false

        /**
         * Set by setContext in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: Application

        private var netWorkReceiver: NorviDorService.NetworkReceiver? = null

        /**
         * Runs when the companion class is first loaded and sets ClassicsHeader and ClassicsFooter
         * as the defaults for SmartRefreshLayout instances that don't set their own.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                ClassicsHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context)
            }
            mApplicationObserver = ApplicationObserverImpl()
        }

        @JvmStatic
        fun getContext(): Application {
            return application
        }

        /** Repository of the linked members and the insured under a card's policy. */
        @JvmStatic
        fun getNewRepository(): LinkedMemberRepository {
            // Returns a new instance on each call; nothing is cached.
            return LinkedMemberRepository()
        }

        @JvmStatic
        fun hasQuitAPP(): Boolean {
            return mHasQuitAPP
        }

        /**
         * Sets Baidu map SDK privacy consent before initialize; an initialization exception is
         * logged, not rethrown.
         */
        @JvmStatic
        fun initBDLBS() {
            if (!bdLBSInit) {
                SDKInitializer.setAgreePrivacy(application, true)
                try {
                    SDKInitializer.initialize(application)
                } catch (baiduE: BaiduMapSDKException) {
                    baiduE.message?.let { Logger.e(it) }
                }
            }
        }

        @JvmStatic
        fun initHhDoctorSDK(): Boolean {
            if (!hhDoctorInit) {
                HhImSdkConfig.initSDK(application)
                hhDoctorInit = true
            }
            // Always returns true, whether or not this call did the initialization.
            return true
        }

        /**
         * Sends a download event through the global Matomo tracker; any exception is printed and
         * ignored.
         */
        fun initPwiki() {
            try {
                TrackHelper.track()
                    .download()
                    .with(PiwikTracker.piwikTracker) //获取全局的统计器单例
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        fun initQnSDK() {
            // Devices without Bluetooth LE skip the QN BLE SDK entirely.
            if (application.packageManager == null) return
            if (!application.packageManager
                    .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
            ) {
                return
            }
            //青牛初始化
            val bleApi = QNBleApi.getInstance(application)
            QNLogUtils.setLogEnable(false)
            val path = "hzyb20160314175503.qn"
            bleApi.initSdk(
                "hzyb20160314175503", "file:///android_asset/$path"
            ) { code, msg ->
                Logger.d("BaseApplication", "code = [$code], msg = [$msg]")
            }
        }

        /**
         * Submits privacy consent and then runs Umeng's full init, completing preInitUm; the push
         * secret is passed empty.
         */
        fun initUM() {
            //UM正式初始化，用户同意隐私政策后调用
            UMConfigure.submitPolicyGrantResult(application, true)
            UMConfigure.init(
                application, UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
        }

        fun initXupdate() {
            XUpdate.get()
                .debug(false)
                .isGet(true)
                .isWifiOnly(false)
                .isAutoMode(false)

                .setOnUpdateFailureListener { error ->
                    error.printStackTrace()
                    // Error code 2004 is not shown as a toast; every other update failure shows
                    // its text.
                    if (error.code != 2004) {
                        makeToast("$error")
                    }
                }
                .supportSilentInstall(false)
                .setIUpdateHttpService(OkHttpUpdateHttpService())
                .init(application)
        }


        /**
         * Reflects the observer's flag, which is false from the process's onStop until its next
         * onStart.
         */
        @JvmStatic
        fun isForeground(): Boolean {
            return mApplicationObserver.isForeground
        }

        @JvmStatic
        fun makeToast(message: String?) {
            Toaster.show(message)
        }

        /**
         * Pass true before leaving for a system screen so the next background toast and the lock
         * check on return are skipped; the observer clears the flag on the next return to the
         * foreground.
         */
        @JvmStatic
        fun setGotoSystem(yes: Boolean) {
            mApplicationObserver.dontShowLockOrExitTips = yes
        }

        /**
         * Stores the current time in milliseconds as a string under last_exit_time_stamp on every
         * call, whatever the argument.
         */
        @JvmStatic
        fun setQuitAPP(hasQuitAPP: Boolean) {
            PreferenceUtils.putString(
                Companion.application,
                "last_exit_time_stamp", System.currentTimeMillis().toString()
            )
            mHasQuitAPP = hasQuitAPP
        }

        @JvmStatic
        fun showToastCenter(message: String?) {
            Toaster.show(message)

        }

        @JvmStatic
        fun startNorvidorService(application: Application) {
            // A failed startService, for example under background-start limits, is logged instead
            // of crashing.
            try {
                val serviceIntent = Intent(application, NorviDorService::class.java)
                application.startService(serviceIntent)
            } catch (e: Exception) {
                e.message?.let { Logger.e("startNorvidorService: $it") }
            }
        }

        @JvmStatic
        fun requestNetworkState() {
            try {
                val connectivityManager =
                    getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // Requests a default network; each time one becomes available, the request header
                // IP is refreshed through ConnectionUtils. Exceptions from the request are
                // ignored.
                connectivityManager.requestNetwork(NetworkRequest.Builder().build(),
                    object : ConnectivityManager.NetworkCallback() {
                        override fun onAvailable(network: Network) {
                            println("network = [${network}]")
                            super.onAvailable(network)
                            ConnectionUtils.setRequestHeaderIp(getContext())
                        }

                        override fun onLost(network: Network) {
                            super.onLost(network)
                            println("network = [${network}]")
                        }
                    })

            } catch (e: Exception) {

            }
        }


        /**
         * Reports MobSDK privacy consent as granted, guarded by mobSdkInit.
         */
        @JvmStatic
        fun mobSDKSubmitPolicyGrantResult() {
            if (!mobSdkInit) {
                MobSDK.submitPolicyGrantResult(true)
            }
        }
    }


}
