/*
 * Routes custom messages through a single shared instance. send passes each message to the card
 * listener, then to the main listener. If no main listener is set, a wait-user-info message is
 * cached and replayed once to the next listener registered through addListener. Local commands go
 * to the command listener through sendLocalCommand. Each slot holds one listener, and adding a new
 * one replaces the old one.
 */
package com.galmenix.android.sdk.module.message;

import android.text.TextUtils;

import com.galmenix.android.sdk.tim.Body;

import com.orhanobut.logger.Logger;

public class CustomMessage {

    private OnMessageListener mListener;
    private OnCommandListener mCommandListener;
    private OnMessageListener mCardListener;

    private CacheMessage mCache;

    private static CustomMessage instance;

    private CustomMessage() {
    }

    /**
     * Locking on the class makes lazy creation produce a single instance even when several threads
     * call this at once.
     */
    public static CustomMessage getInstance() {
        synchronized (CustomMessage.class) {
            if (instance == null) {
                instance = new CustomMessage();
            }
            return instance;
        }
    }

    /**
     * This leaves the card listener and any cached message in place.
     */
    public void clear() {
        mListener = null;
        mCommandListener = null;
    }

    public void addCardListener(OnMessageListener cardListener) {
        mCardListener = cardListener;
    }

    public void clearCardListener() {
        mCardListener = null;
    }

    public void addCommandListener(OnCommandListener listener) {
        mCommandListener = listener;
    }

    public void addListener(OnMessageListener listener) {
        mListener = listener;
        // The cached message is delivered once to the new listener and then dropped. A null
        // listener leaves the cache untouched.
        if (mCache != null && mListener != null) {
            mListener.onMessage(mCache.body, mCache.json);
            mCache = null;
        }
    }

    private void cacheMessage(Body body, String json) {
        // Only the "wait for user info" message is kept until a listener is attached
        if (body != null) {
            if (TextUtils.equals(body.command, Command.lineup_waitUserInfo)) {
                // Only the latest wait-user-info message is kept, because each new one replaces
                // the previous cache.
                mCache = new CacheMessage(body, json);
            }
        }
    }

    public void send(Body body, String json) {
        // The card listener sees every message but never triggers caching.
        if (mCardListener != null) mCardListener.onMessage(body, json);
        if (mListener != null) {
            mListener.onMessage(body, json);
        } else {
            cacheMessage(body, json);
        }

    }

    /**
     * Returns true only when the command is non-empty, a listener is set, and onCommand does not
     * throw. A thrown exception is logged and false is returned.
     */
    public boolean sendLocalCommand(String command) {
        try {
            if (!TextUtils.isEmpty(command) && mCommandListener != null) {
                mCommandListener.onCommand(command);
                return true;
            }
        } catch (Exception e) {
            Logger.e("sendLocalCommand error:" + e.getMessage());
        }
        return false;
    }

    public static class CacheMessage {
        Body body;
        String json;

        public CacheMessage(Body body, String json) {
            this.body = body;
            this.json = json;
        }
    }
}
