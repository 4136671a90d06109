/*
 * Shows a full-screen weight-scale guide: an alert strip plus guide images that the user steps
 * through by tapping the root view. initState shows the alert and the first image, and onClick
 * advances through the images. updateState lets the caller show the scale's connection state in
 * the alert. Views found in initUI are used by initState and updateState, so initUI must run
 * before either.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class ManagerWeightGuideDialog extends YiBaoDialog {
    private View mViewGuideRoot;
    private ImageView mViewAlertClick;
    private TextView mTextAlert;
    private View mViewAlertLoading;
    private ImageView mImageAlert;
    private View mViewAlert;

    private View mViewGuide1;
    private View mViewGuide3;
    private View mViewGuide4;

    public ManagerWeightGuideDialog(Context context) {
        super(context, R.layout.dialog_manager_weight_guide);


    }

    @Override
    public void initState() {
        setFullHeight();
        setFullWidth();
        mViewAlert.setVisibility(View.VISIBLE);
        mViewGuide1.setVisibility(View.VISIBLE);
    }

    @Override
    public void initUI() {
        mViewGuideRoot = findViewById(R.id.guide_root);
        mViewGuideRoot.setOnClickListener(this);
        mViewAlert = findViewById(R.id.view_alert_mark);
        mImageAlert = (ImageView) findViewById(R.id.image_alert_mark);
        mViewAlertLoading = findViewById(R.id.image_alert_loading_mark);
        mTextAlert = (TextView) findViewById(R.id.text_alert_mark);
        mViewAlertClick = (ImageView) findViewById(R.id.image_alert_click_mark);

        mViewGuide1 = findViewById(R.id.image_guide1);
        mViewGuide3 = findViewById(R.id.image_guide3);
        mViewGuide4 = findViewById(R.id.image_guide4);

    }

    @Override
    public void onClick(View view) {
        if (view == mViewGuideRoot) {
            // The visible image decides the step. The first tap hides the alert and image 1 and
            // shows image 3; the second swaps image 3 for image 4; the third tap dismisses. This
            // order holds whatever the layout starts images 3 and 4 as, because initState makes
            // image 1 visible.
            if (mViewGuide1.getVisibility() == View.VISIBLE) {
                mViewAlert.setVisibility(View.INVISIBLE);
                mViewGuide1.setVisibility(View.INVISIBLE);
                mViewGuide3.setVisibility(View.VISIBLE);
            } else if (mViewGuide3.getVisibility() == View.VISIBLE) {
                mViewGuide3.setVisibility(View.INVISIBLE);
                mViewGuide4.setVisibility(View.VISIBLE);
            }else {
                dismiss();
            }
        }
    }

    // -1: bluetooth off, 1: connected, 0: measuring, 2: connection timeout
    public void updateState(int type) {
        // Each known state sets the text and chooses between the status image and the loading
        // view. The click hint appears only for -1 and 2. Any other type leaves the alert as it
        // was.
        if (type == -1) {
            mImageAlert.setBackgroundResource(R.drawable.weightmanagement_home_bluetooth);
            mTextAlert.setText("蓝牙未打开，无法连接体脂秤，请打开蓝牙！");
            mImageAlert.setVisibility(View.VISIBLE);
            mViewAlertLoading.setVisibility(View.GONE);
            mViewAlertClick.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            mImageAlert.setBackgroundResource(R.drawable.weightmanagement_home_successful);
            mTextAlert.setText("连接成功！");
            mImageAlert.setVisibility(View.VISIBLE);
            mViewAlertLoading.setVisibility(View.GONE);
            mViewAlertClick.setVisibility(View.GONE);
        } else if (type == 0) {
            // Measuring hides the status image, so its previous background is left untouched. It
            // shows the loading view with a prompt to stand barefoot and still on the scale.
            mTextAlert.setText("请光脚站在体脂称上，身体不要左右晃动。>>");
            mImageAlert.setVisibility(View.GONE);
            mViewAlertLoading.setVisibility(View.VISIBLE);
            mViewAlertClick.setVisibility(View.GONE);
        } else if (type == 2) {
            mImageAlert.setBackgroundResource(R.drawable.weightmanagement_home_prompt);
            mTextAlert.setText("蓝牙连接超时，点击查看原因。");
            mImageAlert.setVisibility(View.VISIBLE);
            mViewAlertLoading.setVisibility(View.GONE);
            mViewAlertClick.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initManager() {

    }
}
