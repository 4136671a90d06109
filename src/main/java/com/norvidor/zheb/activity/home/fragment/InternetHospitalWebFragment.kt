/*
 * Loads a web page from the fragment's URL argument into a WebView created in code, and exposes
 * native features to the page through named JS bridge handlers: video rooms, sharing, downloads,
 * audio recording, biometric checks, location and card data. onViewCreated has to run its steps in
 * order: build the WebView, attach the WebManager listener, register the handlers, then rewrite
 * the URL and load it. The bridge handlers and lifecycle methods share a few fields:
 * mCompositeDisposable holds the prescription polling, and mUploadMessage holds the page's
 * file-chooser callback until the photo picker returns. Results from payment and Touch ID
 * activities come back through onActivityResult and are passed to the page as JS calls.
 */
package com.norvidor.zheb.activity.home.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.RelativeLayout.LayoutParams
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.norvidor.base_ui.PermissionInterceptorFactory
import com.norvidor.base_ui.ui.dialog.LoadingDialog
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.base_utils.usecase.UseCaseHandler
import com.norvidor.base_utils.utils.CommAppUtils
import com.norvidor.base_utils.utils.EcardListHelper
import com.belvodor.lib.utils.GsonHelper
import com.norvidor.base_utils.utils.MbClickUtils
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.libmp3lame.RecordManager
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.protocal.common.request.entity.ShareEntity
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.common.FingerprintHelper
import com.norvidor.zheb.common.LBShareEntity
import com.norvidor.zheb.common.NewCookieHelper
import com.norvidor.zheb.common.ShareConfig
import com.norvidor.zheb.common.ShareManager
import com.norvidor.zheb.common.WebManager
import com.norvidor.zheb.data.entity.LbRtcInfo
import com.norvidor.zheb.data.entity.Prescription
import com.norvidor.zheb.jsbridge.BiometricPayBridgeImpl
import com.norvidor.zheb.jsbridge.BridgeImpl
import com.norvidor.zheb.jsbridge.Callback
import com.norvidor.zheb.jsbridge.JSBridge
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.thridpart.jinyaoshi.JinYaoshiUtils
import com.norvidor.zheb.utils.ActivityUtils
import com.norvidor.zheb.utils.Utils
import com.norvidor.zheb.utils.jsbridge.DefaultHandler
import com.norvidor.zheb.utils.uploadusecase.Bucket
import com.norvidor.zheb.utils.uploadusecase.FileUploadUseCase
import com.norvidor.zheb.view.web.FunctionalWebView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * 互联网医院
 */
