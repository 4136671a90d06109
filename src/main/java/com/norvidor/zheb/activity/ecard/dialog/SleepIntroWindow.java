/*
 * Popup window with two intro panels, add and history. showRlAdd and showRlHistory each make one
 * panel visible, hide the other, and record the choice in type as 1 or 2. The panels are looked up
 * in initUI, so both show methods need it to have run.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoWindow;

public class SleepIntroWindow extends YiBaoWindow implements View.OnClickListener {
    private RelativeLayout mRlAdd;
    private RelativeLayout mRlHistory;
    /**
     * Holds 1 for the add panel and 2 for the history panel, and 0 until one is shown. setType
     * changes the value without touching visibility.
     */
    private int type;

    @Override
    public void initState() {

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SleepIntroWindow(Context context) {
        super(context, R.layout.window_sleep_intro);
    }
    @Override
    public void initUI() {
        mRlAdd = (RelativeLayout) getView().findViewById(R.id.rl_intro_add);
        mRlHistory = (RelativeLayout) getView().findViewById(R.id.rl_intro_history);
    }

    @Override
    public void initManager() {

    }

    public void showRlAdd() {
        type=1;
        mRlAdd.setVisibility(View.VISIBLE);
        mRlHistory.setVisibility(View.GONE);
    }

    public void showRlHistory() {
        type=2;
        mRlHistory.setVisibility(View.VISIBLE);
        mRlAdd.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

    }
}
