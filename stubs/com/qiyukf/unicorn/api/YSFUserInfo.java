// Stand-in for the customer-service SDK's visitor profile (com.qiyukf.unicorn.api.YSFUserInfo).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    /** The profile fields, as a JSON array string. */
    public String data;
}
