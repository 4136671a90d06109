/*
 * Holds a string and tells one listener, set by addObservable, each time set stores a different
 * value.
 */
package com.galmenix.android.sdk.uikit.utils.observable;

import android.text.TextUtils;

import java.io.Serializable;

public class ObservableString implements Serializable {
    private String mValue;
    private OnObservable mObservable;

    public void addObservable(OnObservable observable) {
        mObservable = observable;
    }

    public String get() {
        return mValue;
    }

    public void set(String value) {
        // TextUtils.equals treats two nulls as equal, so null to null is silent, while null to an
        // empty string notifies.
        if (!TextUtils.equals(value, mValue)) {
            if (mObservable != null) {
                mObservable.observable(value);
            }
        }
        mValue = value;
    }

    public ObservableString() {
    }

    public ObservableString(String value) {
        mValue = value;
    }

    public interface OnObservable {
        void observable(String value);
    }
}
