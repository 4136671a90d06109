/*
 * Shows a static help screen with a titled, deep-blue title bar whose back area closes the
 * activity. The layout and ids come from the app module's R, written out in full, because the
 * imported R belongs to the base UI module and supplies only the color.
 */
package com.norvidor.zheb.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.base_ui.R;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class SleepLightHelpActivity extends YiBaoBaseActivity {

    private TextView mTvTitle;
    private RelativeLayout mRlBackground;
    private RelativeLayout mRlback;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(com.norvidor.zheb.R.layout.activity_sleeplight_help);
    }


    @Override
    public void initUI() {
        mTvTitle = findViewById(com.norvidor.zheb.R.id.tv_sl_title);
        mRlBackground = findViewById(com.norvidor.zheb.R.id.rl_sl_titlebar);
        mRlback = findViewById(com.norvidor.zheb.R.id.rl_sl_back);
    }

    @Override
    public void initManager() {
        mTvTitle.setText("操作指南");
        // The color is resolved against this activity's context and replaces whatever background
        // the layout gave the title bar.
        mRlBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.sleeplight_bg_deep_blue));
        mRlback.setOnClickListener(this);
    }

    @Override
    public void initState() {

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View view) {

        if (view == mRlback) {
            finish();
        }
    }
}
