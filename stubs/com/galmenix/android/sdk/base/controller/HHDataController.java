package com.galmenix.android.sdk.base.controller;

import android.content.Context;

import com.galmenix.android.sdk.base.net.HHGsonRequest;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.HHRequestQueue;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;

/**
 * Stand-in for the SDK's data-controller base (vendor code not in the first commit): runs a
 * request through HHGsonRequest on the SDK's queue, keeps the parsed data in mData and tells the
 * listener success, or failure with HHNetErrorHelper's message.
 */
public class HHDataController<T> {
    protected Context mContext;
    public T mData;
    protected HHDataControllerListener mNetListener;

    public HHDataController(Context context) {
        mContext = context;
    }

    public void request(SDKNetConfig config, final HHDataControllerListener listener) {
        HHGsonRequest<T> request = new HHGsonRequest<>(config,
                (T t) -> {
                    mData = t;
                    if (null != listener) listener.onResult(true, null);
                },
                error -> {
                    if (null != listener)
                        listener.onResult(false, HHNetErrorHelper.getMessage(mContext, error));
                });
        HHRequestQueue.getApplicationQueue(mContext).add(request);
    }
}
