/*
 * Shows a static screen from the activity_calculate_predicted_desc layout under a visible title
 * bar, opened from the description link on the due-date calculation screen; every response, view
 * and click callback is empty.
 */
package com.norvidor.zheb.activity.home;

import android.os.Bundle;
import android.view.View;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class CalculatePredictedDescActivity extends YiBaoBaseActivity {

  @Override
  public void initState() {
    setTitle("设置");
    setTitleBarVisible(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_calculate_predicted_desc);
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
  public void onClick(View v) {

  }
}
