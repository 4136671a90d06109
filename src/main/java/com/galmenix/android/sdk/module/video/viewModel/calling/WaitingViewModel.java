/*
 * Builds the waiting-room screen for a call and feeds it the doctor's details, queue position and
 * tip text. getCallingContent creates the view and wires its cancel and change-doctor buttons. It
 * then runs initData, which loads the doctor's name and photo and replays any queue numbers or
 * tips that arrived before the view existed. Until the view is created, setQueueSize and
 * updateTips only store their values in fields; after that, they post updates to the view.
 */
package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.widget.calling.WaitingRoomView;
import com.galmenix.android.sdk.uikit.utils.HHDeviceHelper;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.orhanobut.logger.Logger;

public class WaitingViewModel extends CallViewModel{

    private WaitingRoomView mWaitingRoomView;
    /**
     * Buffered queue values. Zero in both means nothing is pending, so an update of 0 and 0 made
     * before the view exists is never replayed.
     */
    private int size, min;
    private HHCallInfo mDoctorInfo;
    private String tips = null;

    public WaitingViewModel(Context context, HHCallInfo info) {
        super(context);
        mDoctorInfo = info;
    }

    @Override
    public View getCallingContent() {
        Logger.e("get Waiting call view");
        mWaitingRoomView = new WaitingRoomView(mContext);
        mWaitingRoomView.setCancleListener(v -> doCancelWaiteClick());
        mWaitingRoomView.setChangeDoctorListener(v -> doChangeDoctorClick());
        initData();
        return mWaitingRoomView;
    }

    @Override
    public ImageView getDoctorAdView() {
        if (mWaitingRoomView != null) return mWaitingRoomView.getDoctorIcon();
        return null;
    }

    public void setQueueSize(int size, int min) {
        if (mWaitingRoomView != null) setQueueInfo(size, min);
        else {
            this.size = size; this.min = min;
        }
    }

    @Override
    public void updateTips(String tips) {
        if (mWaitingRoomView != null) setTips(tips);
        else this.tips = tips;
    }

    @Override
    public void release() {
        clearListener();
    }

    @Override
    public void stopUI() {

    }

    private void doCancelWaiteClick() {
        // Clicks that HHUIUtils.isFastClick reports as too quick are dropped before the cancel
        // popup is shown.
        if (HHUIUtils.isFastClick())return;
        canclePop();
    }

    private void doChangeDoctorClick() {
        if (HHUIUtils.isFastClick()) return;
        showChangeDoctorPop();
    }

    private void initData() {
        if (mDoctorInfo != null) {
            mWaitingRoomView.setDoctorName(mDoctorInfo.doctorName);
            ImageView imageView = mWaitingRoomView.getDoctorIcon();
            if (imageView != null) {
                // Only on a tablet in landscape is the photo switched to CENTER_INSIDE so it fits
                // whole; other devices keep the view's own scale type.
                if (HHDeviceHelper.isTablet(mContext)
                        && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                Glide.with(mContext)
                        .load(mDoctorInfo.photoUrl)
                        .apply(new RequestOptions().placeholder(defaultLoading()))
                        .into(imageView);
            }
        }
        // Replays counts stored by setQueueSize, then zeroes them so they are treated as consumed.
        if (size > 0 || min > 0) {
            setQueueInfo(size, min);
            size = min = 0;
        }
        if (tips != null) setTips(tips);
    }

    private void setQueueInfo(final int size, final int min) {
        if (mWaitingRoomView == null) return;
        // Posting to the view runs setNum on the UI thread, so this method may be reached from
        // other threads.
        mWaitingRoomView.post(new Runnable() {
            @Override
            public void run() {
                mWaitingRoomView.setNum(size, min);
            }
        });
    }

    private void setTips(final String tips) {
        if (mWaitingRoomView == null) return;
        mWaitingRoomView.post(new Runnable() {
            @Override
            public void run() {
                mWaitingRoomView.setTip(tips);
            }
        });
    }

    private Runnable showChangeDoctor = new Runnable() {
        @Override
        public void run() {
            // Checks for null because the view exists only after getCallingContent has run.
            if (mWaitingRoomView != null) mWaitingRoomView.showChangeDoctorBtn();
        }
    };
}
