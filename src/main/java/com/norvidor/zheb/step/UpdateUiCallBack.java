package com.norvidor.zheb.step;

/**
 * Tells a screen the step service's progress: the step total whenever a step is counted, and the
 * elapsed time of the running session.
 */
public interface UpdateUiCallBack {
    void updateUi(int stepCount);

    void updateTimer(String timer);
}
