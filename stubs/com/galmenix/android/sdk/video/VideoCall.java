package com.galmenix.android.sdk.video;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.video.multi.MultiVideo;

/**
 * Stand-in for the SDK's video-call entry (vendor code not in the first commit): launch opens the
 * video screen (MultiVideo) for an order and its doctor; getRoomId gives the TRTC room of an order:
 * the order number itself when it is a positive number that fits, else a positive number derived
 * from its text.
 */
public class VideoCall {

    public static void launch(Context context, String orderId, HHDoctorInfo doctor) {
        MultiVideo.launch(context, orderId, doctor, null);
    }

    public static int getRoomId(String orderId) {
        if (TextUtils.isEmpty(orderId)) return 0;
        try {
            long id = Long.parseLong(orderId);
            if (id > 0 && id <= Integer.MAX_VALUE) return (int) id;
        } catch (NumberFormatException ignored) {
        }
        int h = orderId.hashCode() & 0x7fffffff;
        return h == 0 ? 1 : h;
    }
}
