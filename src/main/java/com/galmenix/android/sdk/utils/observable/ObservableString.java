/*
 * Holds a string value with at most one change listener, which set calls only when the new text
 * differs. TextUtils.equals counts two nulls as equal, so setting null again does not notify. The
 * callback runs before the value is stored.
 */
package com.galmenix.android.sdk.utils.observable;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 支持监听的string类型
 */
public class ObservableString implements Serializable {
    private String mValue;
    private OnObservable mObservable;

    public ObservableString() {

    }

    public ObservableString(String value) {
        mValue = value;
    }

    public void addObservable(OnObservable observable) {
        mObservable = observable;
    }

    public String get() {
        return mValue;
    }

    public void set(String value) {
        if (!TextUtils.equals(value, mValue)) {
            if (mObservable != null) {
                mObservable.observable(value);
            }
        }
        mValue = value;
    }

    public interface OnObservable {
        void observable(String newValue);
    }
}
