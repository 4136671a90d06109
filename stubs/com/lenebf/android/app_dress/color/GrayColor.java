/* Stand-in for com.lenebf.android:app-dress (color.GrayColor): shows everything in grey. */
package com.lenebf.android.app_dress.color;

import android.graphics.ColorMatrix;

import androidx.annotation.NonNull;

import com.lenebf.android.app_dress.DressColor;

public class GrayColor extends DressColor {

    @NonNull
    @Override
    public ColorMatrix getColorMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        return matrix;
    }
}
