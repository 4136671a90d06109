// Stand-in for the face SDK's timing helper (com.baidu.idl.face.platform.manager.TimeManager).
// Keeps the hint-animation time the app reports, which a detector adds to its action timeout.
package com.baidu.idl.face.platform.manager;

public class TimeManager {

    private static final TimeManager INSTANCE = new TimeManager();

    private volatile int activeAnimTime;

    public static TimeManager getInstance() {
        return INSTANCE;
    }

    public void setActiveAnimTime(int activeAnimTime) {
        this.activeAnimTime = activeAnimTime;
    }

    public int getActiveAnimTime() {
        return activeAnimTime;
    }
}
