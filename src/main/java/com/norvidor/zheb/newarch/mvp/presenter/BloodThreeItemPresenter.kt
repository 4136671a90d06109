/*
 * Fetches a user's latest blood sugar, uric acid and cholesterol readings from the server through
 * Retrofit and RxJava, hands each result to the view, and sets up a BleHelper for a Bluetooth
 * device. A family member's FamilyExtra.member_user_id selects whose data is read, while the
 * date-based lookups and the cholesterol part of getLastAllData fall back to the logged-in user's
 * id. Requests are subscribed on io and observed on the main thread before view callbacks run,
 * except in initBle, which delivers to the view on an io thread. Depending on the endpoint, a
 * header ret_code of 8 or an HTTP 401 failure shows a toast and logs out through the view cast to
 * an Activity. Only getLastAllData and initBle register with the shared CompositeDisposable that
 * dispose() clears.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import android.annotation.SuppressLint
import android.app.Activity
import com.hjq.toast.Toaster
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.base_utils.data.entity.FamilyExtra
import com.norvidor.base_utils.define.date.DateUtil
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.protocal.model.BloodSugar
import com.norvidor.protocal.model.UricAcid
import com.norvidor.zheb.bluetooth.BleHelper
import com.norvidor.zheb.bluetooth.IBleCallback
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.entity.Cholesterol
import com.norvidor.zheb.newarch.data.old.BaseResponse
import com.norvidor.zheb.newarch.data.old.request.LastBloodSugarRequest
import com.norvidor.zheb.newarch.data.old.request.LastUricAcidRequest
import com.norvidor.zheb.newarch.data.old.request.LatestBloodSugarByDateRequest
import com.norvidor.zheb.newarch.data.old.request.LatestUricAcidByDateRequest
import com.norvidor.zheb.newarch.data.old.respone.LatestBloodSugarsResponse
import com.norvidor.zheb.newarch.data.old.respone.LatestUricAcidsResponse
import com.norvidor.zheb.newarch.mvp.presenter.contract.BloodThreeItemContract
import com.norvidor.zheb.utils.ActivityUtils
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class BloodThreeItemPresenter(view: BloodThreeItemContract.View) : BloodThreeItemContract.Presenter {
    /**
     * Serves as the callback target and, through casts to Activity, as the Activity for logout and
     * for building BleHelper.
     */
    private var mView: BloodThreeItemContract.View
    /**
     * Only getLastAllData and initBle add to this container. Once dispose() has run, RxJava
     * disposes anything added later straight away, so those two methods then cancel their work at
     * once.
     */
    private var mCompositeDisposable = CompositeDisposable()

    init {
        mView = view
    }

    override fun dispose() {
        mCompositeDisposable.dispose()
    }

    @SuppressLint("CheckResult")
    override fun getLastAllData(
        familyExtra: FamilyExtra?,
    ) {

        val lastBloodSugarRequest = LastBloodSugarRequest()
        lastBloodSugarRequest.get_user_id = familyExtra?.member_user_id
        // observeOn comes before map, so the header check and the view callback run on the main
        // thread. When ret_code is 8 the lambda returns Unit early and the view gets no callback,
        // but the Single still succeeds, so merge sees no error.
        val bloodSugarSingle = RetrofitManager.instance.apiService.getLastBloodSugar(lastBloodSugarRequest.generateSignHeader(), lastBloodSugarRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).map {
                it.header?.let { header ->
                    if (header.ret_result?.ret_code == 8) {
                        Toaster.show("登录信息过期，请重新登录")
                        ActivityUtils.logout(mView as Activity?)
                        return@map
                    }
                }
                mView.getLastBloodSugarSuccess(it.body)
            }
        val lastUricAcidRequest = LastUricAcidRequest()
        lastUricAcidRequest.get_user_id = familyExtra?.member_user_id
        // Same flow as the blood sugar request: the signed header comes from the request object,
        // and ret_code 8 skips the view callback.
        val uricAcidSingle = RetrofitManager.instance.apiService.getLastUricAcid(lastUricAcidRequest.generateSignHeader(), lastUricAcidRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                it.header?.let { header ->
                    if (header.ret_result?.ret_code == 8) {
                        Toaster.show("登录信息过期，请重新登录")
                        ActivityUtils.logout(mView as Activity?)
                        return@map
                    }
                }
                mView.getLastUricAcidSuccess(it.body)
            }
        // When familyExtra or member_user_id is null, the logged-in user's own id is sent. The
        // other two requests send a null get_user_id instead.
        val cholesterolSingle = RetrofitManager.instance.apiService.getLastCholesterol((familyExtra?.member_user_id ?: UserStateHelper.getInstance().getUserId()).toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {

                // data is passed even when null here, whereas getLastCholesterol skips the
                // callback on null data.
                if (it.isSuccess){
                    mView.getLastCholesterolSuccess(it.data)
                }else {
                    Toaster.show(it.errorMsg)
                }

            }

        // Merge subscribes to the three Singles as one stream. The first error, including one
        // thrown inside a map lambda, ends the stream, cancels the remaining requests and reaches
        // the error handler. The success consumer only ever receives the Unit values from the
        // maps.
        val disposable = Single.merge(bloodSugarSingle, uricAcidSingle,cholesterolSingle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //暂时没用
            }, {
                // A 401 shows the logout toast and logs out but does not return, so a second toast
                // with the exception message follows.
                if (it is HttpException) {
                    if (it.code() == 401) {
                        Toaster.show("登录信息过期，请重新登录")
                        ActivityUtils.logout(mView as Activity?)
                    }
                }
                Toaster.show(it.message)
            })
        mCompositeDisposable.add(disposable)
    }

    @SuppressLint("CheckResult")
    override fun getLastBloodSugar(familyExtra: FamilyExtra) {
        val lastBloodSugarRequest = LastBloodSugarRequest()
        lastBloodSugarRequest.get_user_id = familyExtra.member_user_id
        // The returned Disposable is not stored, so dispose() does not stop this request. Errors
        // are only printed, and the view gets no callback on failure.
        RetrofitManager.instance.apiService.getLastBloodSugar(lastBloodSugarRequest.generateSignHeader(), lastBloodSugarRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse<BloodSugar>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: BaseResponse<BloodSugar>) {
                    t.header?.let { header ->
                        if (header.ret_result?.ret_code == 8) {
                            Toaster.show("登录信息过期，请重新登录")
                            ActivityUtils.logout(mView as Activity?)
                            return
                        }
                    }
                    mView.getLastBloodSugarSuccess(t.body)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    override fun getLastBloodSugarByDate(familyExtra: FamilyExtra?, classify: String) {
        // With familyExtra null, the logged-in user's id is used. With a non-null familyExtra, its
        // member_user_id is used as it is, even if that is null.
        val userId = if (familyExtra != null) familyExtra.member_user_id else UserStateHelper.getInstance().getUserId()
        val latestBloodSugarRequest = LatestBloodSugarByDateRequest()
        latestBloodSugarRequest.get_user_id = userId
        latestBloodSugarRequest.get_type = classify
        // Today's date in yyyy-MM-dd form, read when the request is built, not when it is sent.
        latestBloodSugarRequest.get_date = DateUtil.getCurrentDate("yyyy-MM-dd")
        RetrofitManager.instance.apiService.getLatestBloodSugarByDatePoint(latestBloodSugarRequest.generateSignHeader(), latestBloodSugarRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse<LatestBloodSugarsResponse>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: BaseResponse<LatestBloodSugarsResponse>) {
                    t.header?.let { header ->
                        if (header.ret_result?.ret_code == 8) {
                            Toaster.show("登录信息过期，请重新登录")
                            ActivityUtils.logout(mView as Activity?)
                            return
                        }
                    }
                    // A null body produces no callback, while any failure passes null. The view
                    // receives null only on error.
                    t.body?.let {
                        mView.getLastBloodSugarByDateSuccess(it)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    Toaster.show(e.message)
                    // The view is called with null on every failure so it always hears back after
                    // an error.
                    mView.getLastBloodSugarByDateSuccess(null)
                }
            })
    }

    override fun getLastCholesterol(familyExtra: FamilyExtra) {
        // Kotlin's toString on a nullable value gives the text "null", so a null member_user_id is
        // sent as that string.
        RetrofitManager.instance.apiService.getLastCholesterol(familyExtra.member_user_id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResult<Cholesterol>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: BaseResult<Cholesterol>) {
                   // Null data is filtered out here, so a successful response without data
                   // produces no view callback.
                   if (t.isSuccess){
                       t.data?.let {
                           mView.getLastCholesterolSuccess(it)
                       }
                   }else{
                       Toaster.show(t.errorMsg)
                   }
                }

                override fun onError(e: Throwable) {
                    // On 401 the method returns after logout, so only one toast appears. Other
                    // errors show the exception message.
                    if (e is HttpException) {
                        if (e.code() == 401) {
                            Toaster.show("登录信息过期，请重新登录")
                            ActivityUtils.logout(mView as Activity?)
                            return
                        }
                    }
                    Toaster.show(e.message)
                }
            })
    }

    override fun getLastCholesterolByDate(familyExtra: FamilyExtra?, classify: String) {
        val userId = if (familyExtra != null) familyExtra.member_user_id else UserStateHelper.getInstance().getUserId()
        // userId.toString() gives "null" when the chosen id is null. The date is today's, in
        // yyyy-MM-dd form.
        RetrofitManager.instance.apiService
            .getLatestCholesterolByDatePoint(userId.toString(),classify, DateUtil.getCurrentDate("yyyy-MM-dd"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResult<List<Cholesterol>>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: BaseResult<List<Cholesterol>>) {
                    if (t.isSuccess){
                        t.data?.let {
                            mView.getLastCholesterolByDate(it)
                        }
                    }else{
                        Toaster.show(t.errorMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    if (e is HttpException) {
                        if (e.code() == 401) {
                            Toaster.show("登录信息过期，请重新登录")
                            ActivityUtils.logout(mView as Activity?)
                            return
                        }
                    }
                    Toaster.show(e.message)
                    // Other failures hand the view an empty list rather than null. A 401 returns
                    // before this, and the view gets nothing.
                    mView.getLastCholesterolByDate(ArrayList<Cholesterol>())
                }
            })
    }

    @SuppressLint("CheckResult")
    override fun getLastUricAcid(familyExtra: FamilyExtra) {
        val lastUricAcidRequest = LastUricAcidRequest()
        lastUricAcidRequest.get_user_id = familyExtra.member_user_id
        // Like getLastBloodSugar, this subscription is not tracked by the CompositeDisposable, and
        // errors are only printed.
        RetrofitManager.instance.apiService.getLastUricAcid(lastUricAcidRequest.generateSignHeader(), lastUricAcidRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse<UricAcid>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: BaseResponse<UricAcid>) {
                    t.header?.let { header ->
                        if (header.ret_result?.ret_code == 8) {
                            Toaster.show("登录信息过期，请重新登录")
                            ActivityUtils.logout(mView as Activity?)
                            return
                        }
                    }
                    mView.getLastUricAcidSuccess(t.body)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    override fun getLastUricAcidByDate(familyExtra: FamilyExtra?, classify: String) {
        // Same user-id fallback as getLastBloodSugarByDate: the logged-in user's id is used only
        // when familyExtra itself is null.
        val userId = if (familyExtra != null) familyExtra.member_user_id else UserStateHelper.getInstance().getUserId()
        val latestUricAcidByDateRequest = LatestUricAcidByDateRequest()
        latestUricAcidByDateRequest.get_user_id = userId
        latestUricAcidByDateRequest.get_type = classify
        latestUricAcidByDateRequest.get_date = DateUtil.getCurrentDate("yyyy-MM-dd")
        RetrofitManager.instance.apiService.getLatestUricAcidByDatePoint(latestUricAcidByDateRequest.generateSignHeader(), latestUricAcidByDateRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse<LatestUricAcidsResponse>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: BaseResponse<LatestUricAcidsResponse>) {
                    t.header?.let { header ->
                        if (header.ret_result?.ret_code == 8) {
                            Toaster.show("登录信息过期，请重新登录")
                            ActivityUtils.logout(mView as Activity?)
                            return
                        }
                    }
                    // A null body leads to no callback, while onError passes null, mirroring the
                    // blood sugar by-date flow.
                    t.body?.let {
                        mView.getLastUricAcidByDateSuccess(it)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    Toaster.show(e.message)
                    mView.getLastUricAcidByDateSuccess(null)
                }
            })
    }

    override fun initBle(callback: IBleCallback, deviceType: BTDeviceSupport.DeviceType) {
        // Thread path: the first subscribeOn makes just emit on io, so BleHelper is constructed on
        // an io thread. observeOn(main) then moves initHandler, registerReceiver and openBluetooth
        // to the main thread, and the final observeOn(io) delivers onNext and onError on an io
        // thread.
        Observable.just(callback)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // doOnSubscribe runs on the main thread, not on io, because subscribeOn(mainThread)
                // is applied further downstream.
                mView.showProgress("初始化中...")
            }
            .map {
                // This cast throws if the view is not an Activity; onError then hides the progress
                // and shows the error.
                BleHelper(mView as Activity, it, deviceType)
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                //蓝牙初始化
                Logger.d(" it.initHandler()")
                // The maps run in sequence for the single item, so initHandler finishes before the
                // receiver is registered and Bluetooth is opened. An exception from any of these
                // calls goes to onError.
                it.initHandler()
                it
            }
            .map {
                //注册广播
                it.registerReceiver()
                //打开蓝牙
                it.openBluetooth()
                it
            }
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<BleHelper> {
                override fun onSubscribe(d: Disposable) {
                    // Adding the disposable here lets dispose() cancel the chain at any stage of
                    // initialization.
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: BleHelper) {
                    // Called on an io thread, not the main thread, because of the last observeOn.
                    mView.initBleSuccess(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // hideProgress and the toast also run on the io thread.
                    mView.hideProgress()
                    Toaster.show(e.message)
                }

                override fun onComplete() {}
            })
    }
}
