package com.galmenix.android.sdk.base.user;

import java.io.Serializable;

/**
 * Stand-in for the SDK's user base (vendor code not in the first commit): the fields the SDK reads
 * from every user: id, IM signature and phone.
 */
public class HHUser implements Serializable {
    public long uuid;
    public String tencentUserSign;
    public String phoneNum;
}
