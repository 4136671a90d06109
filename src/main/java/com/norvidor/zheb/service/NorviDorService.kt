/*
 * Runs as a long-lived background service: it waits briefly after creation, registers local
 * broadcast receivers, and answers app-wide actions by sending network requests and caching the
 * results in preferences and shared singletons. onCreate posts MESSAGE_INIT to MyHandler on the
 * main looper. init then seeds default location preferences, registers the receivers and, when a
 * user is logged in, broadcasts login success back to itself. LoginReceiver sends each action to a
 * private helper. Location fixes flow from BaiduLocation through MyLocationListener into
 * recordLocaiton, and legacy request results come back in onDataResonse. MyHandler and
 * MyLocationListener both hold the service only weakly, and two Rx calls keep their subscriptions
 * in map so that onDestroy can dispose them.
 */
package com.norvidor.zheb.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.android.volley.Request
import com.android.volley.VolleyError
import com.baidu.location.BDLocation
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.igexin.sdk.PushManager
import com.norvidor.base_utils.customized.HospitalFunctionCloudConfig
import com.norvidor.base_utils.data.HeaderCreator
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.GlobalManager
import com.norvidor.base_utils.utils.MbClickUtils
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.protocal.PostDataCreator
import com.norvidor.protocal.base.BaseHttpResult
import com.norvidor.protocal.base.restful.RestfulRequest
import com.norvidor.protocal.base.restful.RestfulResponse
import com.norvidor.protocal.base.restful.RestfulResponseListener
import com.norvidor.protocal.base.restful.requestbody.UpdateStepsRequestBody
import com.norvidor.protocal.ecard.request.EbGetCurrCityRequest
import com.norvidor.protocal.foreground.request.JbIsTestByDeviceRequest
import com.norvidor.protocal.foreground.request.JbModifyPushUsersReadStateRequest
import com.norvidor.protocal.foreground.request.entity.JbIsTestByDeviceEntity
import com.norvidor.protocal.foreground.request.entity.JbModifyPushUsersReadStateEntity
import com.norvidor.protocal.model.Area
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.activity.base.YiBaoBaseService
import com.norvidor.zheb.activity.home.logic.NewHomePageMenu
import com.norvidor.zheb.data.SplashADHelper
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.RxException
import com.norvidor.base_utils.customized.MainConfig
import com.norvidor.zheb.newarch.data.entity.LinkedAreaEntity
import com.norvidor.zheb.newarch.data.old.BaseResponse
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse
import com.norvidor.zheb.newarch.data.request.CheckBiometricPayStateRequest
import com.norvidor.zheb.newarch.data.request.SignProtocolRequest
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.data.source.repository.Injection
import com.norvidor.zheb.newarch.mvi.CardListStateManager
import com.norvidor.zheb.thridpart.baidu.BaiduLocation
import com.norvidor.zheb.utils.LOG
import com.orhanobut.logger.Logger

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The results handled in onDataResonse are the Result types of requests this class sends through
 * addRequest, so every new addRequest call needs a matching branch there if its answer matters.
 */
class NorviDorService : YiBaoBaseService() {

