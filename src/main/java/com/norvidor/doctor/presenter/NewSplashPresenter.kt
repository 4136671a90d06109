/*
 * Runs the splash screen. It first decides whether a protocol dialog is needed, then marks user
 * agreement and initializes third-party modules, plays a launch video the first time one is
 * available, and otherwise shows one of two ads with a countdown before going on. doLaunch reads
 * the ad's pageSrc query parameters into skipDelay, skipNextAd and currentStep. The countdown
 * methods and handleAdClick read those values later, so doLaunch must run before them. Every Rx
 * subscription goes into one CompositeDisposable, which dispose() releases.
 */
package com.norvidor.doctor.presenter

import android.net.Uri
import android.text.TextUtils
import com.norvidor.base_utils.config.BaseAppInit
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.base_utils.utils.ConnectionUtils
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.base_utils.utils.UrlHelper
import com.norvidor.base_utils.utils.UrlUtils
import com.norvidor.doctor.presenter.contract.NewSplashContract
import com.norvidor.protocal.model.JsRecommendItem
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.data.FunctionAdHelper
import com.norvidor.zheb.data.SplashADHelper
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.entity.Item
import com.norvidor.zheb.newarch.data.entity.VideoEntity
import com.norvidor.zheb.utils.ActivityUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.TimeUnit

class NewSplashPresenter(private val mView: NewSplashContract.View) : NewSplashContract.Presenter {
    companion object {
        const val DEFAULT_DATE = "19000101"
        /**
         * Name of the query parameter read from the protocol URL that the server returns; its
         * value is compared numerically with the stored date.
         */
        const val MODIFIED_DATE = "modifiedDate"
        /**
         * The next three names are query parameters read from an ad's pageSrc in doLaunch.
         */
        const val AD_TIME = "adTime"
        const val SHOW_AD_TIME = "showAdTime"
        const val SKIP_NEXT_AD = "skipNextAD"
        /**
         * The two values currentStep can take.
         */
        const val STEP_CUSTOM = "step_custom"
        const val STEP_LAOBAI = "step_laobai"
    }

    /**
     * Holds every subscription made by this presenter. Once it is disposed, any Disposable added
     * later is disposed at once by RxJava.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * LazyThreadSafetyMode.NONE does no locking, so these ads must only be read from one thread;
     * here that is the main thread. Each ad is fetched once and cached, so later changes in
     * SplashADHelper are not seen.
     */
    private val customAd by lazy(LazyThreadSafetyMode.NONE) {
        SplashADHelper.getInstance().getCustomerAd(0)
    }
    private val laobaiAd by lazy(LazyThreadSafetyMode.NONE) {
        SplashADHelper.getInstance().getLaobaiAd(0)
    }
    /**
     * Set from the skipNextAD parameter. It makes the custom countdown show the seconds left and
     * leave without the second ad.
     */
    private var skipNextAd = false
    /**
     * Countdown length in seconds. doLaunch replaces it with adTime + 1, so adTime=5 gives 6.
     */
    private var skipDelay = 3
    private var currentStep = STEP_CUSTOM

