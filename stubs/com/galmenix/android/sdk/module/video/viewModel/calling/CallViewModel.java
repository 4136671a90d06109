package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.video.widget.calling.CallingView;

/**
 * Stand-in for the SDK's calling-screen view model (vendor code not in the first commit): gives
 * CallingView its content (getCallingContent) and passes the user's taps (accept, refuse, cancel
 * after confirming, change doctor after confirming) to the call.
 */
public abstract class CallViewModel implements CallingView.CallingWidget {

    /** What the calling screen tells the call. */
    public interface OnCallListener {
        void onAcceptClick();

        void onRefuseClick();

        void onCancelClick();

        void onChangeDoctorClick();
    }

    protected final Context mContext;
    protected OnCallListener mListener;

    public CallViewModel(Context context) {
        mContext = context;
    }

    public void setListener(OnCallListener listener) {
        mListener = listener;
    }

    public void clearListener() {
        mListener = null;
    }

    public abstract void updateTips(String tips);

    @Override
    public abstract View getCallingContent();

    public abstract void release();

    public abstract void stopUI();

    public abstract ImageView getDoctorAdView();

    /** The placeholder of the doctor's picture. */
    protected int defaultLoading() {
        return R.drawable.hh_chat_default_icon;
    }

    /** Asks before the call is cancelled. */
    protected void canclePop() {
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.hh_cancel)
                .setNegativeButton(android.R.string.cancel, (d, w) -> d.dismiss())
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    d.dismiss();
                    if (null != mListener) mListener.onCancelClick();
                }).show();
    }

    /** Asks before another doctor is called. */
    protected void showChangeDoctorPop() {
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.hh_av_waiting_accept)
                .setNegativeButton(android.R.string.cancel, (d, w) -> d.dismiss())
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    d.dismiss();
                    if (null != mListener) mListener.onChangeDoctorClick();
                }).show();
    }
}
