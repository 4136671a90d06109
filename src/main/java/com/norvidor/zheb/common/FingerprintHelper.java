package com.norvidor.zheb.common;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.belvodor.lib.utils.MD5;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.UserStateHelper;

/**
 * Fingerprint check for payments (the system FingerprintManager), and the values the payment
 * server's fingerprint calls carry: the device number and the signed key of a request.
 */
public class FingerprintHelper {

    private static FingerprintHelper instance;

    private final FingerprintManager mManager;
    private CancellationSignal mCancellationSignal;
    private AuthenticationListener mListener;

    private FingerprintHelper(Context context) {
        mManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? (FingerprintManager) context.getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE)
                : null;
    }

    public static synchronized FingerprintHelper getInstance(Context context) {
        if (instance == null) {
            instance = new FingerprintHelper(context);
        }
        return instance;
    }

    /** True when the device has a fingerprint reader. */
    public boolean checkSupport() {
        try {
            return mManager != null && mManager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** True when at least one finger is enrolled. */
    public boolean hasEnrolledFingerprints() {
        try {
            return mManager != null && mManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    public void setAuthenticationListener(AuthenticationListener listener) {
        mListener = listener;
    }

    /** Starts listening for a finger; the listener hears the outcome. */
    public void startAuthenticate() {
        if (mManager == null) return;
        stopAuthenticate();
        mCancellationSignal = new CancellationSignal();
        try {
            mManager.authenticate(null, mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    if (mListener != null) mListener.onAuthenticationError(errorCode, errString);
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    if (mListener != null) mListener.onAuthenticationHelp(helpCode, helpString);
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    if (mListener != null) mListener.onAuthenticationSucceeded();
                }

                @Override
                public void onAuthenticationFailed() {
                    if (mListener != null) mListener.onAuthenticationFailed();
                }
            }, null);
        } catch (SecurityException e) {
            if (mListener != null) {
                mListener.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, "指纹不可用");
            }
        }
    }

    public void stopAuthenticate() {
        if (mCancellationSignal != null && !mCancellationSignal.isCanceled()) {
            mCancellationSignal.cancel();
        }
        mCancellationSignal = null;
    }

    /** The number the server knows this device's fingerprint registration by. */
    public static String getDeviceNo() {
        return GlobalManager.getDeviceId();
    }

    /** The signed key of a request of the logged-in user on this device. */
    public static String getSecretKey(long timestamp) {
        return getSecretKey(UserStateHelper.getInstance().getUserId(), getDeviceNo(), "", String.valueOf(timestamp));
    }

    /**
     * The signed key of a request: the MD5 (32 hex digits) of user id, device number, card number
     * and timestamp (seconds) joined in that order; a missing part counts as empty.
     */
    public static String getSecretKey(String userId, String deviceNo, String cardNo, String timestamp) {
        return MD5.md5(nonNull(userId) + nonNull(deviceNo) + nonNull(cardNo) + nonNull(timestamp));
    }

    /** The verify token as the payment page takes it: the one the server sent. */
    public static String getVerifyToken(String token) {
        return token;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public interface AuthenticationListener {
        void onAuthenticationError(int errMsgId, CharSequence errString);

        void onAuthenticationHelp(int helpMsgId, CharSequence helpString);

        void onAuthenticationFailed();

        void onAuthenticationSucceeded();
    }
}
