/*
 * Collects the last menstruation date and cycle length, computes a due date from them, and sends
 * it in a JbModifyPregnancyDateRequest for the family member passed in. The family and pregnancy
 * info arrive as serializable extras that getLauncherIntent sets and onCreate reads. The two
 * pickers write their choices into text views, and the Sure button parses those texts back. When
 * the response carries ret_code 0, the screen opens FetalHeartMonitorActivity, returns RESULT_OK
 * and closes.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.define.date.DateUtil;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.model.PregnancyInfo;
import com.norvidor.protocal.foreground.request.JbModifyPregnancyDateRequest;
import com.norvidor.protocal.foreground.request.entity.JbModifyPregnancyDateEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.SetMenstruationDialog;
import com.norvidor.zheb.activity.dialog.WheelDateSelectedDialog;

import java.util.Calendar;
import java.util.Date;

public class CalculationPredictedActivity extends YiBaoBaseActivity {

  public static final String EXTRA_FAMILY = "family";
  public static final String EXTRA_PREGNANCYINFO = "pregnancyinfo";
  View mLayoutLastMenstruation;
  View mLayoutMenstruationCycle;
  View mBtnSure;
  TextView mTvLastMenstruation;
  TextView mTvMenstruationCycle;
  WheelDateSelectedDialog mWheelDateSelectedDialog;
  SetMenstruationDialog mSetMenstruationDialog;
  FamilyExtra mFamilyExtra;
  TextView mTvDesc;
  PregnancyInfo mPregnancyInfo;

  /**
   * Build intents through this so the extras use the keys onCreate reads. family must not be null,
   * because modifyPregnancyDate dereferences it, while pregnancyInfo may be null.
   */
  public static Intent getLauncherIntent(Context context, FamilyExtra family, PregnancyInfo pregnancyInfo){
    Intent intent = new Intent(context,CalculationPredictedActivity.class);
    intent.putExtra(EXTRA_PREGNANCYINFO,pregnancyInfo);
    intent.putExtra(EXTRA_FAMILY,family);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
    mPregnancyInfo = (PregnancyInfo) getIntent().getSerializableExtra(EXTRA_PREGNANCYINFO);
    setContentView(R.layout.activity_calculation_predicted);
  }

  @Override
  public void onDataResonse(BaseHttpResult result) {
    // Null or any other result type is ignored and leaves the loading view as it is.
    if(result==null||! (result instanceof JbModifyPregnancyDateRequest.Result)){
      return;
    }
    setLoadingVisible(false);
    int ret_code = ((JbModifyPregnancyDateRequest.Result)result).ret_code;
    // A non-zero ret_code only hides the loading view, which keeps the user on this screen to try
    // again.
    if(ret_code==0){//成功
      startActivity(FetalHeartMonitorActivity.getLancherIntent(this,mFamilyExtra,mPregnancyInfo));
      // Returns the launching intent unchanged as the result data.
      setResult(RESULT_OK,getIntent());
      finish();
    }
  }

  @Override
  public void initUI() {
    mLayoutLastMenstruation = findViewById(R.id.layout_last_menstruation);
    mLayoutMenstruationCycle = findViewById(R.id.layout_menstruation_cycle);
    mBtnSure = findViewById(R.id.btn_sure);
    mLayoutLastMenstruation.setOnClickListener(this);
    mLayoutMenstruationCycle.setOnClickListener(this);
    mBtnSure.setOnClickListener(this);
    mTvLastMenstruation = (TextView) findViewById(R.id.tv_last_menstruation);
    mTvMenstruationCycle = (TextView) findViewById(R.id.tv_menstruation_cycle);
    mTvDesc = (TextView) findViewById(R.id.tv_description);
    mTvDesc.setOnClickListener(this);
  }

  @Override
  public void initState() {
    setTitle("计算预产期");
    setTitleBarVisible(true);
    // Defaults to today's date, so pressing Sure without opening the date picker uses today as the
    // last menstruation date.
    mTvLastMenstruation.setText(DateUtil.getCurrentDate("yyyy-MM-dd"));
  }

  @Override
  public void initManager() {

  }

  @Override
  public void onClick(View v) {
    if(v==mLayoutLastMenstruation){
      showDateDialog();
    }else if(v==mLayoutMenstruationCycle){
      showCycleDialog();
    }else if(v==mBtnSure){
      String lastMenstruation = mTvLastMenstruation.getText().toString().trim();
      Date date = DateUtil.stringToDate(lastMenstruation);
      String cycle = mTvMenstruationCycle.getText().toString().trim();
      // Expects the text written by showCycleDialog, "经期X天，周期Y天": splitting on the full-width
      // comma and removing "周期" and "天" leaves Y. If no cycle has been chosen yet, the text has no
      // such comma, and the cycle dialog is shown instead.
      String[] cycleParts = cycle.split("，");
      if(cycleParts.length<2){
        showCycleDialog();
        return;
      }
      cycle = cycleParts[1];
      cycle = cycle.replace("周期","");
      cycle = cycle.replace("天","");
      // parseInt throws NumberFormatException if what remains is not a plain integer.
      int cycleInt = Integer.parseInt(cycle);
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      // Due date = last menstruation date + cycle days + 252; for example, a 28-day cycle adds 280
      // days. Day values past the end of the month roll into later months and years because the
      // default Calendar is lenient.
      calendar.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH)+cycleInt+252);
      date = calendar.getTime();
      modifyPregnancyDate(date);
    }else if(v==mTvDesc){
      startActivity(new Intent(this, CalculatePredictedDescActivity.class));
    }
  }

  private void modifyPregnancyDate(Date date) {
    JbModifyPregnancyDateRequest request = new JbModifyPregnancyDateRequest();
    JbModifyPregnancyDateEntity entity = new JbModifyPregnancyDateEntity();
    entity.setDue_date(TimeUtil.getDateYmd(date));
    entity.setJbu_user_id(mFamilyExtra.member_user_id);
    // The pregnancy id is sent only when pregnancy info was passed in.
    if(mPregnancyInfo!=null)
      entity.setPregnancy_id(mPregnancyInfo.getPregnancy_id());
    addRequest(request,new PostDataCreator().getPostData(entity));
    // The loading view shown here is hidden in onDataResonse when the matching result arrives.
    setLoadingVisible(true);
  }

  private void showCycleDialog() {
    // The dialog is created once and reused, and its listener is replaced on every call.
    if(mSetMenstruationDialog==null)
      mSetMenstruationDialog = new SetMenstruationDialog(this);
    mSetMenstruationDialog.setCycleSelectedListener(new SetMenstruationDialog.OnCycleSelectedListener() {
      @Override
      public void onCycleSelected(String menstruationDays, String cycleDays) {
        // The Sure handler splits and strips exactly this text format to recover the cycle length,
        // so the two must change together.
        mTvMenstruationCycle.setText("经期"+menstruationDays+"天，周期"+cycleDays+"天");
      }
    });
    mSetMenstruationDialog.show();
    mSetMenstruationDialog.showLastSelected(mTvMenstruationCycle.getText().toString().trim());
  }

  private void showDateDialog() {
    if(mWheelDateSelectedDialog==null)
      mWheelDateSelectedDialog = new WheelDateSelectedDialog(this);
    mWheelDateSelectedDialog.setDateSelectedListener(new WheelDateSelectedDialog.OnDateSelectedListener() {
      @Override
      public void onDateSelected(Date date) {
        String dateStr = TimeUtil.getDateYmd(date);
        mTvLastMenstruation.setText(dateStr);
      }
    });
    mWheelDateSelectedDialog.show();
    mWheelDateSelectedDialog.setCurrentDate(mTvLastMenstruation);
  }
}
