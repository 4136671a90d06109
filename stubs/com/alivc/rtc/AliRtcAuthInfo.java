// Stand-in for the real-time video SDK's channel credentials (com.alivc.rtc.AliRtcAuthInfo).
// Only holds the values the app fills in before joining a channel.
package com.alivc.rtc;

public class AliRtcAuthInfo {
    public String appid;
    public String conferenceId;
    public String nonce;
    public long timestamp;
    public String token;
    public String userId;
    public String[] gslb;
}
