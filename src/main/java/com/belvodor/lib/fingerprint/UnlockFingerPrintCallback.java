package com.belvodor.lib.fingerprint;

/**
 * Callback of the app-unlock verification. Its prompt cannot be dismissed by touching outside,
 * so the only ways out are a result or the cancel button (reported as a manual cancel).
 */
public abstract class UnlockFingerPrintCallback extends SimpleFingerPrintCallback {
}
