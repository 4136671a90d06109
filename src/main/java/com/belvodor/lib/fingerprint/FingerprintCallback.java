package com.belvodor.lib.fingerprint;

import androidx.fragment.app.DialogFragment;

/**
 * Results of one {@link FingerprintVerifyManager#authenticate} call.
 */
public interface FingerprintCallback {

    /** The fingerprint matched. */
    void onSucceeded();

    /** The key was invalidated because the enrolled fingerprints changed since it was created. */
    void onFingerDataChanged();

    /**
     * The verification was cancelled; isManual is true when the user closed the prompt, false when
     * the system cancelled it.
     */
    void onCancel(boolean isManual);

    /** The device has a sensor but no enrolled fingerprint. */
    void onNoneEnrolled();

    /** An error other than lockout or cancel, with the system's message. */
    void onError(CharSequence errString);

    /** Too many failed attempts: the sensor is locked for now. */
    void onLockout();

    /** The prompt dialog is ready; the callback shows it with the given tag. */
    void onDialogShow(DialogFragment dialogFragment, String tag);
}
