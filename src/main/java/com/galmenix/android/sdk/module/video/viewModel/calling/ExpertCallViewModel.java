/*
 * Builds the incoming-call screen for an expert call. getCallingContent creates an ExpertCallView,
 * wires its accept and refuse buttons to the inherited listener, fills the doctor's name and photo
 * from the HHCallInfo, then starts the view's waiting state. stopUI and release end that wait, and
 * release also drops the listener. getCallingContent has to run first, because the other methods
 * only act once the view exists.
 */
package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.widget.calling.ExpertCallView;
import com.galmenix.android.sdk.uikit.utils.HHDeviceHelper;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.orhanobut.logger.Logger;

public class ExpertCallViewModel extends CallViewModel {

    private ExpertCallView mExpertView;
    private HHCallInfo mExpertInfo;

    public ExpertCallViewModel(Context context, HHCallInfo info) {
        super(context);
        this.mExpertInfo = info;
    }

    /**
     * Any exception while binding is logged and swallowed, so a failure leaves a partly bound view
     * instead of crashing the call screen.
     */
    private void doBindUI() {
        try {
            mExpertView.addAcceptClick(view -> {
                // Rapid repeat taps are dropped so accept is not reported twice.
                if (HHUIUtils.isFastClick()) {
                    return;
                }
                // The listener can be null after release, hence the check.
                if (mListener != null) mListener.onAcceptClick();
            });
            mExpertView.addRefuseClick(view -> {
                if (HHUIUtils.isFastClick()) {
                    return;
                }
                if (mListener != null) mListener.onRefuseClick();
            });
            // Without call info, the name and icon keep the view's defaults.
            if (mExpertInfo != null) {
                TextView expertName = mExpertView.getExpertName();
                if (expertName != null && !TextUtils.isEmpty(mExpertInfo.doctorName)) {
                    expertName.setText(mExpertInfo.doctorName);
                }
                ImageView expertIcon = mExpertView.getExpertIcon();
                if(expertIcon != null) {
                    // Only tablets in landscape scale the icon to fit inside its bounds.
                    if (HHDeviceHelper.isTablet(mContext) &&
                            mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        expertIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                    Glide.with(mContext).load(mExpertInfo.photoUrl).apply(new RequestOptions().placeholder(R.drawable.hh_chat_default_icon)).into(expertIcon);
                }
            }
            mExpertView.startWait();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Tips are not shown in this layout, so this does nothing.
     */
    @Override
    public void updateTips(String tips) {
    }

    @Override
    public View getCallingContent() {
        // Each call creates and binds a fresh view, replacing the previous reference.
        mExpertView = new ExpertCallView(mContext);
        doBindUI();
        return mExpertView;
    }

    @Override
    public void release() {
        clearListener();
        if (mExpertView != null) mExpertView.stopWait();
    }

    @Override
    public void stopUI() {
        if (mExpertView != null) {
            mExpertView.stopWait();
        }
    }

    @Override
    public ImageView getDoctorAdView() {
        // This call type has no ad view.
        return null;
    }
}
