/*
 * Lets the user pick a due date on three linked wheels (year, month, day) limited to a window
 * around a start date, then sends it to the server. The start date is the predicted_date extra or
 * today. initManager builds the year list from that date minus 30 days through one year later. The
 * year listener rebuilds the month list, the month listener rebuilds the day list, and all of
 * them, plus onClick, read the shared mYears, mMonth and adapter fields. Confirming posts the
 * date; a successful reply, or an OK result from the calculation screen, finishes this activity
 * with RESULT_OK.
 */
package com.norvidor.zheb.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.R;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.define.date.DateUtil;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.model.PregnancyInfo;
import com.norvidor.protocal.foreground.request.JbModifyPregnancyDateRequest;
import com.norvidor.protocal.foreground.request.entity.JbModifyPregnancyDateEntity;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.utils.ViewUtils;
import com.norvidor.zheb.view.wheel.OnWheelChangedListener;
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.ArrayWheelAdapter;
import com.norvidor.zheb.view.wheel.adapter.NumericWheelAdapter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

/**
 * 设置预产期
 * 
 */
public class SetPretictedDateActivity extends YiBaoBaseActivity {

	/**
	 * Request code that onActivityResult matches to recognise the result of
	 * CalculationPredictedActivity.
	 */
	public static final int REQUEST_CALCULATION = 0x421;

	public static final String EXTRA_FAMILY = "family";
	public static final String EXTRA_PREGNANCYINFO = "pregnancyinfo";

	/**
	 * Read in onCreate, but getLauncherIntent does not put it, so an intent built there leaves
	 * mPredictedDate null and initManager starts from today.
	 */
	public static final String EXTRA_PREDICTED_DATE = "predicted_date";

	FamilyExtra mFamilyExtra;
	PregnancyInfo mPregnancyInfo;

	// 预产期
	String mPredictedDate;
	
	View mLayoutSetPredicted;
	WheelView mWheelYear;
	WheelView mWheelMonth;
	WheelView mWheelDate;
	Button mButton;

	/**
	 * Wheel labels carry a unit suffix such as "年" or "月". The selected number is recovered by
	 * splitting off the suffix and parsing the rest, so every entry must keep the number-then-unit
	 * form.
	 */
	ArrayWheelAdapter mYearAdapter;
	private NumericWheelAdapter dateAdapter;
	private ArrayWheelAdapter<String> mMonthAdapter;
	String[] mYears = null;
	String[] mMonth = null;


	/**
	 * Static wrapper that lets the anonymous listeners reach the private getTextSize.
	 */
	public static int getScaledTextSize(SetPretictedDateActivity aty, int sourTextSize){
		return aty.getTextSize(sourTextSize);
	}

	/**
	 * Both objects are stored as Serializable extras, and onCreate casts them back under the same
	 * keys.
	 */
	public static Intent getLauncherIntent(Context context,
			FamilyExtra family,PregnancyInfo mPregnancyInfo) {
		Intent intent = new Intent(context, SetPretictedDateActivity.class);
		intent.putExtra(EXTRA_PREGNANCYINFO,mPregnancyInfo);
		intent.putExtra(EXTRA_FAMILY, family);
		return intent;
	}
	
	@Override
	public void initState() {
		setTitle("预产期设置");
		setTitleBarVisible(true);
	}

	@Override
	public void initUI() {

		mLayoutSetPredicted = findViewById(com.norvidor.zheb.R.id.layout_set_expected_date);
		mWheelYear = (WheelView) findViewById(com.norvidor.zheb.R.id.wheel_year);
		mWheelMonth = (WheelView) findViewById(com.norvidor.zheb.R.id.wheel_month);
		mWheelDate = (WheelView) findViewById(com.norvidor.zheb.R.id.wheel_date);
		mButton = (Button) findViewById(com.norvidor.zheb.R.id.btn_sure);
		// The activity itself is the click listener; onClick tells the two views apart by
		// reference.
		mLayoutSetPredicted.setOnClickListener(this);
		mButton.setOnClickListener(this);

		// Each wheel is drawn without shadows and with transparent background and foreground.
		mWheelYear.setDrawShadows(false);
		mWheelYear.setWheelBackground(R.drawable.bg_transparent);
		mWheelYear.setWheelForeground(R.drawable.bg_transparent);

		mWheelMonth.setDrawShadows(false);
		mWheelMonth.setWheelBackground(R.drawable.bg_transparent);
		mWheelMonth.setWheelForeground(R.drawable.bg_transparent);
		
		mWheelDate.setDrawShadows(false);
		mWheelDate.setWheelBackground(R.drawable.bg_transparent);
		mWheelDate.setWheelForeground(R.drawable.bg_transparent);
		
		
		
	}

