/*
 * Lets a WebView page turn on or use fingerprint payment for a card, and sends results back
 * through the page's Callback as one serialized BiometricPayTokenCallBack. Both entry points first
 * check the device with FingerprintVerifyManager. They then read orderNo and cardNo from the JSON
 * params and stop on cards that EcardListHelper does not allow to pay. openBiometricPay asks the
 * fingerprint repository for the card's biometric state and, for a card in state 0, shows a tips
 * dialog that leads into FingerPrintAuthFragment. verifyWithBiometry goes straight to
 * BiometricPayAuthFragment. Each fragment is added to the activity's FragmentManager without a
 * container and is removed again inside whichever result callback fires.
 */
package com.norvidor.zheb.jsbridge

import android.content.Context
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.belvodor.lib.fingerprint.FingerprintVerifyManager
import com.belvodor.lib.utils.GsonHelper
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.GlobalManager
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.zheb.newarch.data.request.CheckBiometricPayStateRequest
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.data.source.repository.Injection
import com.norvidor.zheb.newarch.mvi.ui.fingerprintpay.BiometricPayAuthFragment
import com.norvidor.zheb.newarch.mvi.ui.fingerprintpay.FingerPrintAuthFragment
import com.norvidor.zheb.newarch.mvp.dialog.FingerPrintTipsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject
import per.goweii.layer.core.Layer

/**
 * WebView与页面的桥接交互
 */
class BiometricPayBridgeImpl : IBridge {