    /**
     * These action strings are sent through LocalBroadcastManager, so only senders in the same
     * process reach the receivers registered in register.
     */
    companion object {
        private const val TAG = "NorviDorService"
        const val ACTION_UPDATE_LOCATION = "action_update_location"
        const val ACTION_REFRESH_CARD_LIST = "action_refresh_card_list"
        const val ACTION_LOGIN_SUCEESS = "action.login_success"
        const val ACTION_LOCATION_CHANGED = "action.location_changed"
        const val ACTION_LOCATION_DESTROY = "action.location_destroy"
        const val ACTION_LOCATION_INIT = "action.location_init"
        const val ACTION_LAUNCH_APP = "action.launch_app"
        const val ACTION_SWITCH_CARD = "action.switch_card"
        const val ACTION_RECORD_STEP = "action_record_step"
        const val ACTION_LOGIN_LEAVE = "action.login_leave"
        const val ACTION_PUSH_CLICK = "action.push_click"
        const val ACTION_SIGN_PROTOCOL = "action_sign_protocol"
        const val ACTION_REFRESH_AREA_LIST = "action_refresh_area_list"
        const val ACTION_REFRESH_FUNCTION_CLOUD_CONFIG = "action_refresh_function_cloud_config"
        const val ACTION_OPEN_CUSTOMER_SERVICE = "action_open_customer_service"
        /**
         * Sent by sortedAreas after a successful area response. This service doesn't add it to its
         * own filter, so only other listeners react to it.
         */
        const val ACTION_REFRESH_AREA_LIST_COMPLETE =
            "action_refresh_area_list_complete" //刷新到地址缓存结束
        /**
         * MyHandler switches on these what-codes. They only need to be distinct from each other
         * within this handler.
         */
        private const val MESSAGE_CHECK_APPTASK = 0
        private const val MESSAGE_LOCATION_ENABLE = 1
        private const val MESSAGE_LOCATION_DISABLE = 2
        private const val MESSAGE_INIT = -1
        private const val MESSAGE_UPLOAD_STEP = 3
        /**
         * EXTRA_PROTOCOL_ID is read as a string for ACTION_SIGN_PROTOCOL. EXTRA_MSG_ID is read as
         * an int, defaulting to -1, for ACTION_PUSH_CLICK.
         */
        const val EXTRA_PROTOCOL_ID = "EXTRA_PROTOCOL_ID"
        const val EXTRA_MSG_ID = "extra_msgid"

    }

    /**
     * Set on the first init call so that a repeated MESSAGE_INIT can't register the receivers a
     * second time.
     */
    private var mHasInit = false
    /**
     * Kept so that ACTION_LOCATION_DESTROY removes and clears the same instance that
     * ACTION_LOCATION_INIT added.
     */
    private var myLocationListener: MyLocationListener? = null
    /**
     * Returned from every onBind call. Bound clients read its service property to reach this
     * instance directly.
     */
    private val mBinder: IBinder = LocalBinder()

    private var mNetworkReceiver: NetworkReceiver? = null

    /**
     * Uses the main looper, so the delayed init, the location enable/disable switching and the
     * five-minute step upload all run on the main thread.
     */
    private val mHandler: MyHandler = MyHandler(this, Looper.getMainLooper())

    private var mLoginReceiver: LoginReceiver? = null

    /**
     * Holds the last city name this service knows. recordLocaiton writes the stripped name from a
     * fix, and onDataResonse replaces it with the server's gpName.
     */
    private var mLocationCityName: String? = null

    /**
     * Keyed by request name. Each new call disposes the previous subscription under its key, so at
     * most one subscription per key stays live, and onDestroy disposes and clears them all.
     */
    private val map = hashMapOf<String, Disposable>()