	@Override
	public void initManager() {
		// The same three-colour array is passed to every year, month and day adapter, including
		// the ones the listeners rebuild later.
		int[] colors = new int[] { getResources().getColor(R.color.text_black),getResources().getColor(R.color.text_gray),
				getResources().getColor(R.color.text_gray) };
		
		// 预产期（未设置时为当前日期）的年月日
		final Date dueDate = !TextUtils.isEmpty(mPredictedDate)?DateUtil.stringToDate(mPredictedDate):new Date();
		// cal holds the start date. Its MONTH value is zero-based, so month is 0 for January.
		final Calendar cal = Calendar.getInstance();
		cal.setTime(dueDate);
		final int year = cal.get(Calendar.YEAR);
		final int month = cal.get(Calendar.MONTH);
		final int day = cal.get(Calendar.DAY_OF_MONTH);	
		
	    final Calendar before = Calendar.getInstance();  
        before.setTime(dueDate);  
        // Calendar from getInstance is lenient, so a negative day rolls back into the previous
        // month. For example, 2024-01-10 gives 10-30 = -20, which becomes 2023-12-11.
        before.set(Calendar.DAY_OF_MONTH, before.get(Calendar.DAY_OF_MONTH) - 30);

        final Calendar after = Calendar.getInstance();  
        after.setTime(dueDate);  
        // after is the same month and day one year later.
        after.set(Calendar.YEAR, after.get(Calendar.YEAR) + 1);
		
        // 年
		if(before.get(Calendar.YEAR)==year){
			// When 30 days earlier is still in the start year, the list holds only that year and
			// the next.
			mYears = new String[]{year + "年",after.get(Calendar.YEAR)+ "年",};
		}else{
			if(after.get(Calendar.YEAR)==year){
				mYears = new String[]{before.get(Calendar.YEAR) + "年",year + "年"};
			}else{
				// When the 30-day window crosses into the previous year there are three entries.
				// For example, a start of 2024-01-10 gives 2023年, 2024年 and 2025年.
				mYears = new String[]{before.get(Calendar.YEAR)+ "年",year + "年",after.get(Calendar.YEAR) + "年"};
			}
		}

		mYearAdapter = new ArrayWheelAdapter<String>(this, mYears);
		mYearAdapter.setTextColors(colors);
		mYearAdapter.setTextGravity(Gravity.LEFT);
		mWheelYear.setVisibleItems(3);
		mYearAdapter.setCurTextSize(40);
		mYearAdapter.setOtherTextSize(35);
		mWheelYear.setViewAdapter(mYearAdapter);
		
        // On a year change, rebuilds the month list for the new year while trying to keep the same
        // month label. It rebuilds the day wheel too when the month index ends up the same.
        mWheelYear.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				ViewUtils.changeItemStyle(wheel, mYearAdapter.getItemText(newValue),40,35);
				// Both values are parsed before mMonth is replaced, so currentMonth is the month
				// label shown under the old list.
				int currentYear = Integer.parseInt(mYears[newValue].split("年")[0]);
				int currentMonth = Integer.parseInt(mMonth[mWheelMonth.getCurrentItem()].split("月")[0]);
				int currentDay=1;
				int beforeYear = before.get(Calendar.YEAR);
				int afterYear = after.get(Calendar.YEAR);
				// This old index is compared after the month list is rebuilt. Only when it is
				// unchanged does this listener rebuild the day wheel itself.
				int currentDMonth = mWheelMonth.getCurrentItem();
				
				if(currentYear==year){
					
					if(before.get(Calendar.YEAR)==year){
						//月
						mMonth = new String[13-cal.get(Calendar.MONTH)];
						for (int i = 0; i < 13-cal.get(Calendar.MONTH); i++) {
							// Builds the labels 12 down to one below the start month, then sorts
							// them ascending. For example, with MONTH 9 (October) there are 13-9 =
							// 4 entries, which sort to 9月, 10月, 11月, 12月.
							mMonth[i] = (12-i )+ "月";
						}
						Arrays.sort(mMonth,new MyComparator("月"));
					}else if(after.get(Calendar.YEAR)==year){
						mMonth = new String[after.get(Calendar.MONTH)+1-cal.get(Calendar.MONTH)];
						for (int i = 0; i < after.get(Calendar.MONTH)+1-cal.get(Calendar.MONTH); i++) {
							mMonth[i] = (cal.get(Calendar.MONTH)+i) + "月";
						}
						Arrays.sort(mMonth,new MyComparator("月"));
					}else{
						// 月
						mMonth = new String[12];
						// The middle year of a three-year list shows all twelve months.
						for (int i = 0; i < 12; i++) {
							mMonth[i] = (i + 1) + "月";
						}
					}
					
				}else{
					if(currentYear==beforeYear){
						if(beforeYear==year){
							//月
							mMonth = new String[13-cal.get(Calendar.MONTH)];
							for (int i = 0; i < 13-cal.get(Calendar.MONTH); i++) {
								mMonth[i] = (12-i )+ "月";
							}
							Arrays.sort(mMonth,new MyComparator("月"));
						}else{
							mMonth = new String[12-before.get(Calendar.MONTH)];
							// In the earlier year only the last 12 - before.MONTH months appear.
							// For example, before = 2023-12-11 (MONTH 11) leaves only 12月.
							for (int i = 0; i < 12-before.get(Calendar.MONTH); i++) {
								mMonth[i] = (12-i )+ "月";
							}
							Arrays.sort(mMonth,new MyComparator("月"));
						}
					}else if(currentYear==afterYear){
						if(afterYear==year){
							mMonth = new String[after.get(Calendar.MONTH)+1-cal.get(Calendar.MONTH)];
							for (int i = 0; i < after.get(Calendar.MONTH)+1-cal.get(Calendar.MONTH); i++) {
								mMonth[i] = (cal.get(Calendar.MONTH)+i) + "月";
							}
							Arrays.sort(mMonth,new MyComparator("月"));
						}else{
							mMonth = new String[after.get(Calendar.MONTH) + 1];
							// In the later year months run from 1 up to after's month. For
							// example, after = 2025-01-10 (MONTH 0) leaves only 1月.
							for (int i = 0; i < after.get(Calendar.MONTH) + 1; i++) {
								mMonth[i] = (i + 1) + "月";
							}
						}
					}
				}
				
				// Replacing the stored adapter makes later reads by the month listener and onClick
				// see the new list.
				setMonthAdapter(SetPretictedDateActivity.this, new ArrayWheelAdapter<String>(SetPretictedDateActivity.this, mMonth));
				getMonthAdapter(SetPretictedDateActivity.this).setTextColors(colors);
				mWheelMonth.setVisibleItems(3);
				getMonthAdapter(SetPretictedDateActivity.this).setTextSize(getScaledTextSize(SetPretictedDateActivity.this, 35));
				getMonthAdapter(SetPretictedDateActivity.this).setCurTextSize(40);
				getMonthAdapter(SetPretictedDateActivity.this).setOtherTextSize(35);
				mWheelMonth.setViewAdapter(getMonthAdapter(SetPretictedDateActivity.this));
				
				int i=0;
				// Re-selects the month label that was shown before. If it is missing from the new
				// list, the check below falls back to the first entry.
				for(i=0;i<mMonth.length;i++){
					if(mMonth[i].equals(currentMonth+"月")){
						mWheelMonth.setCurrentItem(i);
						break;
					}
				}
				
				// 原选中的月份不在新列表中时选中第一项
				if(i==mMonth.length){
					mWheelMonth.setCurrentItem(0);
				}
				
				if(currentDMonth == mWheelMonth.getCurrentItem()){
					int selectedYear = Integer.parseInt(mYears[mWheelYear.getCurrentItem()].split("年")[0]);
					int selectedMonth = Integer.parseInt(mMonth[mWheelMonth.getCurrentItem()].split("月")[0]);
					// maxDate starts as the bound DateUtil.getMaxDate returns. The branches below
					// then move the first day up to before's day, or cap the last day at after's
					// day.
					int maxDate =  DateUtil.getMaxDate(selectedYear, selectedMonth);
					if (selectedYear < year) {
						currentDay = before.get(Calendar.DAY_OF_MONTH);
					} else if(selectedYear == year && selectedMonth < month){
						currentDay = before.get(Calendar.DAY_OF_MONTH);
					} else if(selectedYear > year && selectedMonth > month){
						maxDate = after.get(Calendar.DAY_OF_MONTH);
					}
					
					setDateAdapter(SetPretictedDateActivity.this, new NumericWheelAdapter(SetPretictedDateActivity.this, currentDay,maxDate, "%s日"));
					getDateAdapter(SetPretictedDateActivity.this).setTextColors(colors);
					getDateAdapter(SetPretictedDateActivity.this).setTextGravity(Gravity.RIGHT);
					getDateAdapter(SetPretictedDateActivity.this).setCurTextSize(40);
					getDateAdapter(SetPretictedDateActivity.this).setOtherTextSize(35);
					mWheelDate.setViewAdapter(getDateAdapter(SetPretictedDateActivity.this));
					
					// Keeps the current day index when it is still within range. Otherwise, 50 ms
					// later, it moves to the last item of the new adapter.
					if(maxDate>mWheelDate.getCurrentItem() && getDateAdapter(SetPretictedDateActivity.this).getItemsCount()>mWheelDate.getCurrentItem()){
						mWheelDate.setCurrentItem(mWheelDate.getCurrentItem());
					}else{
						mWheelDate.postDelayed(new Runnable() {
							@Override
							public void run() {
								mWheelDate.setCurrentItem(getDateAdapter(SetPretictedDateActivity.this).getItemsCount()-1);
							}
						}, 50);
					}
				}
			}
		});
		
		// Builds the initial month list for the start year with the same rules the year listener
		// uses.
		if(before.get(Calendar.YEAR)==year){
			//月
			mMonth = new String[13-cal.get(Calendar.MONTH)];
			for (int i = 0; i < 13-cal.get(Calendar.MONTH); i++) {
				mMonth[i] = (12-i )+ "月";
			}
			Arrays.sort(mMonth,new MyComparator("月"));
		}else if(after.get(Calendar.YEAR)==year){
			mMonth = new String[after.get(Calendar.MONTH)+1-cal.get(Calendar.MONTH)];
			for (int i = 0; i < after.get(Calendar.MONTH)+1-cal.get(Calendar.MONTH); i++) {
				mMonth[i] = (cal.get(Calendar.MONTH)+i) + "月";
			}
			Arrays.sort(mMonth,new MyComparator("月"));
		}else{
			// 月
			mMonth = new String[12];
			for (int i = 0; i < 12; i++) {
				mMonth[i] = (i + 1) + "月";
			}
		}
		
		
		setMonthAdapter(this, new ArrayWheelAdapter<String>(this, mMonth));
		getMonthAdapter(this).setTextColors(colors);
		mWheelMonth.setVisibleItems(3);
		getMonthAdapter(this).setTextSize(getTextSize(35));
		getMonthAdapter(this).setCurTextSize(40);
		getMonthAdapter(this).setOtherTextSize(35);
		mWheelMonth.setViewAdapter(getMonthAdapter(this));
		
		final Calendar afterFinal = after;
		// On a month change, rebuilds the day wheel. It reads the year and month currently shown
		// on the wheels.
		mWheelMonth.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				ViewUtils.changeItemStyle(wheel, getMonthAdapter(SetPretictedDateActivity.this).getItemText(newValue),40,35);
				int currentYear = Integer.parseInt(mYears[mWheelYear.getCurrentItem()].split("年")[0]);
				int currentMonth = Integer.parseInt(mMonth[mWheelMonth.getCurrentItem()].split("月")[0]);
				int maxdate = DateUtil.getMaxDate(currentYear, currentMonth);
				int currentday = 1;
				// In a year before the start year, days begin at before's day of month. In the
				// start year that also holds for month numbers below month. In later years, month
				// numbers above month end at after's day.
				if(currentYear<year){
					currentday = before.get(Calendar.DAY_OF_MONTH);
				}else{
					if(currentYear==year){
						if(currentMonth<month){
							currentday = before.get(Calendar.DAY_OF_MONTH);
						}
					}else{
						if(currentMonth>month){
							maxdate = afterFinal.get(Calendar.DAY_OF_MONTH);
						}
					}
				}
				
				// The day adapter is replaced, not updated, so getMinValue in onClick and in the
				// day listener always reflects the current range.
				setDateAdapter(SetPretictedDateActivity.this, new NumericWheelAdapter(SetPretictedDateActivity.this, currentday,maxdate, "%s日"));
				
				getDateAdapter(SetPretictedDateActivity.this).setTextColors(colors);
				getDateAdapter(SetPretictedDateActivity.this).setTextGravity(Gravity.RIGHT);
				getDateAdapter(SetPretictedDateActivity.this).setCurTextSize(40);
				getDateAdapter(SetPretictedDateActivity.this).setOtherTextSize(35);
				mWheelDate.setViewAdapter(getDateAdapter(SetPretictedDateActivity.this));
				
				// Same clamping as in the year listener: keep the index if it fits, otherwise jump
				// to the last day after 50 ms.
				if(maxdate>mWheelDate.getCurrentItem() && getDateAdapter(SetPretictedDateActivity.this).getItemsCount()>mWheelDate.getCurrentItem()){
					mWheelDate.setCurrentItem(mWheelDate.getCurrentItem());
				}else{
					mWheelDate.postDelayed(new Runnable() {
						@Override
						public void run() {
							mWheelDate.setCurrentItem(getDateAdapter(SetPretictedDateActivity.this).getItemsCount()-1);
						}
					}, 50);
				}
			}
		});

		// 日
		
		dateAdapter = new NumericWheelAdapter(this, 1, DateUtil.getMaxDate(year, month+1),"%s日");
		// The initial day wheel spans day 1 to the bound for the start month; month+1 turns the
		// zero-based month into a 1-based one.
		dateAdapter.setTextColors(colors);
		dateAdapter.setTextGravity(Gravity.RIGHT);
		dateAdapter.setTextSize(getTextSize(35));
		dateAdapter.setCurTextSize(40);
		dateAdapter.setOtherTextSize(35);
		mWheelDate.setVisibleItems(3);
		mWheelDate.setViewAdapter(dateAdapter);
		mWheelDate.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// The shown day is the adapter's minimum plus the index, because the list may
				// start after day 1.
				int cmd = getDateAdapter(SetPretictedDateActivity.this).getMinValue()+mWheelDate.getCurrentItem();
				ViewUtils.changeItemStyle(wheel, cmd+"日",40,35);
			}
		});
		
		// Each wheel is first set to index 1 when it has more than one item. The delayed runnable
		// below then moves the wheels to the start date.
		if (mYearAdapter.getItemsCount() > 1) {
			mWheelYear.setCurrentItem(1);
		}
		
		if (mMonthAdapter.getItemsCount() > 1) {
			mWheelMonth.setCurrentItem(1);
		}
		
		if (dateAdapter.getItemsCount() > 1) {
			mWheelDate.setCurrentItem(1);
		}
		
		// 初始化时间控件
		mWheelDate.postDelayed(new Runnable() {

			@Override
			public void run() {
				// 100 ms later, selects the start year, then the start month, then index day-1 on
				// the day wheel. Those moves go through the change listeners, which rebuild the
				// month and day lists in that order.
				int currentItem=0;
				for(int i=0;i<mYears.length;i++){
					if(mYears[i].equals(year + "年")){
						currentItem = i;
						break;
					}
				}
				mWheelYear.setCurrentItem(currentItem);
				
				currentItem=0;
				for(int i=0;i<mMonth.length;i++){
					if(mMonth[i].equals(month+1 + "月")){
						currentItem = i;
						break;
					}
				}
				mWheelMonth.setCurrentItem(currentItem);
				
				mWheelDate.setCurrentItem(day-1);
			}
		}, 100);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing predicted_date leaves mPredictedDate null, and initManager then falls back to
		// today.
		mPredictedDate = getIntent().getStringExtra(EXTRA_PREDICTED_DATE);
		mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
		mPregnancyInfo = (PregnancyInfo) getIntent().getSerializableExtra(EXTRA_PREGNANCYINFO);
		setContentView(com.norvidor.zheb.R.layout.activity_set_expected_date);
	}

	@Override
	public void onClick(View v) {
		if (v == mLayoutSetPredicted) {
			// Its OK result is handled in onActivityResult, which finishes this screen as well.
			startActivityForResult(CalculationPredictedActivity.getLauncherIntent(this,mFamilyExtra,mPregnancyInfo),REQUEST_CALCULATION);
		}else if(v == mButton){
			// 日期轮的第一项不一定是1日，按适配器的最小值换算
			int selectedDay = getDateAdapter(this).getMinValue() + mWheelDate.getCurrentItem();
			// Builds a "year-month-day" string without zero padding, for example "2024-9-5", from
			// the three wheel labels.
			String date = mYears[mWheelYear.getCurrentItem()].split("年")[0] + "-" + mMonth[mWheelMonth.getCurrentItem()].split("月")[0] + "-" + selectedDay;
			Date mDate = DateUtil.stringToDate(date);
			
			Calendar cal = Calendar.getInstance();
		    cal.setTime(mDate);

		    long time1 = cal.getTimeInMillis();                 
		    Calendar cal2 = Calendar.getInstance();
		    long time2 = cal2.getTimeInMillis();         
		    // Whole days from now, truncated toward zero. A date 281.5 days ahead gives 281 and is
		    // rejected; past dates give negative values and pass this check.
		    long between_days=(time1-time2)/(1000*3600*24);

			if(between_days>280){
				Toaster.show("预产期在280天以内");
				return;
			}
			modifyPregnancyDate(mDate);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CALCULATION){
			// Returns this activity's own launch intent as the result data.
			setResult(Activity.RESULT_OK,getIntent());
			finish();
		}
	}

	private int getTextSize(int t) {
		// Scales a base size by the height factor from ResolutionUtils.
		return (int) (ResolutionUtils.getScaleHeight() * t);
	}
	
	private void modifyPregnancyDate(Date date) {
		JbModifyPregnancyDateRequest request = new JbModifyPregnancyDateRequest();
		JbModifyPregnancyDateEntity jbu = new JbModifyPregnancyDateEntity();
		// mFamilyExtra must be non-null here. The pregnancy id is sent only when pregnancy info
		// was passed in.
		jbu.setDue_date(TimeUtil.getDateYmd(date));
		jbu.setJbu_user_id(mFamilyExtra.member_user_id);
		if(null!=mPregnancyInfo){
			jbu.setPregnancy_id(mPregnancyInfo.getPregnancy_id());
		}
		// The loading indicator stays visible until onDataResonse receives a result of this
		// request's type.
		addRequest(request,new PostDataCreator().getPostData(jbu));
		setLoadingVisible(true);
	}
	

	@Override
	public void onDataResonse(BaseHttpResult result) {
		// Null results are ignored, and the loading indicator stays as it is.
		if(null == result){
			return;
		}
		if(result instanceof JbModifyPregnancyDateRequest.Result){
			setLoadingVisible(false);
			JbModifyPregnancyDateRequest.Result r = (JbModifyPregnancyDateRequest.Result) result;
			// A non-zero ret_code hides the loading indicator but leaves the user on this screen
			// to try again.
			if(r.ret_code == 0){
				startActivity(FetalHeartMonitorActivity.getLancherIntent(this, mFamilyExtra, r.mPregnancyInfo));
				setResult(Activity.RESULT_OK, getIntent());
				finish();
			}
		}
	}

	
	/**
	 * Orders labels by their numeric part so that "10月" sorts after "9月", which plain string order
	 * would not do. Every label must be digits plus the unit, or parseInt throws.
	 */
	public static class MyComparator implements Comparator<String>,Serializable{
		String mUnit = null;
		public MyComparator(String unit) {
			mUnit = unit;
		}

		@Override
		public int compare(String lhs, String rhs) {
			String lhsString = lhs.replace(mUnit, "");
			String rhsString = rhs.replace(mUnit, "");
			int lhsInt = Integer.parseInt(lhsString);
			int rhsInt = Integer.parseInt(rhsString);
			return lhsInt > rhsInt ? 1 : (lhsInt < rhsInt ? -1 : 0);
		}
	}

	/**
	 * Static accessors let the anonymous listeners read and swap the adapters held by the
	 * activity.
	 */
	public static ArrayWheelAdapter getMonthAdapter(SetPretictedDateActivity aty) {
		return aty.mMonthAdapter;
	}

	public static void setMonthAdapter(SetPretictedDateActivity aty,ArrayWheelAdapter mMonthAdapter) {
		aty.mMonthAdapter = mMonthAdapter;
	}

	public static NumericWheelAdapter getDateAdapter(SetPretictedDateActivity aty) {
		return aty.dateAdapter;
	}


	public static void setDateAdapter(SetPretictedDateActivity aty,NumericWheelAdapter dateAdapter) {
		aty.dateAdapter = dateAdapter;
	}

}
