package com.galmenix.android.sdk.model;

import java.io.Serializable;

/**
 * Stand-in for the SDK's callee info (vendor code not in the first commit): the doctor a call
 * reaches, as the waiting and expert screens show it.
 */
public class HHCallInfo implements Serializable {
    public String doctorName;
    public String photoUrl;
}
