package com.galmenix.android.sdk.module.video.data.entity;

import java.io.Serializable;

/**
 * Stand-in for the SDK's answer to a call-status update (vendor code not in the first commit).
 * Its only reader ignores it, so it carries no fields.
 */
public class CallResult implements Serializable {
}