    /**
     * Everything lives in the companion, so the bridge needs no instance state; all per-call data
     * such as callback, orderNo and cardNo is captured by the listeners created in each call.
     */
    companion object {
        const val EXPOSED_NAME = "bridge"
        /**
         * These keys are first searched as plain text in the whole JSON string, ignoring case, and
         * only then read with optString, which yields an empty string when the exact key is
         * absent.
         */
        const val KEY_ORDER_NO: String = "orderNo"
        const val KEY_CARD_NO: String = "cardNo"

        /**
         * 指纹支付结果回调状态码
         * */
        const val kBiometricPaySuccess = 0
        /**
         * Values placed in the code field of the callback payload; 0 means success and the 100–109
         * range carries failures or informational outcomes for the page.
         */
        const val kBiometricPayErrorCodeDefaultError: Int = 101
        const val kBiometricPayErrorCodeOrderNoIsNull: Int = 102
        const val kBiometricPayErrorCodeSwitchToPayByPwd: Int = 103
        const val kBiometricPayErrorCodeCancleByUser: Int = 104
        const val kBiometricPayErrorCodeUnavailable: Int = 105
        const val kBiometricPayErrorCodeNotOpen: Int = 106
        const val kBiometricPayErrorCodeVerifyFailed: Int = 107
        const val kBiometricPayErrorCodeCardHidden: Int = 108
        const val kBiometricPayErrorCodeCardForbidden: Int = 109 //禁用
        /**
         * In the shown code this is sent when the card already has fingerprint payment turned on
         * (state 1 in openBiometricPay), not as a failure.
         */
        const val kBiometricPayErrorCodeNull: Int = 100

        @JvmStatic
        fun openBiometricPay(
            context: Context?,
            webView: WebView?,
            params: JSONObject?,
            callback: Callback?
        ) {
            // A device that reports DEVICE_UNSUPPORTED is rejected before params are inspected, so
            // the order number is read defensively and falls back to an empty string when params
            // is null.
            if (FingerprintVerifyManager.getInstance()
                    .canAuthenticate() == FingerprintVerifyManager.FingerPrintSupportState.DEVICE_UNSUPPORTED
            ) {
                //不支持指纹
                handleVerifyBiometricCallback(
                    callback,
                    kBiometricPayErrorCodeUnavailable,
                    orderNo = (params?.optString(KEY_ORDER_NO) ?: "")
                )
                return
            }

            // This second device check returns the same Unavailable code as the one above, so the
            // page cannot tell the two cases apart from the code alone.
            if (FingerprintVerifyManager.getInstance().hasEnrolledFingerprints(context)) {
                handleVerifyBiometricCallback(
                    callback,
                    kBiometricPayErrorCodeUnavailable,
                    orderNo = (params?.optString(KEY_ORDER_NO) ?: "")
                )
                return
            }

            // The dialog and fragments need a FragmentActivity, and lifecycleScope ties the
            // coroutine to it; if context is another type or params is null, the call ends with no
            // callback.
            if (context is FragmentActivity && params != null) {
                val s: String = params.toString()
                // Example: {"orderNo":"A1","cardNo":"C9"} passes, and orderNo becomes "A1" and
                // cardNo "C9"; if either word is missing anywhere in the text, this method does
                // nothing further.
                if (s.contains(KEY_ORDER_NO, true) && s.contains(KEY_CARD_NO, true)) {
                    val orderNo = params.optString(KEY_ORDER_NO)
                    val cardNo = params.optString(KEY_CARD_NO)
                    // userId is read once here and later handed to FingerPrintAuthFragment when
                    // the user confirms the dialog.
                    val userId: String = UserStateHelper.getInstance().userId
                    //已提示过
                    if (PreferenceUtils.isAlreadyNotifyBiometricPay(cardNo)) {
                        // Both dialog buttons set this per-card flag, so once a card has been
                        // prompted, later calls for it end here without any callback.
                        return
                    }
                    //判断是否允许支付
                    val mcard = EcardListHelper.getInstance().getMCard(cardNo)
                    // getMCard's result is passed on unchecked; its mcNO is used below to build
                    // the repository request.
                    if (!EcardListHelper.isAllowPay(mcard)) {
                        handleVerifyBiometricCallback(
                            callback, kBiometricPayErrorCodeDefaultError, orderNo = orderNo
                        )
                        return
                    }
                    // The collector runs on Main because it builds and shows a dialog; the launch
                    // is bound to the activity's lifecycle, so it stops when the activity is
                    // destroyed.
                    context.lifecycleScope.launch(Dispatchers.Main) {
                        // flowOn(Dispatchers.IO) moves only the upstream request work to IO, while
                        // collect keeps running on Main.
                        Injection.provideFingerPrintRepository()
                            .checkBiometricPayState(
                                CheckBiometricPayStateRequest(
                                    mcard.mcNO,
                                    GlobalManager.getDeviceId()
                                )
                            )
                            .flowOn(Dispatchers.IO)
                            .collect {
                                // Any non-Success Resource is ignored, so the page gets no
                                // callback when the state query does not succeed.
                                if (it is Resource.Success) {
                                    // Examples: state 0 shows the enable dialog, 1 reports code
                                    // 100, 3 reports code 109, and 2 or any other value sends
                                    // nothing.
                                    when (it.data.biometricPayState) {
                                        0 -> {
                                            //First time
                                            // open first
                                            val dialog = FingerPrintTipsDialog(context)
                                            // The dialog asks the user to turn on fingerprint
                                            // payment and offers a confirm and a later button,
                                            // together with the agreement.
                                            dialog.setTitle("开启指纹支付")
                                            dialog.setContent("开启指纹支付，支付时可通过验证指纹快速完成付款。")
                                            dialog.setConfirmText("开启指纹支付")
                                            dialog.setCancelText("稍后再说")
                                            dialog.showAgreement(true)
                                            dialog.showCancelButton(true)
                                            // Both handlers record that this card was prompted,
                                            // which is what the isAlreadyNotifyBiometricPay check
                                            // earlier reads.
                                            dialog.setOnLayerClickListener(object :
                                                FingerPrintTipsDialog.OnLayerClickListener {
                                                override fun onClickYes(layer: Layer) {
                                                    // The flag is written before the fragment starts, so
                                                    // it is set even if the auth flow later fails or is
                                                    // cancelled.
                                                    PreferenceUtils.setAlreadyNotifyBiometricPay(
                                                        cardNo,
                                                        true
                                                    )
                                                    layer.dismiss()

                                                    val fragment =
                                                        FingerPrintAuthFragment.newInstance(
                                                            userId,
                                                            cardNo,
                                                            orderNo,
                                                            true
                                                        )
                                                    // The listener is attached before the fragment is
                                                    // added, so it is in place whenever the fragment
                                                    // reports a result.
                                                    fragment.onResultListener = object :
                                                        FingerPrintAuthFragment.OnResultListener {
                                                        override fun onCancel() {
                                                            handleVerifyBiometricCallback(
                                                                callback, kBiometricPayErrorCodeCancleByUser,
                                                                "用户取消",
                                                                orderNo = orderNo
                                                            )
                                                            // Every listener outcome sends exactly one callback
                                                            // and then removes the fragment, so a retry starts
                                                            // from a clean FragmentManager.
                                                            val transaction =
                                                                context.supportFragmentManager.beginTransaction()
                                                            transaction.remove(fragment)
                                                            transaction.commitAllowingStateLoss()
                                                        }

                                                        override fun onError(message: String) {
                                                            handleVerifyBiometricCallback(
                                                                callback,
                                                                kBiometricPayErrorCodeVerifyFailed,
                                                                message,
                                                                orderNo = orderNo
                                                            )
                                                            val transaction =
                                                                context.supportFragmentManager.beginTransaction()
                                                            transaction.remove(fragment)
                                                            transaction.commitAllowingStateLoss()
                                                        }

                                                        // This orderNo is the listener's own parameter and
                                                        // shadows the one read from params, so success
                                                        // reports the order number the fragment passes back.
                                                        override fun onSuccess(orderNo: String) {
                                                            handleVerifyBiometricCallback(
                                                                callback,
                                                                kBiometricPaySuccess,
                                                                orderNo = orderNo
                                                            )
                                                            val transaction =
                                                                context.supportFragmentManager.beginTransaction()
                                                            transaction.remove(fragment)
                                                            transaction.commitAllowingStateLoss()
                                                        }
                                                    }
                                                    // Added by tag with no container view, so the
                                                    // fragment has no on-screen slot of its own.
                                                    val transaction = context.supportFragmentManager.beginTransaction()
                                                    transaction.add(
                                                        fragment,
                                                        FingerPrintAuthFragment::class.java.simpleName
                                                    )
                                                    // commitAllowingStateLoss lets the add go through
                                                    // even after the activity has saved its state; in
                                                    // that case the change may be lost on restore.
                                                    transaction.commitAllowingStateLoss()
                                                }

                                                override fun onClickNo(layer: Layer) {
                                                    PreferenceUtils.setAlreadyNotifyBiometricPay(
                                                        cardNo,
                                                        true
                                                    )
                                                    // Declining is reported to the page as a user
                                                    // cancel, with the same code that cancelling inside
                                                    // the fragment sends.
                                                    handleVerifyBiometricCallback(
                                                        callback, kBiometricPayErrorCodeCancleByUser,
                                                        message = "用户取消",
                                                        orderNo = orderNo
                                                    )
                                                    super.onClickNo(layer)
                                                }
                                            })
                                            dialog.show()
                                        }
                                        // A card that already has the feature on is reported with
                                        // code 100 and a message saying so; no dialog is shown.
                                        1 -> {
                                            //已开通
                                            handleVerifyBiometricCallback(
                                                callback, kBiometricPayErrorCodeNull,
                                                message = "该卡片已开通指纹支付",
                                                orderNo = orderNo
                                            )
                                        }
                                        2 -> {
                                            // no callback for this state
                                        }
                                        3 -> {
                                            //禁用
                                            handleVerifyBiometricCallback(
                                                callback, kBiometricPayErrorCodeCardForbidden,
                                                message = "该卡片指纹支付功能已隐藏",
                                                orderNo = orderNo
                                            )
                                        }
                                    }
                                }
                            }
                    }

                }
            }
        }

        /**
         * Runs the fingerprint check for a payment; unlike openBiometricPay it has no per-card
         * prompt flag and no repository call here, so the state check is left to
         * BiometricPayAuthFragment.
         */
        @JvmStatic
        fun verifyWithBiometry(
            context: Context?,
            webView: WebView?,
            params: JSONObject?,
            callback: Callback?
        ) {
            if (FingerprintVerifyManager.getInstance()
                    .canAuthenticate() == FingerprintVerifyManager.FingerPrintSupportState.DEVICE_UNSUPPORTED
            ) {
                //不支持指纹
                handleVerifyBiometricCallback(
                    callback,
                    kBiometricPayErrorCodeUnavailable,
                    orderNo = (params?.optString(KEY_ORDER_NO) ?: "")
                )
                return
            }

            if (FingerprintVerifyManager.getInstance().hasEnrolledFingerprints(context)) {
                handleVerifyBiometricCallback(
                    callback,
                    kBiometricPayErrorCodeUnavailable,
                    orderNo = (params?.optString(KEY_ORDER_NO) ?: "")
                )
                return
            }

            if (context is FragmentActivity && params != null) {
                val s: String = params.toString()
                if (s.contains(KEY_ORDER_NO, true) && s.contains(KEY_CARD_NO, true)) {
                    val orderNo = params.optString(KEY_ORDER_NO)
                    val cardNo = params.optString(KEY_CARD_NO)
                    val userId: String = UserStateHelper.getInstance().userId
                    //判断是否允许支付
                    val mcard = EcardListHelper.getInstance().getMCard(cardNo)
                    // Cards not allowed to pay get code 101 before any fragment is created.
                    if (!EcardListHelper.isAllowPay(mcard)) {
                        handleVerifyBiometricCallback(
                            callback, kBiometricPayErrorCodeDefaultError, orderNo = orderNo
                        )
                        return
                    }
                    val fragment = BiometricPayAuthFragment.getInstance(
                        cardNo, orderNo, userId
                    )

                    // The listener is assigned after the commit call; the commit is scheduled
                    // rather than run at once, so the assignment below happens before the
                    // transaction executes on the main thread.
                    val transaction = context.supportFragmentManager.beginTransaction()
                    transaction.add(fragment, fragment.javaClass.simpleName)
                    transaction.commitAllowingStateLoss()
                    fragment.onResultListener = object : BiometricPayAuthFragment.OnResultListener {
                        override fun onBiometricPayState(payState: Int) {
                            // Examples: payState 0 gives 106, 1 gives 101, 2 and 3 both give 109,
                            // and an unexpected value such as 5 falls back to 101; the same
                            // message text is sent for every state.
                            val errorCode: Int = when (payState) {
                                0 -> {
                                    //not open
                                    kBiometricPayErrorCodeNotOpen
                                }
                                1 -> {
                                    //open
                                    kBiometricPayErrorCodeDefaultError
                                }
                                2 -> {
                                    kBiometricPayErrorCodeCardForbidden
                                }
                                3 -> {
                                    kBiometricPayErrorCodeCardForbidden
                                }
                                else -> {
                                    kBiometricPayErrorCodeDefaultError
                                }
                            }
                            handleVerifyBiometricCallback(
                                callback, errorCode,
                                "该卡片未开通指纹支付",
                                orderNo = orderNo
                            )
                            val transaction =
                                context.supportFragmentManager.beginTransaction()
                            transaction.remove(fragment)
                            transaction.commitAllowingStateLoss()
                        }

                        override fun onCancel() {
                            handleVerifyBiometricCallback(
                                callback, kBiometricPayErrorCodeCancleByUser,
                                "用户取消",
                                orderNo = orderNo
                            )
                            val transaction =
                                context.supportFragmentManager.beginTransaction()
                            transaction.remove(fragment)
                            transaction.commitAllowingStateLoss()
                        }

                        override fun onError(msg: String) {
                            handleVerifyBiometricCallback(
                                callback,
                                kBiometricPayErrorCodeVerifyFailed,
                                msg,
                                orderNo = orderNo
                            )
                            val transaction =
                                context.supportFragmentManager.beginTransaction()
                            transaction.remove(fragment)
                            transaction.commitAllowingStateLoss()
                        }

                        // Only this path fills biometricPayToken; every other outcome leaves it
                        // null in the payload.
                        override fun onSuccess(orderNo: String, biometricPayToken: String) {
                            handleVerifyBiometricCallback(
                                callback,
                                kBiometricPaySuccess,
                                "验证成功",
                                orderNo = orderNo,
                                biometricPayToken = biometricPayToken
                            )
                            val transaction =
                                context.supportFragmentManager.beginTransaction()
                            transaction.remove(fragment)
                            transaction.commitAllowingStateLoss()
                        }

                    }
                } else if (!s.contains(KEY_ORDER_NO)) {
                    // Reached when the case-insensitive check failed and the exact text orderNo is
                    // absent; it reports code 102 with an empty order number.
                    handleVerifyBiometricCallback(
                        callback,
                        kBiometricPayErrorCodeOrderNoIsNull,
                        message = "订单号为空",
                        orderNo = ""
                    )
                }
            }
        }


        /**
         * Every outcome in this class goes through here: it fills a BiometricPayTokenCallBack,
         * fixes payType to 0, and uses an empty message and a null token unless a caller passes
         * them. For example, a user cancel gives code 104, message from the caller, the captured
         * orderNo and a null token.
         */
        private fun handleVerifyBiometricCallback(
            callback: Callback?,
            code: Int,
            message: String = "",
            orderNo: String,
            biometricPayToken: String? = null
        ) {
            val protocolBean = BiometricPayTokenCallBack()
            protocolBean.code = code
            protocolBean.message = message
            protocolBean.orderNo = orderNo
            protocolBean.biometricPayToken = biometricPayToken
            protocolBean.payType = 0
            // The payload is turned into a string with GsonHelper and given to the page; when
            // callback is null, the call is skipped and nothing is sent.
            callback?.apply(GsonHelper.beanToString(protocolBean))
        }

    }
}
