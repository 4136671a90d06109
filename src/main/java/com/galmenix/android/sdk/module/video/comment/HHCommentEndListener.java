/*
 * Callback run after an animated dialog has finished dismissing.
 */
package com.galmenix.android.sdk.module.video.comment;

public interface HHCommentEndListener {
    void end();
}
