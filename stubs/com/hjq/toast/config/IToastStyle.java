/*
 * Stand-in for com.github.getActivity:Toaster (config.IToastStyle): how a toast looks and where it
 * sits. Only the view is required; the placement has plain defaults.
 */
package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public interface IToastStyle {

    View createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }

    default float getHorizontalMargin() {
        return 0;
    }

    default float getVerticalMargin() {
        return 0;
    }
}
