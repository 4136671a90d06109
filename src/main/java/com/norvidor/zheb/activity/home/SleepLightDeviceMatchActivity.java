/*
 * Shows a pairing screen whose button opens the system Bluetooth settings, while the back area and
 * the skip text both just close the screen. Views are looked up in initUI, get this activity as
 * their click listener in initManager, and the title is set in initState; onClick tells the views
 * apart by reference.
 */
package com.norvidor.zheb.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

//配对时提供蓝牙配对界面
public class SleepLightDeviceMatchActivity extends YiBaoBaseActivity {

    private TextView mTvTitle;
    private Button mBtnBluetoothSetting;
    private RelativeLayout mRlback;
    private TextView mTvSkip;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleeplight_device_match);

    }


    @Override
    public void initUI() {
        // These lookups need the layout set in onCreate; a missing id gives null here, and
        // initManager would then fail on setOnClickListener.
        mTvTitle = findViewById(R.id.tv_sl_title);
        mBtnBluetoothSetting = findViewById(R.id.btn_mactch_bluetooth);
        mRlback = findViewById(R.id.rl_sl_back);
        mTvSkip = findViewById(R.id.tv_connected_skip);
    }

    @Override
    public void initManager() {
        mBtnBluetoothSetting.setOnClickListener(this);
        mRlback.setOnClickListener(this);
        mTvSkip.setOnClickListener(this);
    }

    @Override
    public void initState() {
        mTvTitle.setText("音响蓝牙配对");
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View view) {

        if (view == mBtnBluetoothSetting) {
            // Pairing happens in the system settings screen; this activity is not finished, so it
            // stays in the back stack for when the user returns.
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        } else if (view == mRlback) {
            finish();
        } else if (view == mTvSkip) {
            finish();
        }
    }
}
