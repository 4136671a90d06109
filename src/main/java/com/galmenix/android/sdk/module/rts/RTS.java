/*
 * Turns RTS message bodies into listener calls: control and invite parse the body's mContent JSON
 * with Gson into Command or RTSCustomInfo, and close passes straight through. Each static entry
 * point goes through getInstance to reach a single OnRtsListener. Registering replaces the
 * previous listener, and when no listener is set, notifications are dropped without error.
 */
package com.galmenix.android.sdk.module.rts;

import com.google.gson.Gson;
import com.galmenix.android.sdk.module.rts.command.Command;
import com.galmenix.android.sdk.module.rts.entity.RTSCustomInfo;
import com.galmenix.android.sdk.module.rts.entity.RtsMessageBody;
import com.galmenix.android.sdk.module.rts.listener.OnRtsListener;
import com.orhanobut.logger.Logger;

public class RTS {

    private static RTS instance;
    private OnRtsListener mListener;
    public static final String KEY_RTS = "Rts";

    private RTS() {

    }

    /**
     * Locks on the class for each call, so concurrent first calls still create a single instance.
     */
    public static RTS getInstance() {
        synchronized (RTS.class) {
            if (instance == null) {
                instance = new RTS();
            }
            return instance;
        }
    }

    /**
     * Returns true once the content parses to a non-null Command, even with no listener; a null
     * parse returns false, and any exception, including one thrown by the listener, is logged and
     * also gives false.
     */
    public static boolean control(RtsMessageBody bodyModel) {
        boolean find = false;
        try {
            Logger.e("RTS: get control");
            Command command = new Gson().fromJson(bodyModel.mContent, Command.class);
            if (command == null) {
                return find;
            }
            find = true;
            getInstance().notifyControl(command);
        } catch (Exception e) {
            find = false;
            Logger.e(e.getMessage());
        }
        return find;
    }

    public static void invite(RtsMessageBody bodyModel) {
        Logger.e("RTS : get new rts invite");
        try {
            RTSCustomInfo info = new Gson().fromJson(bodyModel.mContent, RTSCustomInfo.class);
            if (info != null) {
                // channelId comes from the message body and overwrites any value parsed from the
                // content.
                info.channelId = bodyModel.mChannelId;
                getInstance().notifyInVite(info);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public static void close() {
        getInstance().notifyClose();
    }

    private void notifyControl(Command command) {
        if (mListener != null) {
            mListener.onControl(command);
        }
    }

    private void notifyInVite(RTSCustomInfo info) {
        if (mListener != null) {
            mListener.onInvite(info);
        }
    }

    private void notifyClose() {
        if (mListener != null) {
            mListener.onClose();
        }
    }

    /**
     * With withRegister false, the listener is cleared whatever listener is passed in.
     */
    public void register(OnRtsListener listener, boolean withRegister) {
        if (withRegister) {
            mListener = listener;
        } else {
            mListener = null;
        }
    }
}
