package com.galmenix.android.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.video.VideoCall;
import com.galmenix.android.sdk.video.multi.MultiVideo;

/**
 * Stand-in for the SDK's call entry helpers (vendor code not in the first commit):
 * selectMemberCallListener is the next step of a call placed for a chosen member (open the video
 * screen, the multi screen, or show the line-up tip); wait opens the video screen of a booked
 * expert order, where the expert's call is awaited.
 */
public class HHSdk {

    public static HHCall.OnCallNext selectMemberCallListener(final Context context) {
        return new HHCall.OnCallNext() {
            @Override
            public void onStartCall(Call call) {
                String orderId = null == call.order ? null
                        : (null != call.order.orderId ? call.order.orderId : call.order.orderid);
                VideoCall.launch(context, orderId, call.doctor);
            }

            @Override
            public void onMultiCall(Call call, HHOverHearer overHearer) {
                MultiVideo.startMulti(context, call, overHearer);
            }

            @Override
            public void onLineUp(String tips, long time) {
                new HHTips().errorTips(context, tips);
            }
        };
    }

    public static void wait(Context context, String orderId) {
        if (TextUtils.isEmpty(orderId)) return;
        VideoCall.launch(context, orderId, null);
    }
}
