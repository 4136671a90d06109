package com.galmenix.android.sdk.tim;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.message.Command;
import com.galmenix.android.sdk.module.message.CustomMessage;
import com.galmenix.android.sdk.video.chat.TRTC;
import com.galmenix.android.sdk.video.multi.viewModel.MultiReceiver;
import com.galmenix.android.sdk.video.receiver.HHAvChatReceiver;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

/**
 * Stand-in for the SDK's IM message dispatcher (vendor code not in the first commit): an IM custom
 * message is a JSON Body (command, order id, sender uuid); a command of the running call goes to
 * it (TRTC), a doctor dispatched to the user (Command.lineup_get_doctor*) to
 * HHAvChatReceiver, an invitation to a multi-party call to MultiReceiver, everything else, with the
 * whole JSON, to CustomMessage's listeners.
 */
public class NewMessage {
    private static NewMessage instance;
    private final Context mContext;

    private NewMessage(Context context) {
        mContext = context;
    }

    public static synchronized NewMessage getInstance(Context context) {
        if (null == instance) instance = new NewMessage(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
        return instance;
    }

    /** Nothing is kept between logins, so there is nothing to prepare. */
    public void init() {
    }

    public void onNewMessage(byte[] data) {
        if (null == data) return;
        String json = new String(data, UTFString.UTF_8);
        Body body;
        try {
            body = new Gson().fromJson(json, Body.class);
        } catch (Exception e) {
            Logger.e("NewMessage parse error:" + e.getMessage());
            return;
        }
        if (null == body || TextUtils.isEmpty(body.command)) return;
        if (TRTC.dispatch(body)) return;
        if (TextUtils.equals(body.command, Command.lineup_get_doctor)
                || TextUtils.equals(body.command, Command.lineup_get_doctor_ons)) {
            HHAvChatReceiver.accept(mContext, body);
        } else if (TextUtils.equals(body.command, Signalling.INVITE)) {
            MultiReceiver.accept(mContext, body);
        } else {
            CustomMessage.getInstance().send(body, json);
        }
    }
}
