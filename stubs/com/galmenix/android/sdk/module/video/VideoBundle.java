package com.galmenix.android.sdk.module.video;

import android.os.Bundle;

import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

/**
 * Stand-in for the SDK's video-screen arguments (vendor code not in the first commit): the bundle
 * MultiVideo hands to the video screen, read back by VideoViewModel.init. An outgoing call carries
 * the Call the server answered; an incoming one the order (token), the doctor and the call type.
 */
public class VideoBundle {
    public static final String KEY_CALL = "hh.video.call";
    public static final String KEY_ORDER = "hh.video.order";
    public static final String KEY_DOCTOR = "hh.video.doctor";
    public static final String KEY_TYPE = "hh.video.type";
    public static final String KEY_CALLER = "hh.video.caller";

    public static Bundle createBundle(Call call) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CALL, call);
        if (null != call) {
            bundle.putSerializable(KEY_DOCTOR, call.doctor);
            if (null != call.order) bundle.putString(KEY_ORDER,
                    null != call.order.orderId ? call.order.orderId : call.order.orderid);
        }
        bundle.putBoolean(KEY_CALLER, true);
        return bundle;
    }

    public static Bundle createBundle(String orderId, HHDoctorInfo doctor, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER, orderId);
        bundle.putSerializable(KEY_DOCTOR, doctor);
        bundle.putInt(KEY_TYPE, type);
        bundle.putBoolean(KEY_CALLER, false);
        return bundle;
    }
}
