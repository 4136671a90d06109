/*
 * Timer job that, on each tick, runs a blocking token fetch through TokenManager.triggerSync, but
 * only while the owner still needs a refresh. Exceptions are caught and printed so they do not
 * escape into the Timer thread.
 */
package com.netease.mobsecurity.token;

import java.util.TimerTask;

class HeartbeatTask extends TimerTask {
    final TokenManager owner;

    public HeartbeatTask(TokenManager watchman) {
        owner = watchman;
    }

    /**
     * timer 产生的 动作
     */
    @Override
    public void run() {
        try {
            if (!TokenManager.checkRefresh(owner)) {
                return;
            }
            TokenManager.triggerSync(owner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
