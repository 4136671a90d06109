package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

/**
 * Stand-in for the SDK's "calling the doctor" screen (vendor code not in the first commit): the
 * doctor's picture and name, a tip, and a cancel button; in a multi-party call the cancel button
 * does what addMultiCancelClick gives.
 */
public class DoctorCallViewModel extends CallViewModel {
    private final HHDoctorInfo mDoctor;
    private LinearLayout mContent;
    private ImageView mIcon;
    private TextView mTips;
    private Button mCancel;
    private String mTipText;
    private View.OnClickListener mMultiCancel;

    public DoctorCallViewModel(Context context, HHDoctorInfo doctor) {
        super(context);
        mDoctor = doctor;
    }

    @Override
    public View getCallingContent() {
        mContent = new LinearLayout(mContext);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setGravity(Gravity.CENTER);
        mIcon = new ImageView(mContext);
        mContent.addView(mIcon);
        TextView name = new TextView(mContext);
        name.setTextColor(0xFFFFFFFF);
        if (null != mDoctor && !TextUtils.isEmpty(mDoctor.name)) name.setText(mDoctor.name);
        mContent.addView(name);
        mTips = new TextView(mContext);
        mTips.setTextColor(0xFFFFFFFF);
        mTips.setText(null != mTipText ? mTipText : mContext.getString(R.string.hh_av_waiting_accept));
        mContent.addView(mTips);
        mCancel = new Button(mContext);
        mCancel.setText(R.string.hh_cancel);
        mCancel.setOnClickListener(null != mMultiCancel ? mMultiCancel : v -> canclePop());
        mContent.addView(mCancel);
        if (null != mDoctor) {
            Glide.with(mContext).load(mDoctor.photourl)
                    .apply(new RequestOptions().placeholder(defaultLoading())).into(mIcon);
        }
        return mContent;
    }

    @Override
    public void updateTips(String tips) {
        mTipText = tips;
        if (null != mTips) mTips.post(() -> mTips.setText(tips));
    }

    /** A multi-party call waits for the doctor after the other user answered. */
    public void updateWhenMulti() {
        updateTips(mContext.getString(R.string.hh_av_waiting_accept));
    }

    public void addMultiCancelClick(View.OnClickListener listener) {
        mMultiCancel = listener;
        if (null != mCancel) mCancel.setOnClickListener(listener);
    }

    @Override
    public void release() {
        clearListener();
    }

    @Override
    public void stopUI() {
    }

    @Override
    public ImageView getDoctorAdView() {
        return mIcon;
    }
}