    /**
     * 把默认卡的保险公司等参数拼接到协议url
     */
    private fun getProtocolUrl(url: String?): String {
        val builder = StringBuilder("${url!!}${if (url.contains('?')) '&' else '?'}iCompany=")
        // Without a default card, the result ends with an empty iCompany value.
        if (EcardListHelper.getInstance().defaultCard != null) {
            try {
                val card: MCard = EcardListHelper.getInstance().defaultCard!!
                if (card.insuranceCompany != null) {
                    builder.append(UrlUtils.doubleUrlEncoder(card.insuranceCompany))
                }
                builder.append("&unitId=")
                builder.append(UrlUtils.doubleUrlEncoder("${card.unitId}"))
                builder.append("&agtId=")
                builder.append(UrlUtils.doubleUrlEncoder(card.agtId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return builder.toString()
    }

    /**
     * 是否首次启动应用
     */
    private fun isFirstLaunch(): Boolean {
        // Defaults to true, so this counts as a first launch until WELCOME_v20 is stored as false.
        return PreferenceUtils.getBoolean(ModuleZhebAppInit.getContext(), "WELCOME_v20", true)
    }

    private fun isNeverOpenVideo(): Boolean {
        // True while launch_video_v1 has not been stored as true.
        return !PreferenceUtils.getBoolean(ModuleZhebAppInit.getContext(), "launch_video_v1", false)
    }

    override fun dispose() {
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
    }

    override fun doDelayCustomLaunch() {
        // intervalRange emits 0..skipDelay, one value per second, starting at once. With
        // skipDelay=3, ticks 0, 1 and 2 show 3, 2 and 1, and tick 3 reaches the end branch. All
        // work happens in doOnNext; the observer is empty and errors are ignored.
        val observable = Observable.intervalRange(0, (skipDelay + 1).toLong(), 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        observable.doOnNext {
            // The seconds left are shown only when skipNextAd is set.
            if (skipDelay - it > 0) {
                if (skipNextAd) {
                    mView.updateSkipDelay((skipDelay - it).toString())
                }
            } else if (skipNextAd || currentStep == STEP_LAOBAI) {
                mView.goNextActivity()
            } else {
                laobaiAd?.let { ad ->
                    if (!ad.imgSrc.isNullOrEmpty() && !ad.pageSrc.isNullOrEmpty()) {
                        // Set before the ad is shown, so a click on it resolves against laobaiAd.
                        currentStep = STEP_LAOBAI
                        mView.showLaobaiAd(ad.imgSrc)
                    } else {
                        mView.goNextActivity()
                    }
                } ?: mView.goNextActivity()
            }
        }.subscribe(object : Observer<Long> {
            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onNext(t: Long) {}
            override fun onError(e: Throwable) {}
        })
    }

    override fun doDelayLaobaiLaunch() {
        // Uses the same timing as doDelayCustomLaunch, but always shows the seconds left and
        // always leaves at zero.
        val observable = Observable.intervalRange(0, (skipDelay + 1).toLong(), 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        observable.doOnNext {
            if (skipDelay - it > 0) {
                mView.updateSkipDelay((skipDelay - it).toString())
            } else {
                mView.goNextActivity()
            }
        }.subscribe(object : Observer<Long> {
            override fun onComplete() {}
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onNext(t: Long) {}
            override fun onError(e: Throwable) {}
        })
    }

    override fun doLaunch() {
        // Sent before the first-launch check, so it goes out on every call.
        mView.sendLaunchBrocast()
        if (isFirstLaunch()) {
            mView.gotoWelcome()
            return
        }
        customAd?.let { ad ->
            var showAdTime = false
            // The custom ad wins only if both imgSrc and pageSrc are non-empty; otherwise the code
            // falls through to laobaiAd.
            if (!TextUtils.isEmpty(ad.imgSrc) && !TextUtils.isEmpty(ad.pageSrc)) {
                val uri = Uri.parse(ad.pageSrc)
                val adTimeStr = uri.getQueryParameter(AD_TIME)
                if (adTimeStr != null) {
                    skipDelay = adTimeStr.toInt() + 1
                }
                val showAdTimeStr = uri.getQueryParameter(SHOW_AD_TIME)
                if (showAdTimeStr != null) {
                    // Only the exact value "1" turns the time display on.
                    showAdTime = TextUtils.equals(showAdTimeStr, "1")
                }
                val skipNextAdStr = uri.getQueryParameter(SKIP_NEXT_AD)
                if (skipNextAdStr != null) {
                    // Any non-empty value sets skipNextAd; "skipNextAD=" with no value leaves it
                    // false.
                    skipNextAd = !TextUtils.isEmpty(skipNextAdStr)
                }
                mView.showCustomAd(ad.imgSrc, showAdTime)
                return
            }
        }
        laobaiAd?.let { ad ->
            var showAdTime = false
            if (!TextUtils.isEmpty(ad.imgSrc) && !TextUtils.isEmpty(ad.pageSrc)) {
                val uri = Uri.parse(ad.pageSrc)
                val adTimeStr = uri.getQueryParameter(AD_TIME)
                if (adTimeStr != null) {
                    skipDelay = adTimeStr.toInt() + 1
                }
                val showAdTimeStr = uri.getQueryParameter(SHOW_AD_TIME)
                if (showAdTimeStr != null) {
                    showAdTime = TextUtils.equals(showAdTimeStr, "1")
                }
                val skipNextAdStr = uri.getQueryParameter(SKIP_NEXT_AD)
                if (skipNextAdStr != null) {
                    skipNextAd = !TextUtils.isEmpty(skipNextAdStr)
                }
                // The laobai ad is also shown through showCustomAd, and currentStep switches to
                // STEP_LAOBAI so a click resolves against laobaiAd and the countdown end leaves.
                currentStep = STEP_LAOBAI
                mView.showCustomAd(ad.imgSrc, showAdTime)
                return
            }
        }
        // Neither ad is usable, so the screen goes straight on.
        mView.goNextActivity()
    }

    override fun getProtocol() {
        val currentDate = PreferenceUtils.getString(ModuleZhebAppInit.getContext(), "protocols_modified_date", "")
        if (currentDate.isNullOrEmpty()) {
            // Nothing is stored yet, so the dialog gets the bundled privacy URL and today's date
            // as formatted by TimeUtil.
            mView.showProtocol(ActivityUtils.URL_PRIVACY, TimeUtil.getDateYmd(Date()))
        } else {
            // Fetches the protocol entry for a fixed title on the io scheduler and delivers the
            // result on the main thread.
            RetrofitManager.getInstance().apiService.getProtocols("\u4ebf\u4fdd\u5065\u5eb7\u9690\u79c1\u653f\u7b56").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<BaseResult<String>> {
                        override fun onSubscribe(d: Disposable) {
                            mCompositeDisposable.add(d)
                        }

                        override fun onSuccess(stringBaseResult: BaseResult<String>) {
                            if (stringBaseResult.isSuccess) {
                                // Both values are compared as Long, so only a strictly larger
                                // server value shows the dialog again.
                                val modifiedDate = UrlHelper.getQueryParam(stringBaseResult.data, MODIFIED_DATE)
                                try {
                                    val newDate = modifiedDate.toLong()
                                    val oldDate = currentDate.toLong()
                                    if (newDate > oldDate) {
                                        //新文章，需要弹窗
                                        val url = getProtocolUrl(stringBaseResult.data)
                                        mView.showProtocol(url, modifiedDate)
                                    } else {
                                        //本地保存日期最后，继续检测视频更新
                                        initializeThirdPart()
                                    }
                                } catch (e: Exception) {
                                    // A missing or non-numeric date is treated as no update.
                                    initializeThirdPart()
                                }
                            } else {
                                // A failed result or a network error still starts initialization,
                                // so startup is never held up by this request.
                                initializeThirdPart()
                            }
                        }

                        override fun onError(e: Throwable) {
                            initializeThirdPart()
                        }
                    })
        }
    }

    override fun getVideoUrl() {
        if (isNeverOpenVideo()) {
            // Requests the video list with a fixed argument. Only the first item's video_url is
            // used, and every failure or empty result falls back to doLaunch.
            RetrofitManager.getInstance().apiService.getVideoList("526")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<BaseResult<VideoEntity>> {
                        override fun onError(e: Throwable) {
                            doLaunch()
                        }

                        override fun onSubscribe(d: Disposable) {
                            mCompositeDisposable.add(d)
                        }

                        override fun onSuccess(t: BaseResult<VideoEntity>) {
                            if (t.isSuccess) {
                                t.data?.run {
                                    if (this.count > 0) {
                                        // items is cast to Item here, so an element of another
                                        // type throws ClassCastException inside onSuccess.
                                        mView.showVideo((this.items[0] as Item).video_url)
                                    } else {
                                        doLaunch()
                                    }
                                } ?: doLaunch()
                            } else {
                                doLaunch()
                            }
                        }
                    })
        } else {
            doLaunch()
        }
    }

    override fun handleAdClick() {
        // The clicked ad follows currentStep, which doLaunch and the custom countdown may have set
        // to STEP_LAOBAI.
        var ad: JsRecommendItem? = if (currentStep == STEP_CUSTOM) customAd else laobaiAd
        if (ad == null || TextUtils.isEmpty(ad.pageSrc)) {
            handleSkipClick()
        } else {
            if (ad.pageSrc.startsWith("http")) {
                val jsonObject = JSONObject()
                jsonObject.put("type", "url")
                jsonObject.put("value", ad.pageSrc)
                mView.goNextActivity(jsonObject.toString())
            } else if (ad.pageSrc.contains("app://appsite.example")) {
                val jsonObject = JSONObject()
                jsonObject.put("type", "app")
                jsonObject.put("value", ad.pageSrc)
                mView.goNextActivity(jsonObject.toString())
            } else { //无论哪种都不跳转
                handleSkipClick()
            }
        }
    }

    override fun handleSkipClick() {
        mView.goNextActivity()
    }

    override fun initializeThirdPart() {
        // Set before any SDK init below runs.
        BaseAppInit.isUserAgree = true
        // If the video was already opened, this calls doLaunch synchronously, so the splash may
        // show an ad or navigate before the SDK init calls below have run.
        getVideoUrl()
        ModuleZhebAppInit.initUM()
        ModuleZhebAppInit.initPwiki()
        ModuleZhebAppInit.initQnSDK()
        ModuleZhebAppInit.initXupdate()
        ModuleZhebAppInit.requestNetworkState()
        FunctionAdHelper.getInstance().startFetchAd()
        ConnectionUtils.setRequestHeaderIp(ModuleZhebAppInit.getContext())
    }
}