class InternetHospitalWebFragment : Fragment(R.layout.fragment_web), View.OnClickListener {
    /**
     * Created in initViews rather than inflated, so it stays null until onViewCreated runs.
     * mWebManager keeps whatever value this field has the first time mWebManager is read.
     */
    internal var mWebView: FunctionalWebView? = null
    /**
     * Each of these lazy lookups runs once, on first access, and keeps its result. If it is first
     * read while no view exists, it keeps null.
     */
    private val mTvMainTitle by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<AppCompatTextView>(
            R.id.tv_main_title
        )
    }
    private val mBtnMedicalRefresh by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<AppCompatImageButton>(
            R.id.iv_medical_refresh
        )
    }
    private val mBtnMedicalBack by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<AppCompatImageButton>(
            R.id.iv_medical_back
        )
    }
    private val mWebProgressbar by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<ProgressBar>(
            R.id.web_progressbar
        )
    }
    private val mIvWebViewError by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<ImageView>(
            R.id.iv_web_view_error
        )
    }
    /**
     * Container for the RTC video view. The magnify and shrink callbacks only change the margins
     * of its child at index 0.
     */
    private val mRlVideo by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<RelativeLayout>(
            R.id.rl_video
        )
    }
    /**
     * Built on first access from the context and mWebView at that moment. initWebManager is that
     * first access, and it runs after initViews, so the manager gets the real WebView.
     */
    private val mWebManager by lazy(LazyThreadSafetyMode.NONE) {
        WebManager(context, mWebView)
    }
    /**
     * False until the first onResume. After that, every onResume reloads the page.
     */
    internal var initFragment = false
    /**
     * The URL actually loaded, after rewriting. It stays null when the argument is not a String or
     * when onViewCreated returns early for a local app link. onResume then falls back to its
     * default title.
     */
    private var mFirstUrl: String? = null
    /**
     * Set by openFileChoose and handed the chosen file Uris in takePictureResult.
     */
    var mUploadMessage: ValueCallback<Array<Uri>>? = null
    private val mWebviewContainer by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<FrameLayout>(
            R.id.webview_container
        )
    }
    /**
     * Assigned only when the URL argument is a String. The download and record-audio handlers use
     * it to show and hide progress.
     */
    lateinit var mLoading: LoadingDialog
    /**
     * Holds the current prescription polling subscription. It is replaced by each new poll and
     * disposed by jsBridgeEndOrder and onDestroy.
     */
    var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Resolved once through DefaultMCardProvider and passed to the cookie setup in onViewCreated.
     */
    private val mMcard: MCard? by lazy(DefaultMCardProvider)

    private val fileUploadUseCase = FileUploadUseCase()

    /**
     * The dialog cannot be closed by back key or outside touch, and it does not dismiss itself.
     * takePictureResult closes it after a selection. The result listener and the cancel option
     * both get this fragment so they can act on it.
     */
    private val mPhotoPickerDialog by lazy {
        PhotoPickerDialog(requireActivity()).apply {
            this.setCancelableOnClickKeyBack(false)
            this.setCancelableOnTouchOutside(false)
            this.setCancelableOnKeyBack(false)
            this.setAutoDismiss(false)
            this.setCompressNamePrefix("zheb_web")
            this.setOnResultCallbackListener(
                PhotoPickerResultListener(this@InternetHospitalWebFragment)
            )
            this.setOnOptionClickListener(
                PhotoPickerCancelOption(
                    this@InternetHospitalWebFragment,
                    this
                )
            )
        }
    }

    /**
     * type is 1 for enterRTCVideoRoom and 0 for enterRTCVideoRoomLb. Type 0 also runs full screen
     * and starts prescription polling. data must contain roomID and rtcToken. If either is
     * missing, the JSONException is caught and no room is entered, though the toast has already
     * been shown.
     */
    private fun enterRtcRoom(data: String, type: Int) {
        try {

            Toaster.show("正在接通视频...")
            val jsonObject = JSONObject(data)
            val rtcRoomId = jsonObject.getString("roomID")
            val rtcToken = jsonObject.getString("rtcToken")
            val user = UserStateHelper.getInstance().user
            // The engine is configured with the logged-in user's id, name and formatted birth
            // date. The builder is handed over before rtcEnterRoom, so the room is entered with
            // this configuration.
            RtcEngine.instance.build(
                RtcEngine.Builder()
                    .token(rtcToken)
                    .birthday(TimeUtil.getDateYmd(user.birth_day))
                    .dialogType(0)
                    .chatType(type)
                    .selfViewBig(true)
                    .fullScreen(type == 0)
                    .eventCallback(EnterRtcRoomCallback(type, this))
                    .viewBackListener(object : RtcEngine.ViewBackListener {
                        // Engine callbacks post to the UI thread because layout params can only be
                        // changed there. Magnify removes the top margin.
                        override fun onMagnify() {
                            activity?.runOnUiThread {
                                val params =
                                    mRlVideo?.getChildAt(0)?.layoutParams as LayoutParams
                                params.topMargin = 0
                                mRlVideo?.getChildAt(0)?.layoutParams = params
                            }
                        }

                        // Shrink pushes the video 70dp down, converted to pixels for the device's
                        // density.
                        override fun onShrink() {
                            activity?.runOnUiThread {
                                val params =
                                    mRlVideo?.getChildAt(0)?.layoutParams as LayoutParams
                                params.topMargin =
                                    CommAppUtils.dip2px(
                                        ModuleZhebAppInit.application,
                                        70f
                                    )
                                mRlVideo?.getChildAt(0)?.layoutParams = params
                            }
                        }

                        // The engine's view is added only while the container is empty, at index 0
                        // and filling the parent. A second call therefore adds nothing until
                        // removeRtcView clears the container.
                        override fun videoView(view: View) {
                            activity?.runOnUiThread {
                                val videoView = WeakReference(view)
                                if (videoView.get() != null && mRlVideo != null && mRlVideo?.childCount == 0) {
                                    val params =
                                        LayoutParams(
                                            LayoutParams.MATCH_PARENT,
                                            LayoutParams.MATCH_PARENT
                                        )
                                    mRlVideo?.visibility = View.VISIBLE
                                    if (mRlVideo?.childCount!! < 1) {
                                        mRlVideo?.addView(videoView.get(), 0, params)
                                    }
                                }
                            }
                        }
                    }).userId(user.user_id.toString()).userName(user.user_name).ruleType(1)
            )
            rtcEnterRoom(rtcRoomId)
            // For the type 0 room, the whole payload is also parsed as LbRtcInfo. Its token
            // becomes the bearer header for prescription polling.
            if (type == 0) {
                val lbRoomInfo = GsonHelper.stringToBean(data, LbRtcInfo::class.java)
                if (lbRoomInfo != null) {
                    getConsultPrescriptionData(lbRoomInfo)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing the children lets the next videoView callback add a fresh view, since that callback
     * requires an empty container.
     */
    private fun removeRtcView() {
        mRlVideo?.visibility = View.GONE
        mRlVideo?.removeAllViews()
    }

    /**
     * The WebView uses the context from ModuleZhebAppInit rather than the activity. Refresh and
     * back clicks go to onClick.
     */
    private fun initViews() {
        mWebView = FunctionalWebView(ModuleZhebAppInit.getContext())
        mWebviewContainer?.addView(mWebView)
        mBtnMedicalRefresh?.setOnClickListener(this)
        mBtnMedicalBack?.setOnClickListener(this)
    }

    /**
     * The progress bar shows from page start to page finish and tracks the progress value. On a
     * load error the WebView is hidden and the error image is shown instead.
     */
    private fun initWebManager() {
        mWebManager.setWebStateListener(object : WebManager.WebStateListener() {
            override fun onPageFinished(view: WebView?, url: String?) {
                mWebProgressbar?.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                mWebProgressbar?.visibility = View.VISIBLE
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                mWebProgressbar?.progress = newProgress
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {}
            override fun onReceivedTitle(view: WebView?, title: String?) {}
            override fun onReceivedError() {
                mWebProgressbar?.visibility = View.GONE
                mWebView?.visibility = View.GONE
                mIvWebViewError?.visibility = View.VISIBLE
            }

            // The page's file-chooser callback is kept until the picker returns. The camera, video
            // and multi-select flags decide how the picker is configured.
            override fun openFileChoose(
                uploadMsg: ValueCallback<Array<Uri>>?,
                supportCamera: Boolean,
                supportVideo: Boolean,
                multiply: Boolean
            ) {
                mUploadMessage = uploadMsg
                showPhotoDialog(supportCamera, supportVideo, multiply)
            }

            // Runs for every intercepted request, so the back button follows the current history.
            // It is posted to the UI thread because visibility can only change there.
            override fun shouldInterceptRequest(url: String?) {
                activity?.runOnUiThread {
                    mBtnMedicalBack?.visibility =
                        if (mWebManager.canGoBack()) View.VISIBLE else View.GONE
                }
            }
        })
    }

    /**
     * Each handler gets the page's data string, which may be null or empty, and a function for
     * replying to the page. Handlers that never call it send no reply.
     */
    private fun registerJsBridge() {

        mWebView?.let { view ->
            view.setDefaultHandler(DefaultHandler())

            // Replies at once with "true" or "false" for the current grant state, before any
            // request. When a permission is missing it asks for it, but passes no callback, so the
            // page is not told the outcome.
            view.registerHandler(
                "jsBridgeDoVideo"
            ) { data, function ->
                val permissions = arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                    Manifest.permission.SYSTEM_ALERT_WINDOW
                )

                val hasPermission = XXPermissions.isGranted(
                    view.context,
                    permissions
                )

                function.onCallBack(hasPermission.toString())

                if (!hasPermission) {
                    XXPermissions.with(this@InternetHospitalWebFragment)
                        .permission(permissions)
                        .interceptor(
                            PermissionInterceptorFactory.newInterceptorBlue(
                                "视频问诊",
                                "用于您与医生视频问诊"
                            )
                        )
                        .request(null)
                }
            }

            view.registerHandler(
                "getAPPLocation"
            ) { _, function ->
                function.onCallBack(CommAppUtils.getAppLocationWsyf())
            }

            // Opens dstUrl in a separate web page. A payload that is not JSON or lacks dstUrl is
            // only logged.
            view.registerHandler(
                "openNewWebWindow"
            ) { data, _ ->
                if (data != null) {
                    try {

                        val json = JSONObject(data)

                        val url = json.getString("dstUrl")
                        ActivityUtils.goToWebpage(context, url)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // Saves the raw payload, which may be null, under the tail_shop_location preference
            // key.
            view.registerHandler(
                "select_POI"
            ) { data, _ ->
                PreferenceUtils.putString(context, "tail_shop_location", data)
            }

            // Replies with the default card as JSON. A NullPointerException while reading or
            // serializing it is caught, and the page then gets no reply.
            view.registerHandler("getDefaultCardInfo")
            { _, function ->
                try {

                    function.onCallBack(
                        GsonHelper.beanToString(
                            EcardListHelper.getInstance().defaultCard
                        )
                    )
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }

            view.registerHandler(
                "enterRTCVideoRoom"
            ) { data, _ ->
                if (data != null) {
                    enterRtcRoom(data, 1)
                }
            }

            view.registerHandler(
                "enterRTCVideoRoomLb"
            ) { data, _ ->
                if (data != null) {
                    enterRtcRoom(data, 0)
                }
            }

            // Removes the video view before closing the engine dialog. jsBridgeEndOrder closes the
            // dialog but leaves the view in place.
            view.registerHandler(
                "exitRTCVideoRoom"
            ) { _, _ ->
                removeRtcView()
                context?.let { RtcEngine.instance.finishDialog(it) }
            }

            // Stops prescription polling and closes the RTC dialog.
            view.registerHandler(
                "jsBridgeEndOrder"
            ) { _, _ ->
                if (mCompositeDisposable != null && !mCompositeDisposable!!.isDisposed) {
                    mCompositeDisposable!!.dispose()
                }
                context?.let { RtcEngine.instance.finishDialog(it) }
            }

            // showHLWYY is the negation of the customer switch for the default card: true when the
            // switch does not hide the home entry.
            view.registerHandler(
                "getInformationForInternetHospital"
            ) { _, function ->
                val jsonObject = JSONObject()
                try {
                    jsonObject.put(
                        "showHLWYY",
                        !CustomerConfig.isHideHomeSwitch(
                            EcardListHelper.getInstance().defaultCard
                        )
                    )
                    function.onCallBack(jsonObject.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // With an empty payload it replies JsEventFinishStatus -1 and shows a failure toast.
            // Otherwise the parsed fields go to the share dialog, and each may be null if parsing
            // fails. ShareJsonCallback gets the same JSON object and reply function so it can
            // answer once sharing ends.
            view.registerHandler(
                "doShareToPlatform"
            ) { data, function ->
                val jsonObject = JSONObject()
                if (TextUtils.isEmpty(data)) {
                    try {
                        jsonObject.put("JsEventFinishStatus", -1)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (function != null) {
                        function.onCallBack(jsonObject.toString())
                    }
                    Toaster.show("分享失败")
                    return@registerHandler
                }
                val entity = GsonHelper.stringToBean(
                    data,
                    ShareEntity::class.java
                )
                val config = ShareConfig()
                    .withShowMsg(false)
                    .withListener(ShareJsonCallback(jsonObject, function))
                    .withShowCopy(false)
                ShareManager.showCustomShareDialog(
                    requireContext(),
                    entity?.title,
                    entity?.text,
                    entity?.url,
                    entity?.imageUrl,
                    entity?.platforms,
                    config
                )
            }

            // An empty payload returns with no reply. Exceptions thrown while parsing or starting
            // the share are caught and shown as a toast. ShareToastCallback receives the reply
            // function.
            view.registerHandler(
                "jsBridgeShare"
            ) { data, function ->
                if (TextUtils.isEmpty(data)) {
                    return@registerHandler
                }
                try {
                    val shareEntity =
                        GsonHelper.stringToBean(
                            data,
                            LBShareEntity::class.java
                        )
                    ShareManager.share(
                        requireContext(),
                        shareEntity,
                        shareEntity?.platform,
                        ShareToastCallback(function)
                    )
                } catch (e: Exception) {
                    Toaster.show("下载失败")
                }
            }

            // A null entity downloads from an empty URL. The try only catches errors while the
            // chain is built; errors during the download go to DownloadResultObserver. doFinally
            // sits after observeOn, so after success or error mLoading is dismissed on the main
            // thread.
            view.registerHandler(
                "jsBridgeDownload"
            ) { data, function ->
                if (TextUtils.isEmpty(data)) {
                    return@registerHandler
                }
                try {
                    val shareEntity =
                        GsonHelper.stringToBean(
                            data,
                            LBShareEntity::class.java
                        )

                    RetrofitManager.getInstance().apiService.downloadFile(
                        shareEntity?.url ?: ""
                    ).doOnSubscribe(DownloadingMessageAction(this))
                        .map(SavePictureAction(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            mLoading.dismiss()
                        }
                        .subscribe(DownloadResultObserver())
                } catch (e: Exception) {
                    Toaster.show("下载失败")
                }
            }

            // The city lookup is handled by the shared AreaInfoHandler object, not by a lambda.
            view.registerHandler(
                "getUserSelectedCity",
                AreaInfoHandler
            )

            // Asks for the microphone permission with an explanation interceptor.
            // RecordPermissionCallback gets the reply function to act on the result.
            view.registerHandler(
                "startRecordAudio"
            ) { data, function ->
                XXPermissions.with(this@InternetHospitalWebFragment)
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .interceptor(
                        PermissionInterceptorFactory.newInterceptorBlue(
                            "语音聊天",
                            "用于录制您的语音发送给医生"
                        )
                    )
                    .request(RecordPermissionCallback(function))
            }

            // Both listeners are set before stop() so the stopped recording's result and any error
            // reach them. The result file is uploaded to the AUDIO bucket, with the loading dialog
            // shown on the UI thread first. AudioUploadCallback then answers the page through the
            // reply function.
            view.registerHandler(
                "endRecordAudio"
            ) { data, function ->
                RecordManager.getInstance().setRecordStateListener(RecordErrorListener(this))
                RecordManager.getInstance().setRecordResultListener {
                    this@InternetHospitalWebFragment.requireActivity().runOnUiThread {
                        mLoading.showMessage("")
                    }
                    UseCaseHandler.getInstance().execute(
                            fileUploadUseCase,
                            FileUploadUseCase.RequestValues(
                                it.absolutePath,
                                Bucket.AUDIO,
                                false
                            ),
                            AudioUploadCallback(
                                function,
                                this@InternetHospitalWebFragment
                            )
                        )
                }
                RecordManager.getInstance().stop()
            }

            // The payload is parsed as JSON and passed to the biometric check. On a JSONException
            // the page gets no reply.
            view.registerHandler(
                "verifyWithBiometry"
            ) { data, function ->
                try {
                    val jsonObject = JSONObject(data)
                    BiometricPayBridgeImpl.verifyWithBiometry(
                        requireContext(),
                        mWebView,
                        jsonObject,
                        VerifyWithBiometryCallback(
                            function,
                            mWebView
                        )
                    )
                } catch (e: JSONException) {

                }
            }

            // Runs the same biometric check as verifyWithBiometry. Only the callback differs, so
            // the page gets a different reply.
            view.registerHandler(
                "openBiometricPay"
            ) { data, function ->
                try {
                    val jsonObject = JSONObject(data)
                    BiometricPayBridgeImpl.verifyWithBiometry(
                        requireContext(),
                        mWebView,
                        jsonObject,
                        OpenBiometricPayCallback(
                            function,
                            mWebView
                        )
                    )
                } catch (e: JSONException) {

                }
            }
        }
    }

    /**
     * Internal so that handlePermissionResult can retry entry after permissions are granted. The
     * observer gets the room id along with the fragment.
     */
    internal fun rtcEnterRoom(rtcRoomId: String) {
        RtcEngine.instance.enterRoom(rtcRoomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RtcEnterRoomObserver(this, rtcRoomId))
    }

    /**
     * Multi-select allows up to 9 items, otherwise 1.
     */
    private fun showPhotoDialog(supportCamera: Boolean, supportVideo: Boolean, multiply: Boolean) {
        if (multiply) {
            mPhotoPickerDialog.setMaxSelector(9)
        } else {
            mPhotoPickerDialog.setMaxSelector(1)
        }
        mPhotoPickerDialog.showCamera(supportCamera)
        mPhotoPickerDialog.showAlbum(supportCamera)
        mPhotoPickerDialog.showVideo(supportVideo)
        mPhotoPickerDialog.show()
    }

    internal fun takePictureResult(pictureList: List<String>) {
        if (mUploadMessage != null) {
            val mImageUris: Array<Uri> = pictureList.map { filePath -> Uri.fromFile(File(filePath)) }
                .toTypedArray()
            mUploadMessage?.onReceiveValue(mImageUris)
        }
        mPhotoPickerDialog.dismiss()
    }

    /**
     * Any earlier poll is disposed first, so only one runs at a time. The first tick comes after
     * 10 s and the rest every 5 s (10, 15, 20 s...). ConsultPrescriptionFetcher turns each tick
     * into a request with the bearer token. A successful result is broadcast locally as JSON; a
     * failed one shows its error message. An error from the stream ends the polling.
     */
    fun getConsultPrescriptionData(rtcInfo: LbRtcInfo) {
        val headers: MutableMap<String, String> = HashMap()
        mCompositeDisposable?.dispose()
        mCompositeDisposable = CompositeDisposable()
        headers["Authorization"] = "Bearer " + rtcInfo.token
        Observable.interval(10, 5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(ConsultPrescriptionFetcher(headers, rtcInfo))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResult<List<Prescription>>> {
                // Adding the subscription to the composite lets jsBridgeEndOrder, a new poll or
                // onDestroy stop it.
                override fun onSubscribe(d: Disposable) {
                    if (mCompositeDisposable != null) {
                        mCompositeDisposable!!.add(d)
                    }
                }

                override fun onNext(t: BaseResult<List<Prescription>>) {
                    if (t.isSuccess) {
                        val intent = Intent()
                        val string = GsonHelper.listToString(
                            t.data,
                            PrescriptionListTypeToken().getType()
                        )
                        intent.action = "action_send_order_rx"
                        intent.putExtra("extra_order_rx", string)
                        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
                    } else {
                        Toaster.show(t.errorMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    Toaster.show(e.message)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Both branches reply through a Callback with id "0" and do nothing when data is null. A
     * missing pay_status is sent as -2. For Touch ID, a status of 1 is sent as "1" and anything
     * else, including a missing value, as "0". The token and order number are added only when
     * present; device_no is always added.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            BridgeImpl.PAYMENT_REQUEST_CODE -> if (data != null) {
                val prepayId = data.getStringExtra("prepay_id")
                val payStatus = data.getIntExtra("pay_status", -2)
                val callback = Callback(mWebView, "0")
                val paramJson = JSONObject()
                try {
                    paramJson.put("prepay_id", prepayId)
                    paramJson.put("pay_status", payStatus)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                callback.callH5("jsBridgePayReturn", paramJson)
            }
            BridgeImpl.VERIFY_TOUCHID_REQUEST_CODE -> if (data != null) {
                val status = data.getIntExtra("verify_status", -2)
                val touchToken = data.getStringExtra("touch_verify_token")
                val orderNo = data.getStringExtra("order_no")
                val callback = Callback(mWebView, "0")
                val paramJson = JSONObject()
                try {
                    if (touchToken != null) {
                        paramJson.put("touch_verify_token", touchToken)
                    }
                    if (status == 1) {
                        paramJson.put("status", "" + status)
                    } else {
                        paramJson.put("status", "0")
                    }
                    if (orderNo != null) {
                        paramJson.put("order_no", orderNo)
                    }
                    paramJson.put("device_no", FingerprintHelper.getDeviceNo())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                callback.callH5("jsBridgeAppVerifyTOUCHIDReturn", paramJson)
            }
        }
    }

    /**
     * Refresh hides the error image before reloading. Back only acts when the WebView has history.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }

        if (v == mBtnMedicalRefresh) {
            mIvWebViewError?.visibility = View.GONE
            mWebManager.reload()
        } else if (v == mBtnMedicalBack) {
            val webManager = mWebManager
            if (webManager.canGoBack()) {
                webManager.goBack()
            }
        }
    }

    /**
     * Enabled from the start. Pressing back steps back in the WebView when it can. Otherwise the
     * callback disables itself before forwarding to the activity. Without disabling it, the
     * dispatcher would route the press back to this same callback.
     */
    private val onBackCallBack: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mWebView?.let {
                this.isEnabled = it.canGoBack()
                if (it.canGoBack()) {
                    it.goBack()
                } else {
                    requireActivity().onBackPressed()
                }
            } ?: run {
                this.isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle, so the callback only intercepts back presses while the
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackCallBack)
    }

    /**
     * The WebView is detached from its container before the manager destroys it. Polling is
     * stopped and the reference cleared so no poll result arrives after destruction.
     */
    override fun onDestroy() {
        mWebviewContainer?.removeAllViews()
        mWebManager.destroy()
        if (mCompositeDisposable != null && !mCompositeDisposable!!.isDisposed) {
            mCompositeDisposable!!.dispose()
        }
        mCompositeDisposable = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mWebManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        mWebManager.onResume()
        // The first resume follows the initial load and does not reload. Each later resume reloads
        // the page.
        if (initFragment) {
            mWebManager.reload()
        } else {
            initFragment = true
        }
        // The match uses exact string equality on the rewritten URL. Any added query or changed
        // host falls into the else branch. The same name is used for analytics and for the title.
        val screenName =
            when (mFirstUrl) {
                "https://clinic-portal.example/requireList" -> "需求清单"
                "https://clinic-portal.example/myDoctor" -> "我的医生"
                "https://clinic-portal.example/hospital" -> "我的"


                else -> "我的医生"
            }
        MbClickUtils.onScreenShow(
            InternetHospitalWebFragment::class.java,
            "互联网医院_$screenName"
        )
        MbClickUtils.onPageShow(context, "互联网医院_$screenName")
        mTvMainTitle?.text = screenName
    }

    /**
     * initViews must run before initWebManager, because mWebManager keeps the WebView it sees on
     * first access. Local app links open a native screen and return without loading, so neither
     * mLoading nor mFirstUrl is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initWebManager()
        registerJsBridge()
        JSBridge.register("bridge", BridgeImpl::class.java)
        JSBridge.register("bridge", BiometricPayBridgeImpl::class.java)
        val url = arguments?.get("internet_hospital_url")
        var currentUrl: String? = null
        if (url is String) {
            val sb = StringBuilder(url)
            // Pharmacy links get the user's product parameters appended before the URL is
            // rewritten.
            if (sb.contains("app://healthapp.example")) {
                ActivityUtils.startLocalActivity(mWebView?.context, url)
                return
            } else if (sb.contains("pharmacy.example")) {
                sb.append(JinYaoshiUtils.getProductParams(UserStateHelper.getInstance().user))
            }
            currentUrl = sb.toString()
            // For http(s) URLs outside the excluded domain, every occurrence of the host is
            // replaced by the host from NewCookieHelper. Cookies are then saved for the rewritten
            // URL's domain. For example, a host that maps to itself leaves the URL unchanged. A
            // malformed URL skips both steps, and currentUrl keeps the appended form.
            if (sb.startsWith("http") && !sb.contains("baidu.com")) {
                try {
                    val uu = URL(url)
                    currentUrl = sb.toString().replace(
                        uu.host,
                        NewCookieHelper.getNewHost(uu.host)
                    )
                    NewCookieHelper.saveCommonCookies(
                        mWebView?.context,
                        currentUrl,
                        Utils.getDomainName(currentUrl),
                        mMcard
                    )
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                }
            }
            mLoading = LoadingDialog(requireActivity())
            mLoading.setCancelable(false)
            //该店铺页面不注入 app 接口
            if ("https://shop.example/" == currentUrl) {
                mWebView?.removeJavascriptInterface("app")
            }
            mWebManager.loadUrl(currentUrl)
        }
        mFirstUrl = currentUrl
    }

    /**
     * newInstance stores the URL under the same key that onViewCreated reads.
     */
    companion object {
        const val EXTRA_INTERNET_HOSPITAL_URL = "internet_hospital_url"
        fun newInstance(url: String): InternetHospitalWebFragment {

            return InternetHospitalWebFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_INTERNET_HOSPITAL_URL, url)
                }
            }
        }

        /**
         * The rtc room permissions' answer (RtcRoomPermissionCallback): with all of them the room is entered.
         */
        @JvmStatic
        fun handlePermissionResult(fragment: InternetHospitalWebFragment, roomId: String, permissions: List<*>?, all: Boolean) {
            // Only the all flag decides the outcome. When any permission is denied, nothing
            // happens.
            if (all) fragment.rtcEnterRoom(roomId)
        }
    }
}
