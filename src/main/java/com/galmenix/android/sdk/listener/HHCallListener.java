/*
 * Callbacks for call stages: start, queueing, in-call, success, calling, finish, timeout, failure
 * and cancel.
 */
package com.galmenix.android.sdk.listener;

public interface HHCallListener {
    void onStart(String sessionId);

    void onLineUp();

    void onInTheCall();

    void onFinish();

    void onLineUpTimeout();

    void onCallSuccess();

    void onCalling();

    void onFail(int code);

    void onCancel();
}
