/*
 * Stand-in for com.lenebf.android:app-dress (DressColor), which no reachable registry serves: a
 * colour treatment laid over the app's windows, given as a colour matrix.
 */
package com.lenebf.android.app_dress;

import android.graphics.ColorMatrix;

import androidx.annotation.NonNull;

public abstract class DressColor {

    @NonNull
    public abstract ColorMatrix getColorMatrix();
}
