/*
 * Shows one family member's blood sugar records for a chosen month as a table, and opens the
 * records behind a tapped row. onCreate reads the "family" extra, and its member id goes into
 * every request. initManager builds the adapter that initState fills, so it must run first. Month
 * requests carry their year and month as tags, which onDataResonse reads back into the adapter. A
 * row tap sends a by-date request, and its result opens either a single-record screen or a dialog.
 * An OK result from that screen refetches the month and makes back navigation report RESULT_OK.
 */
package com.norvidor.zheb.activity.home;

import org.json.JSONObject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetBloodSugarByDateRequest;
import com.norvidor.protocal.foreground.request.JbGetBloodSugarByMonthRequest;
import com.norvidor.protocal.model.BloodSugar;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.HealthDataDialog;
import com.norvidor.zheb.activity.home.adapter.BloodSugarTableAdapter;
import com.norvidor.zheb.common.PickerDate;

import java.util.Calendar;
import java.util.List;

public class BloodSugarTableActivity extends YiBaoBaseActivity implements
		BloodSugarTableAdapter.OnTableRowClickListener {
	/**
	 * Tag keys that store the requested year and month on a month request, so its response can be
	 * matched to the month it was asked for.
	 */
	private static final int KEY_YEAR = 1;
	private static final int KEY_MONTH = 2;
	private FamilyExtra mFamilyExtra;
	private BloodSugarTableAdapter mBloodSugarTableAdapter;
	private ListView mTableList;
	private TextView mTextDate;
	private View mViewBack;
	private View mViewDate;
	private HealthDataDialog mHealthDataDialog;
	private int mSelectYear = -1;
	private int mSelectMonth = -1;
	/**
	 * Set once the single-record screen returns RESULT_OK, so onBackPressed reports RESULT_OK to
	 * the caller instead of the default back action.
	 */
	private boolean mDeleted = false;
	View mLayoutTitleBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every request needs the member's user id, so without this extra the screen finishes
		// before any layout or request is made.
		mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra("family");
		if (mFamilyExtra == null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_bloodsugar_table);
	}

	@Override
	public void initUI() {
		mViewBack = this.findViewById(R.id.view_back_area);
		mViewDate = this.findViewById(R.id.view_date_area);
		mTextDate = (TextView) this.findViewById(R.id.text_date);
		mTableList = (ListView) this.findViewById(R.id.table_listview);
		mLayoutTitleBar = findViewById(R.id.layout_title);
		mViewBack.setOnClickListener(this);
		mViewDate.setOnClickListener(this);
	}

	@Override
	public void initManager() {
		mBloodSugarTableAdapter = new BloodSugarTableAdapter(this);
		mBloodSugarTableAdapter.setTableRowClickListener(this);
		mTableList.setAdapter(mBloodSugarTableAdapter);
	}

	@Override
	public void onDataResonse(BaseHttpResult res) {
		if (res != null) {
			if (res instanceof JbGetBloodSugarByMonthRequest.Result) {
				this.setLoadingVisible(false);
				JbGetBloodSugarByMonthRequest.Result result = (com.norvidor.protocal.foreground.request.JbGetBloodSugarByMonthRequest.Result) res;
				if (result.ret_code == 0) {
					// Reading the year and month from the tags rather than from mSelectYear and
					// mSelectMonth labels the records with the month actually requested, even if
					// the selection changed while the request was pending.
					Integer tag_year = (Integer) result.getTag(KEY_YEAR);
					Integer tag_month = (Integer) result.getTag(KEY_MONTH);
					mBloodSugarTableAdapter.addBloodSugarRecord(result.mBloodSugarMap);
					mBloodSugarTableAdapter.setYearMonth(tag_year, tag_month);
					mBloodSugarTableAdapter.notifyDataSetChanged();
				}
			}
			if(res instanceof com.norvidor.protocal.foreground.request.JbGetBloodSugarByDateRequest.Result){
				this.setLoadingVisible(false);
				com.norvidor.protocal.foreground.request.JbGetBloodSugarByDateRequest.Result result = (com.norvidor.protocal.foreground.request.JbGetBloodSugarByDateRequest.Result) res;
				if (result.ret_code == 0) {
					showHealthData(result.mBloodSugar);
				}
			}
			
		}
	}

	@Override
	public void initState() {
		Calendar calendar = Calendar.getInstance();
		mSelectYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so one is added; March comes back as 2 and is stored as
		// 3.
		mSelectMonth = calendar.get(Calendar.MONTH) + 1;
		mBloodSugarTableAdapter.setYearMonth(mSelectYear, mSelectMonth);
		mBloodSugarTableAdapter.notifyDataSetChanged();
		updateSelectDay(mSelectYear, mSelectMonth);
		getBloodSugarByMonth(mSelectYear, mSelectMonth);
	}

	private void getBloodSugarByMonth(int year, int month) {
		JbGetBloodSugarByMonthRequest request = new JbGetBloodSugarByMonthRequest();
		request.setTag(KEY_YEAR, year);
		request.setTag(KEY_MONTH, month);
		// Builds the year followed by a two-digit month, so month 7 is appended as "07" and month
		// 11 as "11", giving six characters in all.
		String m = "" + year;
		if(month < 10){
			m += ("0" + month);
		}else{
			m += month;
		}
		request.setGet_date(m);
		request.setGet_user_id(mFamilyExtra.member_user_id);
		JSONObject json = new PostDataCreator().getPostData(request);
		this.addRequest(request, json);
		this.setLoadingVisible(true);
	}

	@Override
	public void onResume() {
		super.onResume();

		mLayoutTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());
	}

	@Override
	public void onClick(View v) {
		if (v == mViewBack) {
			onBackPressed();
		}
		if (v == mViewDate) {
			// The picker takes a zero-based month, so one is subtracted here, and onDatePick adds
			// one back to the month it receives.
			PickerDate.showDateMonthDialog(this, mSelectYear, mSelectMonth - 1,
					new PickerDate.PickerDateListener() {

						@Override
						public void onDatePick(int year, int month, int day) {
							mSelectYear = year;
							mSelectMonth = month + 1;
							updateSelectDay(mSelectYear, mSelectMonth);
							// Passes null to the adapter and redraws it under the new month before
							// the request for that month is sent.
							mBloodSugarTableAdapter.addBloodSugarRecord(null);
							mBloodSugarTableAdapter.setYearMonth(mSelectYear,
									mSelectMonth);
							mBloodSugarTableAdapter.notifyDataSetChanged();
							getBloodSugarByMonth(mSelectYear, mSelectMonth);
						}
					});
		}
	}

	private void updateSelectDay(int year, int month) {
		// Pads the month to two digits, matching the format sent in getBloodSugarByMonth, for
		// example 7 becomes "07".
		if(month < 10){
			mTextDate.setText("" + year + "-" + "0" + month);
		}else{
			mTextDate.setText("" + year + "-" + month);
		}
		
	}

	@Override
	public void onTableRowClick(BloodSugar bloodSugar, int timePoint) {
		queryBloodSugarDataByDate(bloodSugar.getRecord_date(), timePoint);
	}

	public void queryBloodSugarDataByDate(String date, int timePoint) {
		com.norvidor.protocal.foreground.request.JbGetBloodSugarByDateRequest request = new com.norvidor.protocal.foreground.request.JbGetBloodSugarByDateRequest();
		request.setGet_date(date);
		request.setGet_user_id(mFamilyExtra.member_user_id);
		request.setTime_point(timePoint);
		JSONObject json = new PostDataCreator().getPostData(request);
		this.addRequest(request, json);
		this.setLoadingVisible(true);
	}

	/**
	 * A null or empty list does nothing. One record opens the detail screen in single view with
	 * request code 101. Two or more are listed in a dialog instead.
	 */
	public void showHealthData(List<? extends BloodSugar> values) {
		if (values != null && values.size() > 0) {
			if (values.size() == 1) {
				BloodSugar healthData = values.get(0);
				Intent intent = new Intent(this,
						MeasureBloodSugarV2Activity.class);
				intent.putExtra("family", mFamilyExtra);
				intent.putExtra("bloodsugar", healthData);
				intent.putExtra("singleview", true);
				startActivityForResult(intent, 101);
			} else {
				// Kept in a field so onActivityResult can dismiss the dialog after a record opened
				// from it is changed.
				mHealthDataDialog = new HealthDataDialog(this);
				mHealthDataDialog.show();
				mHealthDataDialog.setFamilyExtra(mFamilyExtra);
				mHealthDataDialog.update(values);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 101 matches the request code used in showHealthData; an OK result causes the current
		// month to be fetched again so the table shows the change.
		if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
			if (mHealthDataDialog != null) {
				mHealthDataDialog.dismiss();
			}
			mDeleted = true;
			getBloodSugarByMonth(mSelectYear, mSelectMonth);
		}
	}

	@Override
	public void onBackPressed() {
		// Finishing with RESULT_OK here lets the screen that opened this one learn that the
		// records changed.
		if (mDeleted) {
			this.setResult(Activity.RESULT_OK);
			this.finish();
		}else{
			super.onBackPressed();
		}
	}
}
