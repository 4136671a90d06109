/*
 * Decides when repeated poor TRTC network quality should be flagged, and sends network-quality and
 * network-type records through Log.sendNetInfo. One instance keeps a running count of poor
 * samples, and report() uses that count. Good samples never reset it.
 */
package com.galmenix.android.sdk.video.chat;

import android.content.Context;

import com.galmenix.android.sdk.module.video.data.Log;
import com.orhanobut.logger.Logger;
import com.tencent.trtc.TRTCCloudDef;

public class NetQualityReport {
    private Context mContext;
    private int mCount;

    public NetQualityReport(Context context) {
        mCount = 0;
        mContext = context;
    }

    /**
     * 改变网络类型 wifi 4g 5g
     */
    public void netType(String orderId, int type) {
        // Quality 0 marks a network-type change record rather than a quality sample.
        Log.NetInfo info = new Log.NetInfo(0);
        info.changeNet = true;
        info.netType = type;
        Log.sendNetInfo(mContext, orderId, info);
    }

    /**
     * 网络质量上报
     *
     * @return 是否到达阈值，需要提示
     */
    public boolean report(String orderId, TRTCCloudDef.TRTCQuality quality) {
        // Every sample at or above deadLimit adds to mCount. Trace: poor samples 1 to 3 return
        // false and send nothing. Sample 4 sends one NetInfo and returns true. Sample 5 and later
        // return true from the first check without sending.
        if (quality == null) {
            return false;
        }
        int deadLimit = 4;
        int qualityValue = quality.quality;
        if (qualityValue < deadLimit) {
            // 网络质量好
            Logger.e("net quality is ok");
            return false;
        }

        mCount++;
        if (mCount >= 5) {
            // 达到阈值，需要提示
            return true;
        }

        int skipCount = 3;
        if (mCount <= skipCount) {
            // 当前网络质量一般，但次数不多
            Logger.e("skip report in first");
            return false;
        }


        // 上报数据
        Log.NetInfo info = new Log.NetInfo(qualityValue);
        Log.sendNetInfo(mContext, orderId, info);
        return true;
    }
}
