/*
 * Serializable plain data holder with a name, photo URL, request and channel ids, a token and a
 * uuid.
 */
package com.galmenix.android.sdk.module.call.multi;

import java.io.Serializable;

public class HHOverHearer implements Serializable {
    public String name;
    public String photourl;
    public String requestId;
    public String signallingChannelId;
    public String userToken;
    public long uuid;
}
