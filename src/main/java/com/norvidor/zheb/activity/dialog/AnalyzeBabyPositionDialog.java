/*
 * Shows a baby position result as an image, a description and a pregnancy time, with a close icon
 * and a measure button. initUI finds the views, initManager attaches this dialog as their click
 * handler, and showPositionInfo fills all three fields. The dialog closes on either click, and
 * only the measure button is forwarded to mMeasureClickListener.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

/**
 * 分析胎位的对话框
 */
public class AnalyzeBabyPositionDialog extends YiBaoDialog {

    ImageView mIvClose;

    ImageView mIvBabyPositon;

    TextView mTvBabyTime;

    TextView mTvBabyPosition;

    Button mBtnMeasure;

    View.OnClickListener mMeasureClickListener;

    public AnalyzeBabyPositionDialog(Context context) {
        super(context, R.layout.dialog_analyze_baby_position);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {
        // Depends on the views found in initUI, so initUI has to run first.
        mIvClose.setOnClickListener(this);
        mBtnMeasure.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        mIvClose = findViewById(R.id.iv_close);
        mIvBabyPositon = findViewById(R.id.iv_baby_position);
        mTvBabyTime = findViewById(R.id.tv_baby_time);
        mTvBabyPosition = findViewById(R.id.tv_baby_position_des);
        mBtnMeasure = findViewById(R.id.btn_measure);
    }

    @Override
    public void onClick(View v) {
        // Closes first, so the measure listener runs after the dialog is gone; the close icon
        // needs no other handling.
        dismiss();

        if (v == mBtnMeasure) {
            if (mMeasureClickListener != null) {
                mMeasureClickListener.onClick(v);
            }
        }
    }

    /**
     * Each setter writes straight into a view, so these calls work only after initUI.
     */
    public void showPositionInfo(int ivPositionImgId, String position, String pregnancyTime) {
        setBabyPositonText(position);
        setBabyPositionImg(ivPositionImgId);
        setPregnancyTime(pregnancyTime);
    }

    public void setPregnancyTime(String pregnancyTime) {
        mTvBabyTime.setText(pregnancyTime);
    }

    public void setMeasureClickListener(View.OnClickListener measureClickListener) {
        mMeasureClickListener = measureClickListener;
    }

    public void setBabyPositionImg(int imgId) {
        mIvBabyPositon.setImageResource(imgId);
    }

    public void setBabyPositonText(String position) {
        mTvBabyPosition.setText(position);
    }
}
