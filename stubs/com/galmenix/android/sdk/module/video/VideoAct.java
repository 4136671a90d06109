package com.galmenix.android.sdk.module.video;

import android.app.Activity;

/**
 * Stand-in for the SDK's one-to-one video screen (vendor code not in the first commit). That
 * screen is not in the first commit (calls run in video.multi.MultiVideoAct), so nothing sets the
 * running instance and it stays null.
 */
public class VideoAct {
    public static Activity activity;
}
