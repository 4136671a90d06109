/*
 * Routes web RTS messages: newMessage parses a JSON string into HHRTSMessage and compares its
 * command ignoring case, calling invite for "conference_begin" or end for "conference_end"; other
 * commands are ignored. Callers share one instance holding a single RTSWebListener, and calls with
 * none registered do nothing.
 */
package com.galmenix.android.sdk.module.rts;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.module.rts.entity.HHRTSMessage;
import com.galmenix.android.sdk.module.rts.listener.RTSWebListener;
import com.orhanobut.logger.Logger;

public class RTSWeb {
    private static RTSWeb instance;
    private RTSWebListener mListener;

    private RTSWeb() {

    }

    public static RTSWeb getInstance() {
        synchronized (RTSWeb.class) {
            if (instance == null) {
                instance = new RTSWeb();
            }
            return instance;
        }
    }

    public static void newMessage(final String rtsMsg) {
        try {
            Gson gson = new Gson();
            HHRTSMessage parserData = gson.fromJson(rtsMsg, new TypeToken<HHRTSMessage>() {
            }.getType());
            if (parserData != null) {
                // A null command throws here and, like bad JSON, is only logged by the catch
                // below.
                if (parserData.command.equalsIgnoreCase("conference_begin")) {
                    getInstance().invite(parserData);
                } else if (parserData.command.equalsIgnoreCase("conference_end")) {
                    getInstance().end();
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void register(RTSWebListener listener, boolean withRegister) {
        if (withRegister) {
            mListener = listener;
        } else {
            mListener = null;
        }
    }

    public void invite(final HHRTSMessage ret) {
        if (mListener != null) {
            mListener.invite(ret);
        }
    }

    public void end() {
        if (mListener != null) {
            mListener.end();
        }
    }
}
