/*
 * Tells the user that a monitoring session finished and was saved automatically, with a close
 * button and a look button. Each button forwards to its own listener after the dialog closes. show
 * reads the session length from preferences every time the dialog is displayed, so the text
 * follows the latest stored value.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

/**
 * 自动完成胎心音监测弹框
 */
public class AutoCompleteRecordDialog extends YiBaoDialog {

    TextView mTvTips;

    Button mBtnClose;

    Button mBtnLook;

    View.OnClickListener mOnClickListener;

    View.OnClickListener mOnCloseListener;

    public AutoCompleteRecordDialog(Context context) {
        super(context, R.layout.dialog_auto_complete_record);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    private void setTime(String time) {
        // With a stored value of 30, the tip shows the completed-and-saved message containing 30
        // minutes.
        mTvTips.setText("已自动完成" + time + "分钟监护并保存");
    }

    @Override
    public void initUI() {
        mBtnClose = findViewById(R.id.btn_cancel);
        mBtnLook = findViewById(R.id.btn_confirm);
        mTvTips = findViewById(R.id.tv_tips);

        mBtnClose.setOnClickListener(this);
        mBtnLook.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes before either listener runs.
        dismiss();
        if (v == mBtnLook) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        } else if (v == mBtnClose) {
            if (mOnCloseListener != null) {
                mOnCloseListener.onClick(v);
            }
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setOnCloseListener(View.OnClickListener closeListener) {
        mOnCloseListener = closeListener;
    }

    @Override
    public void show() {
        super.show();
        // Read after super.show(); when the key is absent, the text uses 20 minutes.
        int time = PreferenceUtils.getInt(getContext(), "fetal_heart_record_time", 20);
        setTime(String.valueOf(time));
    }
}
