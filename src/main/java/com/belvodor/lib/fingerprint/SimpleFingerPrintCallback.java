package com.belvodor.lib.fingerprint;

import androidx.fragment.app.DialogFragment;

/**
 * Fingerprint callback whose results all default to doing nothing; subclasses override the ones
 * they need.
 */
public abstract class SimpleFingerPrintCallback implements FingerprintCallback {

    @Override
    public void onSucceeded() {
    }

    @Override
    public void onFingerDataChanged() {
    }

    @Override
    public void onCancel(boolean isManual) {
    }

    @Override
    public void onNoneEnrolled() {
    }

    @Override
    public void onError(CharSequence errString) {
    }

    @Override
    public void onLockout() {
    }

    @Override
    public void onDialogShow(DialogFragment dialogFragment, String tag) {
    }
}
