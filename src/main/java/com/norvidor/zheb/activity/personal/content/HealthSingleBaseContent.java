/*
 * Serves as the base for single-reading detail panels, holding a delete listener and the scale
 * constants for their gauges. Subclasses fire the listener from their delete button, and the
 * blood-sugar panel reads the degree and sugar constants to place its dial pointer.
 */
package com.norvidor.zheb.activity.personal.content;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.norvidor.zheb.activity.base.BaseViewContent;

public abstract class HealthSingleBaseContent extends BaseViewContent {

    public HealthSingleBaseContent(Context context, ViewGroup vg, @LayoutRes int layoutRes) {
        super(context, vg, layoutRes);
    }

    /**
     * This may be null, and the subclasses check for null before calling it.
     */
    protected ClickDeleteListener mClickDeleteListener;

    public interface ClickDeleteListener {

        void onActionDelete();
    }

    public void setClickDeleteListener(ClickDeleteListener clickDeleteListener) {
        mClickDeleteListener = clickDeleteListener;
    }

    /**
     * The sugar dial starts at 60 degrees and sweeps up to 240 more, so a full-scale reading
     * points at 300.
     */
    public static final int START_DEGREE = 60;
    public static final int MAX_DEGREE = 240;


    public static final int MAX_WEIGHT = 80;

    /**
     * These are the full-scale values of one dial range for mmol/L and mg/dL; readings above one
     * range are scaled against a larger multiple.
     */
    public static final int MAX_BLOOD_SUGAR_MMOL = 40;
    public static final int MAX_BLOOD_SUGAR_MG = 80;

    public static final int MAX_SPORTS = 8000;
}
