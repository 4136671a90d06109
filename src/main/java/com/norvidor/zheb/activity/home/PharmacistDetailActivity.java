/*
 * Declares a screen that only sets the activity_cadn_list layout in onCreate; every other
 * lifecycle hook, the data callback and the click handler are empty, so it loads nothing and
 * ignores input.
 */
package com.norvidor.zheb.activity.home;

import android.os.Bundle;
import android.view.View;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class PharmacistDetailActivity extends YiBaoBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cadn_list);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View v) {

    }
}
