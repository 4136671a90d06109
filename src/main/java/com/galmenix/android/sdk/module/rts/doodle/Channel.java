/*
 * Holds a doodle's finished strokes in order plus the stroke in progress; clear empties both under
 * the instance lock.
 */
package com.galmenix.android.sdk.module.rts.doodle;

import com.galmenix.android.sdk.module.rts.doodle.action.Action;

import java.util.ArrayList;
import java.util.List;

public class Channel {
    public List<Action> mHistory = new ArrayList<>();
    public Action mCurrentAction;

    public synchronized void clear() {
        mHistory.clear();
        mCurrentAction = null;
    }
}
