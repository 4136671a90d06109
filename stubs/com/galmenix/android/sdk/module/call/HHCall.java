package com.galmenix.android.sdk.module.call;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.listener.HHVideoNotification;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.video.VideoCall;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Stand-in for the SDK's call placer (vendor code not in the first commit): asks the SDK's service
 * for a call (through its own request classes) for a member (uuid or token), a number code or a
 * call type, and hands the answered Call on: to the next step given with addNext (multi call when
 * a hearer joins, line-up when no doctor is free), else to CallNotify's, else it opens the video
 * screen. A failed request releases the call lock, reports the error to the host's call listener
 * and, if enabled, shows it. The vendor's service path is not in the first commit; the path here
 * is this stand-in's.
 */
public class HHCall {

    public interface OnCallNext {
        void onStartCall(Call call);

        void onMultiCall(Call call, HHOverHearer overHearer);

        void onLineUp(String tips, long time);
    }

    private final Context mContext;
    private OnCallNext mNext;
    private String mScene;

    private HHCall(Context context) {
        mContext = context;
    }

    public static HHCall create(Context context) {
        return new HHCall(context);
    }

    public HHCall addNext(OnCallNext next) {
        mNext = next;
        return this;
    }

    public HHCall setCallScene(String scene) {
        mScene = scene;
        return this;
    }

    /** Calls for the member of this uuid or user token. */
    public void call(String member) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("callee", member);
        request(params, null);
    }

    public void call(long numberCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("numberCode", numberCode);
        request(params, null);
    }

    /** Calls a doctor of this call type; a hearer joins the call when given. */
    public void call(int type, HHOverHearer hearer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dept", type);
        if (null != hearer && !TextUtils.isEmpty(hearer.userToken)) params.put("hearerToken", hearer.userToken);
        request(params, hearer);
    }

    private void request(HashMap<String, Object> params, final HHOverHearer hearer) {
        if (!TextUtils.isEmpty(mScene)) params.put("serviceType", mScene);
        HHVideoNotification.onCalling();
        HHNetFetch.request(mContext, new CallConfig(params), (Call call) -> onCall(call, hearer), error -> {
            LocalState.getInstance().release();
            String message = HHNetErrorHelper.getMessage(mContext, error);
            HHVideoNotification.onCallError(message);
            if (HHConfig.ENABLE_CALL_ERROR_TOAST) new HHTips().errorTips(mContext, message);
        });
    }

    private void onCall(Call call, HHOverHearer hearer) {
        if (null == call) {
            LocalState.getInstance().release();
            return;
        }
        if (null == call.doctor) {
            HHVideoNotification.onLineUp();
            if (null != mNext) {
                mNext.onLineUp(call.appoint, null == call.order ? 0 : call.order.time);
            } else {
                CallNotify.onLineUp(call.appoint, null == call.order ? 0 : call.order.time);
            }
            LocalState.getInstance().release();
            return;
        }
        if (null != mNext) {
            if (null != hearer) mNext.onMultiCall(call, hearer);
            else mNext.onStartCall(call);
        } else if (null != hearer) {
            CallNotify.onMultiStartCall(call, hearer);
        } else if (!CallNotify.onStartCall(call)) {
            String orderId = null == call.order ? null
                    : (null != call.order.orderId ? call.order.orderId : call.order.orderid);
            VideoCall.launch(mContext, orderId, call.doctor);
        }
    }

    static class CallConfig extends SDKNetConfig {
        CallConfig(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public String serverApiPath() {
            return "/call/create";
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<Call>>() {
            }.getType();
        }
    }
}
