/*
 * Builds the screen for an incoming expert call from one inflated layout. The caller fills in the
 * exposed icon and name views, wires the accept and refuse buttons, and drives the wait indicator
 * with startWait and stopWait. When the config reports a TV or sound mode, both buttons are given
 * alternative top drawables.
 */
package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.uikit.widget.WaitView;

public class ExpertCallView extends FrameLayout {
    private ImageView mExpertIcon;
    private TextView mExpertName;
    private WaitView mWaitView;

    public ExpertCallView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.hh_expert_calling_layout, this);
        mExpertIcon = findViewById(R.id.expert_icon);
        mExpertName = findViewById(R.id.expert_name);
        mWaitView = findViewById(R.id.expert_wait);

        // The restyling runs only once, during construction, so a later change in the config mode
        // has no effect on a view that already exists.
        if (HHConfig.isTV() || HHConfig.isSound()) {
            // Both buttons must exist in the inflated layout, or none of the drawables are
            // replaced.
            if (findViewById(R.id.expert_accept) == null || findViewById(R.id.expert_refuse) == null) {return;}
            Drawable red = getContext().getResources().getDrawable(R.drawable.hp_doctor_refuse_tv_btn);
            Drawable green = getContext().getResources().getDrawable(R.drawable.hp_doctor_receive_tv_btn);
            ((Button) findViewById(R.id.expert_accept)).setCompoundDrawablesWithIntrinsicBounds(null, green, null, null);
            ((Button) findViewById(R.id.expert_refuse)).setCompoundDrawablesWithIntrinsicBounds(null, red, null, null);

        }
    }

    /**
     * A null listener is ignored, so any listener set earlier stays in place.
     */
    public void addAcceptClick(View.OnClickListener click) {
        if (click == null) return;
        findViewById(R.id.expert_accept).setOnClickListener(click);
    }

    public void addRefuseClick(View.OnClickListener click) {
        if (click == null) return;
        findViewById(R.id.expert_refuse).setOnClickListener(click);
    }

    public ImageView getExpertIcon() {
        return mExpertIcon;
    }

    public TextView getExpertName() {
        return mExpertName;
    }

    /**
     * Both wait calls do nothing when the layout has no expert_wait view.
     */
    public void startWait() {
        if (mWaitView != null)
            mWaitView.start();
    }

    public void stopWait() {
        if (mWaitView != null)
            mWaitView.stop();
    }
}
