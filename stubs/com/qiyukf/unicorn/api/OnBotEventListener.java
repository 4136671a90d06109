// Stand-in for the customer-service SDK's bot-message listener (com.qiyukf.unicorn.api.OnBotEventListener).
package com.qiyukf.unicorn.api;

import android.content.Context;

public abstract class OnBotEventListener {

    /** Returns true when the app has handled the link itself. */
    public boolean onUrlClick(Context context, String url) {
        return false;
    }
}