    /**
     * An inner class so it can call the service's private methods. It only receives the actions
     * added to logIntentFilter in register.
     */
    inner class LoginReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Logger.d("LoginReceiver ====== $action")
            when (action) {
                // The login branch attaches CardListStateManager to the service lifecycle,
                // refreshes areas, device-test flags and both recommend lists, starts step
                // recording, and then initializes push and the other SDKs.
                ACTION_LOGIN_SUCEESS -> {
                    lifecycle.addObserver(CardListStateManager)
                    sortedAreas()
                    testByDevice()
                    getRecommendItemListRequest("A-2") //A-2是开屏广告
                    getRecommendItemListRequest("A-20")
                    // This broadcast comes back into this same receiver's ACTION_RECORD_STEP
                    // branch, so step recording starts only when the device reports a step
                    // counter.
                    LocalBroadcastManager.getInstance(ModuleZhebAppInit.getContext())
                        .sendBroadcast(Intent(ACTION_RECORD_STEP))
                    PushManager.getInstance().initialize(ModuleZhebAppInit.getContext())
                    ModuleZhebAppInit.mobSDKSubmitPolicyGrantResult()
                    ModuleZhebAppInit.initBDLBS()
                    MbClickUtils.onUserStatistics()
                }
                // Card-dependent data is refreshed here. getRecommendItemListRequest returns at
                // once when there is no card, and initUserBiometricPayStateStatus returns when
                // there is no default card.
                ACTION_LAUNCH_APP, ACTION_SWITCH_CARD -> {
                    getRecommendItemListRequest("A-2") //A-2是开屏广告
                    getRecommendItemListRequest("A-20")
                    //初始化用户生物识别支付功能的状态
                    initUserBiometricPayStateStatus()
                }
                ACTION_RECORD_STEP -> {
                    if (StepSensorManager.isStepCounterFeatureAvailable(packageManager)) {
                        val stepSensorManager = StepSensorManager.getInstance()
                        stepSensorManager.startRecordStep(context)
                        // Starts the MESSAGE_UPLOAD_STEP cycle in MyHandler, which uploads and
                        // then re-posts itself every five minutes.
                        mHandler.sendEmptyMessage(MESSAGE_UPLOAD_STEP)
                    }
                }
                ACTION_LOCATION_INIT -> {
                    // An IllegalArgumentException while adding the listener is ignored, and the
                    // rest of the branch still runs.
                    try {
                        myLocationListener = MyLocationListener(this@NorviDorService)
                        BaiduLocation.getInstance()
                            .addLocationListener(myLocationListener)
                    } catch (e: IllegalArgumentException) {
                    }
                    val hasLocationPermission = XXPermissions.isGranted(
                        context,
                        Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION
                    )
                    // Without location permission no fixes arrive. The city lookup therefore uses
                    // the stored coordinates and city name, whose fallbacks are the same defaults
                    // that initLocation writes.
                    if (!hasLocationPermission) {
                        val latitude = PreferenceUtils.getDouble(context, "loction_latitude", 39.915267)
                        val longitude = PreferenceUtils.getDouble(context, "loction_longtitude", 116.403981)
                        val cityName = PreferenceUtils.getString(context, "select_city_name", "北京")
                        getCurrCity(
                            latitude,
                            longitude,
                            cityName
                        )
                    }
                    initUserBiometricPayStateStatus()
                }
                // Location isn't toggled here. MESSAGE_CHECK_APPTASK decides between enabling and
                // disabling based on whether the app is in the foreground.
                ACTION_LOCATION_CHANGED -> mHandler.sendEmptyMessage(
                    MESSAGE_CHECK_APPTASK
                )
                // Removes the listener, clears its weak reference so a late callback can't reach
                // the service, and then destroys the location client.
                ACTION_LOCATION_DESTROY -> {
                    BaiduLocation.getInstance()
                        .removeLocationListener(myLocationListener)
                    if (myLocationListener != null) {
                        myLocationListener?.clear()
                        myLocationListener = null
                    }
                    BaiduLocation.getInstance().destroy()
                }
                ACTION_PUSH_CLICK -> {
                    val messageId = intent.getIntExtra(EXTRA_MSG_ID, -1)
                    // A missing extra yields -1, so only positive message ids are reported as
                    // read.
                    if (messageId > 0) {
                        modifyPushUsersReadStateEntity(messageId)
                    }
                }

                ACTION_SIGN_PROTOCOL -> {
                    val protocolId = intent.getStringExtra(EXTRA_PROTOCOL_ID)
                    // TextUtils.isEmpty is true for null, so the !! on the next line can't throw.
                    if (!TextUtils.isEmpty(protocolId)) {
                        val request = SignProtocolRequest(protocolId!!)
                        // Fire and forget: none of the observer callbacks act, and this
                        // subscription isn't stored in map, so onDestroy does not dispose it.
                        RetrofitManager.getInstance().apiService.signProtocol(request)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : SingleObserver<BaseResult<Any>> {
                                override fun onSubscribe(d: Disposable) {

                                }

                                override fun onSuccess(t: BaseResult<Any>) {

                                }

                                override fun onError(e: Throwable) {

                                }

                            })
                    }
                }

                ACTION_REFRESH_AREA_LIST -> {
                    sortedAreas()
                }

