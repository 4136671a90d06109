/*
 * Shows a static photo-claim screen with a title bar, loading activity_tpa and sending no
 * requests.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.view.View;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class TPAActivity extends YiBaoBaseActivity {
    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("拍照理赔");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpa);
    }

    /**
     * This screen sends no requests, so every result is ignored.
     */
    @Override
    public void onDataResonse(BaseHttpResult result) {

    }
}
