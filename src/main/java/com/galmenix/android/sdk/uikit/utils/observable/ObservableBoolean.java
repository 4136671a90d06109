/*
 * Holds a boolean and tells one listener about each change of value.
 */
package com.galmenix.android.sdk.uikit.utils.observable;

import java.io.Serializable;

public class ObservableBoolean implements Serializable {

    private boolean mValue;
    private OnObservable mObservable;

    /**
     * Replaces any earlier listener; null stops notifications.
     */
    public void addObservable(OnObservable observable) {
        mObservable = observable;
    }

    public boolean get() {
        return mValue;
    }

    /**
     * The listener runs before mValue is assigned, so get() inside the callback still returns the
     * old value.
     */
    public void set(boolean value) {
        if (mValue != value) {
            if (mObservable != null)
                mObservable.observable(value);
        }
        mValue = value;
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public interface OnObservable {
        void observable(boolean value);
    }
}