                ACTION_REFRESH_FUNCTION_CLOUD_CONFIG -> {
                    functionCloudConfig()
                }
            }
        }
    }

    /**
     * 获取就医服务的云端配置数据
     */
    private fun functionCloudConfig() {
        // Cancels any earlier config request still running, so only the newest response updates
        // the config.
        map["getFunctionCloudConfig"]?.dispose()
        val apiService = RetrofitManager.getInstance()
            .apiService.getFunctionClodConfig()
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doFinally {
                NewHomePageMenu.updateCard(EcardListHelper.getInstance().defaultCard)
            }
        val key = "getFunctionCloudConfig"
        val disposable = apiService
            .subscribe(
                { result: BaseResult<Map<String, MainConfig>>? ->
                    if (result?.isSuccess == true) {
                        result.data?.let {
                            HospitalFunctionCloudConfig.updateFunctionCloudConfig(it)
                        } ?: run {
                            HospitalFunctionCloudConfig.updateFunctionCloudConfig(null)
                        }
                    } else {
                        HospitalFunctionCloudConfig.updateFunctionCloudConfig(null)
                    }
                },
                RxException({ throwable: Throwable ->
                    val err = throwable.message.toString()
                    Logger.e(err)
                    HospitalFunctionCloudConfig.updateFunctionCloudConfig(null)
                }),
            )
        // Stored under the same key that is disposed at the start of the method.
        map[key] = disposable
    }

    /**
     * The answer arrives as EbGetCurrCityRequest.Result in onDataResonse, which stores the city
     * id, name and o2o flag.
     */
    private fun getCurrCity(latitude: Double, longitude: Double, cityName: String?) {
        val request = EbGetCurrCityRequest()
        request.latitude = latitude
        request.longitude = longitude
        request.city_name = cityName
        addRequest(request, PostDataCreator<EbGetCurrCityRequest>().getPostData(request))
    }

    /**
     * Gives bound clients the service instance itself, so they can call public methods such as
     * setLocationEnabled.
     */
    inner class LocalBinder : Binder() {
        /**
         * @return 返回主服务
         */
        val service: NorviDorService
            get() = this@NorviDorService
    }

    /**
     * MyHandler calls this on the main thread for MESSAGE_LOCATION_ENABLE and
     * MESSAGE_LOCATION_DISABLE.
     */
    fun setLocationEnabled(enabled: Boolean) {
        if (enabled) {
            BaiduLocation.getInstance().enable()
        } else {
            BaiduLocation.getInstance().disable()
        }
    }

    /**
     * Order matters here. Default location preferences exist before any receiver runs, the
     * receivers are registered before the login broadcast is sent so they catch it, and the
     * request headers are built before the login branch fires its requests.
     */
    private fun init() {
        if (!mHasInit) {
            mHasInit = true
            initLocation()
            register()
            if (UserStateHelper.getInstance().hasLogin()) {
                HeaderCreator.getInstance().initHeadersMap()
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(ACTION_LOGIN_SUCEESS))
            }
        }
    }

    /**
     * The base onBind result is ignored, and mBinder is always returned.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return mBinder
    }

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)
    }

    /**
     * Init is not done inline but posted 500 ms later through MyHandler.
     */
    override fun onCreate() {
        super.onCreate()
        mHandler.sendEmptyMessageDelayed(MESSAGE_INIT, 500)
    }

    /**
     * The preference key is checked under the name cityName, but it holds the selected city id.
     * Defaults are written only when no id is stored, so on a fresh install all four values are
     * set, and later runs leave user or location values untouched.
     */
    private fun initLocation() {
        val cityName = PreferenceUtils.getString(this, "select_cityid", null)
        if (cityName == null) {
            PreferenceUtils.putDouble(this, "loction_latitude", 39.915267)
            PreferenceUtils.putDouble(this, "loction_longtitude", 116.403981)
            PreferenceUtils.putString(this, "select_city_name", "北京")
            PreferenceUtils.putString(this, "select_cityid", "110100")
        }
    }

    /**
     * Fills LinkedAreaEntity from the area tree. A province with area_id 33 gets cityMap["33"] set
     * to its cities, and each of those cities' area_id strings maps to its countries in countyMap.
     * Errors are ignored. On success the complete broadcast is sent even when data is null,
     * because it sits outside the let.
     */
    private fun sortedAreas() {
        RetrofitManager.getInstance().apiService
            .getArea()
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe(object : SingleObserver<BaseResult<List<Area>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(response: BaseResult<List<Area>>) {
                    if (response.isSuccess) {
                        val areas = response.data
                        areas?.let {
                            // The maps are written key by key and never cleared here, so a key
                            // from an earlier response stays until a later response overwrites it.
                            val linkedAreaEntity = LinkedAreaEntity
                            // provinceList gets its own copy rather than the response's list
                            // instance.
                            val list = mutableListOf<Area>()
                            list.addAll(areas)
                            linkedAreaEntity.provinceList = list
                            for (area in areas) {
                                val it =
                                    area.cities
                                LinkedAreaEntity
                                    .cityMap[area.area_id.toString()] =
                                    it
                                for (item in it) {
                                    val countries = item.countries
                                    LinkedAreaEntity.countyMap[item.area_id.toString()] =
                                        countries
                                }
                            }
                        }
                        LocalBroadcastManager.getInstance(this@NorviDorService)
                            .sendBroadcast(Intent(ACTION_REFRESH_AREA_LIST_COMPLETE))
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * The network receiver only logs the active network type. The login receiver gets every action
     * that LoginReceiver handles, plus ACTION_REFRESH_CARD_LIST.
     */
    private fun register() {
        //网络变化广播
        mNetworkReceiver = NetworkReceiver()
        val netWorkFilter = IntentFilter()
        netWorkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        LocalBroadcastManager.getInstance(this).registerReceiver(mNetworkReceiver!!, netWorkFilter)

        mLoginReceiver = LoginReceiver()
        val logIntentFilter = IntentFilter()
        logIntentFilter.addAction(ACTION_LOCATION_INIT)
        logIntentFilter.addAction(ACTION_LOCATION_DESTROY)
        logIntentFilter.addAction(ACTION_LOGIN_SUCEESS)
        logIntentFilter.addAction(ACTION_LOCATION_CHANGED)
        logIntentFilter.addAction(ACTION_LAUNCH_APP)
        logIntentFilter.addAction(ACTION_SWITCH_CARD)
        logIntentFilter.addAction(ACTION_REFRESH_CARD_LIST)
        logIntentFilter.addAction(ACTION_RECORD_STEP)
        logIntentFilter.addAction(ACTION_PUSH_CLICK)
        logIntentFilter.addAction(ACTION_SIGN_PROTOCOL)
        logIntentFilter.addAction(ACTION_REFRESH_AREA_LIST)
        logIntentFilter.addAction(ACTION_REFRESH_FUNCTION_CLOUD_CONFIG)
        LocalBroadcastManager.getInstance(this).registerReceiver(mLoginReceiver!!, logIntentFilter)
    }

    /**
     * Runs in the service's lifecycleScope on the IO dispatcher, so the coroutine is cancelled
     * with the service lifecycle. Only a Resource.Success updates the stored biometric pay state,
     * and every other emission is skipped.
     */
    private fun initUserBiometricPayStateStatus() {
        lifecycleScope.launch(Dispatchers.IO) {
            val card = EcardListHelper.getInstance().defaultCard ?: return@launch
            val fingerPrintRepository = Injection.provideFingerPrintRepository()
            val request =
                CheckBiometricPayStateRequest(card.mcNO, GlobalManager.getDeviceId())
            fingerPrintRepository.checkBiometricPayState(request)
                .flowOn(Dispatchers.IO)
                .collect {
                    if (it is Resource.Success) {
                        UserStateHelper.getInstance().setUserBiometricPayState(it.data.biometricPayState)
                    }
                }
        }
    }

    /**
     * The null checks and the resets make a second call do nothing.
     */
    private fun unregister() {
        if (mNetworkReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mNetworkReceiver!!)
            mNetworkReceiver = null
        }
        if (mLoginReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoginReceiver!!)
            mLoginReceiver = null
        }
    }

    /**
     * A static nested class holding a WeakReference, so the BaiduLocation singleton keeping this
     * listener does not keep the service alive.
     */
    class MyLocationListener(service: NorviDorService) :
        BaiduLocation.LocationListener {
        private val mReference: WeakReference<NorviDorService> = WeakReference(service)

        fun clear() {
            mReference.clear()
        }

        /**
         * Once clear() has run or the service is gone, a callback only prints its location type.
         */
        override fun onLocation(bdLocation: BDLocation) {
            val service = mReference.get()
            println("LocType = " + bdLocation.locType + "LocTypeDescription =" + bdLocation.locTypeDescription)
            if (service != null) {
                service.recordLocaiton(
                    bdLocation.city,
                    bdLocation.latitude,
                    bdLocation.longitude,
                    bdLocation.addrStr
                )
            }
        }
    }

    /**
     * The message id travels in the entity that builds the post data. The request object only
     * selects the endpoint and the Result type.
     */
    private fun modifyPushUsersReadStateEntity(messageId: Int) {
        val request = JbModifyPushUsersReadStateRequest()
        val entity = JbModifyPushUsersReadStateEntity()
        entity.jbmPushInfoId = messageId
        addRequest(request, PostDataCreator<JbModifyPushUsersReadStateEntity>().getPostData(entity))
    }

    /**
     * MyHandler calls this every five minutes. It uploads only a record from today with a
     * non-negative count for a logged-in user, and returns silently otherwise.
     */
    private fun uploadStepCount() {
        //1.检测是否有记录的数据
        val record = StepSensorManager.getStepRecord(this)

        //2.是否是当天的数据
        if (record == null || !StepSensorManager.isToday(record.record_time)) {
            return
        }
        val stepCount = StepSensorManager.getRecordStepCount(record)
        if (stepCount < 0) {
            return
        }

        //3.是否登录
        if (!UserStateHelper.getInstance().hasLogin()) {
            return
        }

        //4.创建网络请求
        val userId = UserStateHelper.getInstance().userId
        val updateStepsRequestBody = UpdateStepsRequestBody()
        updateStepsRequestBody.steps = stepCount
        // The date comes from the record's own timestamp, not from the time of upload.
        updateStepsRequestBody.date = TimeUtil.getDateYmd(record.record_time)
        updateStepsRequestBody.input_type = 1
        updateStepsRequestBody.source_type = 4
        updateStepsRequestBody.putHeader("ebao-uid", userId.toString())
        updateStepsRequestBody.putHeader("Accept", "*/*")
        val request: RestfulRequest<RestfulResponse> =
            RestfulRequest<RestfulResponse>(
                Request.Method.POST,
                updateStepsRequestBody,
                object : RestfulResponseListener<RestfulResponse> {
                    // Both callbacks are empty, so a failed upload is simply retried with the next
                    // five-minute cycle.
                    override fun onResponse(response: RestfulResponse?) {
                    }

                    override fun onErrorResponse(error: VolleyError) {
                    }
                }
            )
        addRequest(request)
    }

    /**
     * Normalizes the city name by stripping one trailing 市, so 杭州市 becomes 杭州. It stores the
     * coordinates and asks the server for the city only when that name differs from
     * mLocationCityName.
     */
    private fun recordLocaiton(
        cityname: String?,
        latitude: Double?,
        longitude: Double?,
        address: String?
    ) {
        var city = cityname
        LOG.d(
            TAG,
            "cityname = $cityname, latitude = $latitude, longitude = $longitude, address = $address"
        )
        if (city != null && city.endsWith("市")) {
            city = city.substring(0, city.length - 1)
        }
        if (!TextUtils.isEmpty(city) && longitude != null && latitude != null) {
            PreferenceUtils.putDouble(this, "loction_latitude", latitude)
            PreferenceUtils.putDouble(this, "loction_longtitude", longitude)
            PreferenceUtils.putString(this, "loction_address", address)
            // For example, a first fix in 杭州 triggers a lookup, while a second fix with the same
            // name does not.
            if (mLocationCityName == null || mLocationCityName != city) {
                getCurrCity(latitude, longitude, city)
            }
            // Set right away rather than waiting for the server answer, so fixes arriving in quick
            // succession don't send duplicate lookups.
            mLocationCityName = city
        } else {
            LOG.d(TAG, "获取定位失败，请检查是否禁止了定位权限" + city + longitude + latitude)
        }
        // Sent after every fix, including a failed one, so listeners can refresh on each attempt.
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(ACTION_UPDATE_LOCATION))
        LOG.d(
            TAG,
            "cityname = $city, mLocationCityName = $mLocationCityName"
        )
    }

    /**
     * Each flag becomes true once the server reports that device test. The request is sent while
     * at least one of the six flags is still false, and this code never resets them.
     */
    private fun testByDevice() {
        val pressureTest =
            PreferenceUtils.getBoolean(this, "first_get_pressure", false)
        val sugarTest =
            PreferenceUtils.getBoolean(this, "first_get_sugar", false)
        val weightTest =
            PreferenceUtils.getBoolean(this, "first_get_weight", false)
        val uricTest =
            PreferenceUtils.getBoolean(this, "first_get_uric", false)
        val fetalHeartTest =
            PreferenceUtils.getBoolean(this, "first_fetal_heart_device_guide", false)
        val oxygen =
            PreferenceUtils.getBoolean(this, "first_get_oxygen", false)
        if (!pressureTest || !sugarTest || !weightTest || !uricTest || !fetalHeartTest || !oxygen) {
            val request = JbIsTestByDeviceRequest()
            val entity = JbIsTestByDeviceEntity()
            entity.get_user_id = UserStateHelper.getInstance().userId
            addRequest(request, PostDataCreator<JbIsTestByDeviceEntity>().getPostData(entity))
        }
    }

    //网络变化监听器
    class NetworkReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val systemService =
                    context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = systemService.activeNetworkInfo
                if (activeNetworkInfo != null) {
                    LOG.d(
                        TAG,
                        "activeInfo.getTypeName = " + activeNetworkInfo.typeName
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * For a city result, the o2o flag is saved on every success. It is true only when the first
     * remark keyed o2o_city has a value equal to "true", ignoring case, and false when that key is
     * absent.
     */
    override fun onDataResonse(response: BaseHttpResult) {
        when (response) {
            is EbGetCurrCityRequest.Result -> {
                if (response.ret_code == 0 && response.mRsGroup != null) {
                    val currentCityId = PreferenceUtils.getString(this, "loction_cityid", "")
                    var isO2O = false
                    val remarkList = response.mRsGroup.remark_list
                    for (remark in remarkList) {
                        if (TextUtils.equals(remark.key, "o2o_city")) {
                            isO2O = remark.value.toBoolean()
                            break
                        }
                    }
                    PreferenceUtils.putBoolean(this, "local_city_is_o2o", isO2O)
                    mLocationCityName = response.mRsGroup.gpName
                    // The stored id, the name and the select_ignore reset are written, and
                    // ACTION_UPDATE_LOCATION is broadcast, only when the server's city id differs
                    // from the stored one.
                    if (currentCityId != response.mRsGroup.gpId) {
                        PreferenceUtils.putString(
                            this,
                            "loction_cityid",
                            response.mRsGroup.gpId
                        )
                        PreferenceUtils.putString(
                            this,
                            "loction_city_name",
                            response.mRsGroup.gpName
                        )
                        PreferenceUtils.putBoolean(this, "select_ignore", false)
                        LocalBroadcastManager.getInstance(this)
                            .sendBroadcast(Intent(ACTION_UPDATE_LOCATION))
                    }
                }
            }

            is JbIsTestByDeviceRequest.Result -> {
                // Flags are only ever set to true here. A 0 from the server leaves an earlier true
                // in place.
                if (response.ret_code == 0) {
                    if (response.blood_pressure_test == 1) {
                        PreferenceUtils.putBoolean(
                            this,
                            "first_get_pressure",
                            true
                        )
                    }
                    if (response.blood_sugar_test == 1) {
                        PreferenceUtils.putBoolean(
                            this,
                            "first_get_sugar",
                            true
                        )
                    }
                    if (response.weight_test == 1) {
                        PreferenceUtils.putBoolean(
                            this,
                            "first_get_weight",
                            true
                        )
                    }
                    if (response.uric_acid_test == 1) {
                        PreferenceUtils.putBoolean(
                            this,
                            "first_get_uric",
                            true
                        )
                    }
                    if (response.fetal_heart_test == 1) {
                        PreferenceUtils.putBoolean(
                            this,
                            "first_fetal_heart_device_guide",
                            true
                        )
                    }
                    if (response.blood_oxygen_test == 1) {
                        PreferenceUtils.putBoolean(
                            this,
                            "first_get_oxygen",
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds the service weakly. Messages that arrive after the service has been collected are
     * dropped.
     */
    class MyHandler(service: NorviDorService, looper: Looper) : Handler(looper) {
        private val mNorviDorServiceWeakReference: WeakReference<NorviDorService> =
            WeakReference(service)

        override fun handleMessage(msg: Message) {
            val mainService = mNorviDorServiceWeakReference.get()
            if (mainService != null) {
                when (msg.what) {
                    MESSAGE_INIT -> {
                        mainService.init()
                    }

                    // In the background, disable is posted 10 s later. In the foreground, any
                    // pending disable is removed and location is enabled now, so returning to the
                    // app within 10 s keeps location running.
                    MESSAGE_CHECK_APPTASK -> if (!ModuleZhebAppInit.isForeground()) {
                        mainService.mHandler
                            .sendEmptyMessageDelayed(MESSAGE_LOCATION_DISABLE, 10000)
                    } else {
                        mainService.mHandler.removeMessages(
                            MESSAGE_LOCATION_DISABLE
                        )
                        mainService.mHandler
                            .sendEmptyMessage(MESSAGE_LOCATION_ENABLE)
                    }

                    MESSAGE_LOCATION_ENABLE -> mainService.setLocationEnabled(true)
                    MESSAGE_LOCATION_DISABLE -> mainService.setLocationEnabled(false)
                    // Uploads and then re-posts itself after 300000 ms, which is five minutes, so
                    // one message keeps the cycle going.
                    MESSAGE_UPLOAD_STEP -> {
                        mainService.uploadStepCount()
                        mainService.mHandler
                            .sendEmptyMessageDelayed(
                                MESSAGE_UPLOAD_STEP,
                                300000L
                            )
                    }
                }
            }
        }
    }

    /**
     * Only logs the arguments, then returns the base class's restart mode unchanged.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        println("NorviDorService.onStartCommand")
        println("intent = [$intent], flags = [$flags], startId = [$startId]")
        return super.onStartCommand(intent, flags, startId)

    }

    /**
     * Receivers are unregistered and all stored subscriptions disposed before any restart. The
     * service starts itself again only below Android O, and any exception from that start is
     * printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregister()
        for (mutableEntry in map) {
            mutableEntry.value.dispose()
        }
        map.clear()
        try {
            val serviceIntent = Intent(this, NorviDorService::class.java)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startService(serviceIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each destCode has its own key, so A-2 and A-20 requests run independently, while a repeated
     * call with the same code cancels the earlier one.
     */
    private fun getRecommendItemListRequest(destCode: String) {
        val ecardListHelper = EcardListHelper.getInstance()
        if (ecardListHelper.hasNoCard()) {
            return
        }
        if (TextUtils.isEmpty(destCode)) {
            return
        }
        val key = "JianboRecommendList$destCode"
        map[key]?.dispose()
        val apiService = RetrofitManager.getInstance()
            .getRecommendList(destCode)
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        val disposable = apiService
            .subscribe(
                { res: BaseResponse<RecommendItemListResponse>? ->
                    if (res?.isSuccessful == true) {
                        // Only A-2 and A-20 are routed to SplashADHelper. A result for any other
                        // code is fetched but discarded, and errors are ignored by the empty
                        // handler.
                        res.body?.let { body ->
                            if (destCode == "A-2") {
                                SplashADHelper.getInstance().setCustomerADList(body.list)
                            } else if (destCode == "A-20") {
                                SplashADHelper.getInstance().setLaobaiADList(body.list)
                            }
                        }
                    }
                },
                RxException({ _: Throwable? -> }),
            )
        map[key] = disposable
    }
}
