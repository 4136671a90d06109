package com.belvodor.lib.fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import androidx.annotation.ColorInt;

import javax.crypto.Cipher;

/**
 * Fingerprint verification of the app: checks the sensor, unlocks the {@link CipherHelper} key with
 * a fingerprint through a prompt dialog, and reports the outcome to a {@link FingerprintCallback}.
 * Built once with {@link Builder}, then reached through {@link #getInstance()}.
 */
@SuppressWarnings("deprecation")
public final class FingerprintVerifyManager {

    public enum FingerPrintSupportState {
        /** No fingerprint hardware (or below Android 6). */
        DEVICE_UNSUPPORTED,
        /** A sensor but no enrolled fingerprint. */
        SUPPORT_WITHOUT_DATA,
        /** A sensor with at least one fingerprint. */
        SUPPORT
    }

    private static volatile FingerprintVerifyManager instance;

    private final Context context;
    private final boolean enableAndroidP;
    @ColorInt
    private final int fingerprintColor;
    private final boolean enableFingerPrintDataChange;

    private FingerprintVerifyManager(Builder builder) {
        this.context = builder.context.getApplicationContext() != null
                ? builder.context.getApplicationContext() : builder.context;
        this.enableAndroidP = builder.enableAndroidP;
        this.fingerprintColor = builder.fingerprintColor;
        this.enableFingerPrintDataChange = builder.enableFingerPrintDataChange;
        CipherHelper.getInstance().setInvalidatedByEnrollment(!enableFingerPrintDataChange);
    }

    /** The manager made by the last {@link Builder#build()}; throws before that. */
    public static FingerprintVerifyManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FingerprintVerifyManager.Builder(...).build() was not called");
        }
        return instance;
    }

    public FingerPrintSupportState canAuthenticate() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return FingerPrintSupportState.DEVICE_UNSUPPORTED;
        }
        FingerprintManager fm = fingerprintManager(context);
        if (fm == null || !fm.isHardwareDetected()) {
            return FingerPrintSupportState.DEVICE_UNSUPPORTED;
        }
        return fm.hasEnrolledFingerprints()
                ? FingerPrintSupportState.SUPPORT : FingerPrintSupportState.SUPPORT_WITHOUT_DATA;
    }

    /** True when no finger can be used: no reader, or none enrolled (as the app's callers read it). */
    public boolean hasEnrolledFingerprints(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        FingerprintManager fm = fingerprintManager(context);
        return fm == null || !fm.isHardwareDetected() || !fm.hasEnrolledFingerprints();
    }

    /**
     * Starts one verification. With createKey true a fresh key is made first (turning the feature
     * on); with false the existing key is used, so a change of fingerprints since it was made is
     * reported through onFingerDataChanged. A null callback does nothing.
     */
    public void authenticate(FingerprintCallback callback, boolean createKey) {
        if (callback == null) {
            return;
        }
        FingerPrintSupportState state = canAuthenticate();
        if (state == FingerPrintSupportState.DEVICE_UNSUPPORTED) {
            callback.onError("当前设备不支持指纹");
            return;
        }
        if (state == FingerPrintSupportState.SUPPORT_WITHOUT_DATA) {
            callback.onNoneEnrolled();
            return;
        }
        CipherHelper helper = CipherHelper.getInstance();
        Cipher cipher;
        try {
            if (createKey) {
                helper.createKey(context, true);
            }
            cipher = helper.initCipher();
        } catch (KeyPermanentlyInvalidatedException e) {
            callback.onFingerDataChanged();
            return;
        } catch (Exception e) {
            callback.onError(e.getMessage() != null ? e.getMessage() : "指纹初始化失败");
            return;
        }
        FingerprintDialogFragment dialog = FingerprintDialogFragment.newInstance(fingerprintColor,
                !(callback instanceof UnlockFingerPrintCallback));
        dialog.setVerification(new Verification(cipher, callback));
        callback.onDialogShow(dialog, FingerprintDialogFragment.TAG);
    }

    @SuppressLint("NewApi")
    private static FingerprintManager fingerprintManager(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            return null;
        }
        return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /**
     * One running fingerprint scan; the dialog starts it when shown and cancels it when closed.
     * Each result reaches the callback once.
     */
    static final class Verification {
        private final Cipher cipher;
        private final FingerprintCallback callback;
        private CancellationSignal signal;
        private boolean finished;

        Verification(Cipher cipher, FingerprintCallback callback) {
            this.cipher = cipher;
            this.callback = callback;
        }

        @SuppressLint({"NewApi", "MissingPermission"})
        void start(Context context, final FingerprintDialogFragment dialog) {
            FingerprintManager fm = fingerprintManager(context);
            if (fm == null || finished) {
                return;
            }
            final CancellationSignal current = new CancellationSignal();
            signal = current;
            fm.authenticate(new FingerprintManager.CryptoObject(cipher), signal, 0,
                    new FingerprintManager.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            if (finished || signal != current) {
                                return;
                            }
                            finished = true;
                            dialog.dismissAllowingStateLoss();
                            if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                                    || errorCode == 9 /* FINGERPRINT_ERROR_LOCKOUT_PERMANENT */) {
                                callback.onLockout();
                            } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED
                                    || errorCode == 10 /* FINGERPRINT_ERROR_USER_CANCELED */) {
                                callback.onCancel(false);
                            } else {
                                callback.onError(errString);
                            }
                        }

                        @Override
                        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                            dialog.showTip(helpString, false);
                        }

                        @Override
                        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                            if (finished) {
                                return;
                            }
                            finished = true;
                            dialog.dismissAllowingStateLoss();
                            callback.onSucceeded();
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            dialog.showTip("指纹不匹配，请再试一次", true);
                        }
                    }, null);
        }

        /** The user closed the prompt. */
        void cancelByUser() {
            stop();
            if (!finished) {
                finished = true;
                callback.onCancel(true);
            }
        }

        void stop() {
            if (signal != null && !signal.isCanceled()) {
                signal.cancel();
            }
            signal = null;
        }
    }

    public static final class Builder {
        private final Context context;
        private boolean enableAndroidP;
        private int fingerprintColor = 0xFF3A9BE8;
        private boolean enableFingerPrintDataChange;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Whether the system biometric prompt may replace the app's own dialog on Android 9+. The
         * app passes false; only the app's own dialog is implemented, so the flag is kept only.
         */
        public Builder enableAndroidP(boolean enable) {
            this.enableAndroidP = enable;
            return this;
        }

        /** Colour of the fingerprint icon and tips in the prompt. */
        public Builder fingerprintColor(@ColorInt int color) {
            this.fingerprintColor = color;
            return this;
        }

        /**
         * With true the key survives a change of enrolled fingerprints; with false such a change
         * invalidates it and is reported through onFingerDataChanged.
         */
        public Builder setEnableFingerPrintDataChange(boolean enable) {
            this.enableFingerPrintDataChange = enable;
            return this;
        }

        public FingerprintVerifyManager build() {
            instance = new FingerprintVerifyManager(this);
            return instance;
        }
    }
}
