/*
 * Static holder for one message listener; setMessage forwards message JSON and doctor info to it,
 * logging and swallowing any exception the listener throws.
 */
package com.galmenix.android.sdk.listener;

import android.content.Context;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.orhanobut.logger.Logger;

public class HHVideoMessage {
    private static FilterMessageListener mListener;


    /**
     * Replaces the previous callback; passing null makes setMessage a no-op.
     */
    public static void addVideoMessageCallback(FilterMessageListener callback) {
        mListener = callback;
    }

    public static boolean isListenerNull(){
        return mListener==null;
    }

    public static void setMessage(Context context, String data,  HHDoctorInfo doctorInfo){
        try{
            if (mListener != null) {
                mListener.onMessage(context, data, doctorInfo);
            }
        }catch (Exception e){
            Logger.e("HHVideoMessage setMessage error:"+e.getMessage());
        }
    }
}
