/*
 * Runs the login screen's network and storage work for a LoginContract view. login fetches a
 * per-user public key and then posts the hashed and RSA-encrypted credentials. It decrypts the
 * DES3-protected card and identity fields off the main thread and hands the response to the view
 * on the main thread. saveUserInfoToDb stores the account after a short delay, adjusts the
 * fingerprint lock flag, and then tells the view to go on. Both flows add their subscriptions to
 * one CompositeDisposable, so dispose cancels work that is still running.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.belvodor.lib.fingerprint.CipherHelper
import com.belvodor.lib.fingerprint.FingerprintVerifyManager
import com.belvodor.lib.utils.bindrsa.BindNewPwHelper
import com.hjq.toast.Toaster
import com.norvidor.base_utils.utils.DES3Utils
import com.belvodor.lib.utils.MD5
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.SystemHelper
import com.norvidor.protocal.model.User
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.newarch.data.ApiService
import com.norvidor.zheb.newarch.data.old.BaseResponse
import com.norvidor.zheb.newarch.data.request.GetPublicKeyRequest
import com.norvidor.zheb.newarch.data.request.VerifyImageLoginRequest
import com.norvidor.zheb.newarch.mvp.presenter.contract.LoginContract
import com.norvidor.zheb.provider.UserDBManager
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

class LoginPresenter(private val mView: LoginContract.View, private val mApiService: ApiService) : LoginContract.Presenter {
    /**
     * After dispose() this container stays disposed, and RxJava disposes anything added to it
     * later right away, so a disposed presenter cannot start new work.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun dispose() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    override fun login(username: String, pwd: String, verifyCode: String) {

        val request = GetPublicKeyRequest()
        request.user_name = username
        // Nothing is sent until subscribe below; the second request is built only once the key
        // response arrives.
        val next = mApiService.getPublicKey(request.generateSignHeader(), request)
                .flatMap {
                    if (it.isSuccessful) {
                        val req = VerifyImageLoginRequest()
                        req.userName = username.uppercase(Locale.getDefault())
                        val pk = it.body?.public_key
                        // Sent hash is md5(publicKey + md5(pwd + PWD_SALT)), so it depends on the
                        // key fetched in this same call, while ebPassword and originalPassword do
                        // not.
                        req.password = MD5.md5(pk + MD5.md5(pwd + MD5.PWD_SALT))
                        req.ebPassword = MD5.md5(username.uppercase(Locale.getDefault()) + pwd)
                        req.originalPassword = BindNewPwHelper.getInstance().encryptRSA(pwd)
                        req.localtionX = MD5.md5(verifyCode)
                        return@flatMap mApiService.verifyLogin(req.generateSignHeader(), req)
                    } else {
                        // Throwing here ends the Single in onError, so the user sees the generic
                        // toast, not this message.
                        throw Exception(it.msg)
                    }
                }

        // Fields are decrypted only when code is 0; any other response passes through unchanged so
        // onSuccess can branch on its code.
        next.map {
                    detail ->
                    if (detail.code == 0) {
                    val bean = detail.body
                    bean?.let {
                        it.card_list?.let { cards ->
                            for (e in cards) {
                                e.mobile_no = DES3Utils.decrypt(e.mobile_no)
                                e.pin = DES3Utils.decrypt(e.pin)
                            }
                        }
                        detail.body = it

                        // The main card is decrypted apart from card_list; when it is null, null
                        // is written back and nothing is decrypted.
                        val mcard = it.getmCard()
                        if (mcard != null) {
                            mcard.setPIN(DES3Utils.decrypt(mcard.getPIN()))
                            mcard.setIDNum(DES3Utils.decrypt(mcard.getIDNum()))
                            mcard.mcMobile = DES3Utils.decrypt(mcard.mcMobile)
                        }
                        it.setmCard(mcard)

                        it.identity_no = DES3Utils.decrypt(it.identity_no)
                        it.mobile_no = DES3Utils.decrypt(it.mobile_no)

                        detail.body = it
                    }

                }
                return@map detail
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // 用户提交登录操作
                mView.showProgress("登录中...")
            }.doFinally {
                // 用于针对登录完成做操作，比如隐藏对话框
                mView.hideProgress()
            }.subscribe(object : SingleObserver<BaseResponse<User>> {
                override fun onSuccess(t: BaseResponse<User>) {
                    // Only code 0 reaches loginSuccess; the other branches show the server message
                    // when one is present, and 5636096 also calls noMobile.
                    when (t.code) {
                        // 未绑定手机号
                        5636096 -> {
                                t.msg?.let { msg -> mView.showMessage(msg) }
                            mView.noMobile()
                            return;
                        }
                        0 -> {
                                mView.loginSuccess(t)
                                return;
                            }
                        else -> {
                            t.msg?.let { msg -> mView.showMessage(msg) }
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)

                }

                // Network failures, a failed key response and decryption exceptions all end here
                // with the same toast, and the Throwable is not shown; hideProgress still runs
                // through doFinally.
                override fun onError(e: Throwable) {
                    Toaster.show("登录异常，可尝试使用短信登录")
                }

            })

    }

    override fun saveUserInfoToDb(user: User, loginName: String , tokenId: String?) {
        // delay uses RxJava's computation scheduler by default, so the database and keystore work
        // in doOnNext runs there, not on the io thread.
        Observable.just(user).subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .doOnNext {
                    val context = ModuleZhebAppInit.application
                    UserDBManager.saveAccount(context, it.user_id, loginName)
                    UserDBManager.updateHeadThumb(context, it.user_id, it.head_thumb);
                    if (SystemHelper.isAboveAndrM()) {
                        // Each user id gets its own key name, so one user's fingerprint key does
                        // not serve another user.
                        CipherHelper.getInstance().setKeyName("finger_print_key_name_" + it.user_id)
                        val state = FingerprintVerifyManager.getInstance().canAuthenticate()
                        // The per-user lock flag is set to false only when canAuthenticate returns
                        // SUPPORT_WITHOUT_DATA; every other state leaves the stored value as it
                        // is.
                        if (state == FingerprintVerifyManager.FingerPrintSupportState.SUPPORT_WITHOUT_DATA) {
                            PreferenceUtils.putBoolean(ModuleZhebAppInit.getContext(),"finger_print_is_lock_" + it.user_id, false)
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<User> {
                    // The view moves on only after the save completes; if any step throws, onError
                    // just logs and handleGoNext is never called.
                    override fun onComplete() {
                        mView.handleGoNext(user, loginName, tokenId)
                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: User) {
                    }

                    override fun onError(e: Throwable) {
                        e.message?.let { Logger.e(it) }
                    }

                })

    }

}
