/*
 * Callback that receives the command strings forwarded by CustomMessage.sendLocalCommand.
 */
package com.galmenix.android.sdk.module.message;

public interface OnCommandListener {
    void onCommand(String command);
}
