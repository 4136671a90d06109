/*
 * Declares one no-argument callback, onClick, for implementers to receive a click.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

public interface OnScreenClick {
    void onClick();
}
