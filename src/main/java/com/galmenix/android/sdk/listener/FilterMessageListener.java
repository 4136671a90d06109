package com.galmenix.android.sdk.listener;

import android.content.Context;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

/**
 * Receives message data during a video call together with the current doctor's info.
 */
public interface FilterMessageListener {
    //返回消息回调
    //context 当前上下文
    //jsonData 消息内容
    //doctorInfo 医生信息
    void onMessage(Context context, String jsonData, HHDoctorInfo doctorInfo);
}
