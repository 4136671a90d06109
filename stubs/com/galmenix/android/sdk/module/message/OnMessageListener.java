package com.galmenix.android.sdk.module.message;

import com.galmenix.android.sdk.tim.Body;

/**
 * Stand-in for the SDK's custom-message callback (vendor code not in the first commit): the
 * command payload of an IM message and its whole JSON, as CustomMessage hands them on.
 */
public interface OnMessageListener {
    void onMessage(Body body, String json);
}
