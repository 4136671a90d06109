package com.galmenix.android.sdk.tim;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * Stand-in for the SDK's call signalling (vendor code not in the first commit): call commands (a
 * Body: command, order id, sender uuid) sent to another user as Tencent IM custom messages
 * (V2TIMManager.sendC2CCustomMessage, JSON in UTF-8); NewMessage reads them on the other side.
 * Sending needs the IM SDK's native library: without it (as under Robolectric) the send fails to its callback.
 */
public class Signalling {
    public static final String BUSY = "busy";
    public static final String INVITE = "multi_invite";
    public static final String CANCEL_INVITE = "multi_cancel";
    public static final String REFUSE_INVITE = "multi_refuse";

    private final Context mContext;
    private String mOrderId;
    private long mReceiverId;

    public Signalling(Context context) {
        mContext = context;
    }

    public Signalling setOrderId(String orderId) {
        mOrderId = orderId;
        return this;
    }

    public Signalling setReceiverId(long receiverId) {
        mReceiverId = receiverId;
        return this;
    }

    /** Tells the caller of mOrderId that this user is in another call. */
    public void sendBusy() {
        send(mReceiverId, BUSY, mOrderId, null);
    }

    public void inviteUser(long user, String orderId, V2TIMValueCallback<V2TIMMessage> callback) {
        send(user, INVITE, orderId, callback);
    }

    public void cancelUser(long user, String orderId, V2TIMValueCallback<V2TIMMessage> callback) {
        send(user, CANCEL_INVITE, orderId, callback);
    }

    public void refuseInvite(long user, String orderId, V2TIMValueCallback<V2TIMMessage> callback) {
        send(user, REFUSE_INVITE, orderId, callback);
    }

    /** command is one of CMD's camera/audio switches. */
    public void switchCamera(long user, String orderId, String command, V2TIMValueCallback<V2TIMMessage> callback) {
        send(user, command, orderId, callback);
    }

    static byte[] encode(Body body) {
        return new Gson().toJson(body).getBytes(UTFString.UTF_8);
    }

    private void send(long user, String command, String orderId, V2TIMValueCallback<V2TIMMessage> callback) {
        Body body = new Body(command, orderId);
        try {
            body.uuid = selfId();
            V2TIMManager.getInstance().sendC2CCustomMessage(encode(body), String.valueOf(user),
                    null != callback ? callback : new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage message) {
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }
                    });
        } catch (LinkageError noNativeIm) {
            // the IM's native library is missing (as under Robolectric): nothing is sent
            if (null != callback) callback.onError(-1, String.valueOf(noNativeIm));
        }
    }

    private long selfId() {
        try {
            return Long.parseLong(V2TIMManager.getInstance().getLoginUser());
        } catch (Exception e) {
            return 0;
        }
    }
}
