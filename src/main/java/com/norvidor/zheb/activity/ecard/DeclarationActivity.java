/*
 * Shows the declaration and authorization page from its layout with a visible title bar. It sends
 * no requests and handles no clicks, and its other hooks are empty.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.view.View;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

/**
 * 声明
 */
public class DeclarationActivity extends YiBaoBaseActivity {

    @Override
    public void initState() {
        setTitle("声明及授权");
        setTitleBarVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declaration);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void initUI() {

    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View view) {

    }

}
