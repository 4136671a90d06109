/*
 * Lists pregnancy state entries for either the mother or the baby, chosen by an intent extra, and
 * scrolls near the given pregnancy day. The type and day are read from the intent in onCreate, and
 * initManager builds the adapter from them. initState then sets the title and starts a background
 * database read whose result is handed to that adapter on the UI thread, so the adapter must exist
 * before initState runs.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.home.adapter.StateOfMonOrBabyAdapter;
import com.norvidor.zheb.provider.PregnancyDbManager;

import java.util.List;

public class StateOfMonOrBabyActivity extends YiBaoBaseActivity{

	public static final int TYPE_MON = 0;
	public static final int TYPE_BABY = 1;
	
	public static final String EXTRA_TYPE = "type";
	public static final String EXTRA_PREGNANCY_DAY = "pregnancy_day";
	ListView mListView;
	
	StateOfMonOrBabyAdapter mStateOfMonOrBabyAdapter;
	private int mType = TYPE_MON;
	private int mPregnancyDay;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing extras fall back to the mother view and day 0; day 0 also means no scrolling
		// later.
		mType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_MON);
		mPregnancyDay = getIntent().getIntExtra(EXTRA_PREGNANCY_DAY, 0);
		setContentView(R.layout.activity_state_of_mom_or_baby);
	}

	public static Intent getLuancherIntent(Context context, int type, int pregnancyDay) {
		Intent intent = new Intent(context, StateOfMonOrBabyActivity.class);
		intent.putExtra(EXTRA_TYPE, type);
		intent.putExtra(EXTRA_PREGNANCY_DAY, pregnancyDay);
		return intent;
	}

	@Override
	public void initUI() {
		mListView = (ListView) findViewById(R.id.lv_state);
	}

	@Override
	public void initManager() {
		mStateOfMonOrBabyAdapter = new StateOfMonOrBabyAdapter(this);
		mStateOfMonOrBabyAdapter.setType(mType);
		mStateOfMonOrBabyAdapter.setPregnancyDay(mPregnancyDay);
		mListView.setAdapter(mStateOfMonOrBabyAdapter);
	}

	@Override
	public void initState() {
		StringBuilder builder = new StringBuilder();
		// Any type other than TYPE_MON, not only TYPE_BABY, gets the baby title.
		if (mType == TYPE_MON) {
			builder.append("妈妈");
		} else {
			builder.append("宝宝");
		}
		builder.append("的变化");
		setTitle(builder.toString());
		setTitleBarVisible(true);
		
		getPregnancyStateInfo(); 
	}

	
	@Override
	public void onDataResonse(BaseHttpResult result) {
	}

	private void getPregnancyStateInfo(){
		setLoadingVisible(true);
		new Thread(){
			@Override
			public void run() {
				// The database query runs off the main thread so it does not block the UI; the
				// list is raw, so the adapter decides how to read its entries.
				final List pregnancyStateInfos = PregnancyDbManager.getInstance().findPregnancyStateInfoList(StateOfMonOrBabyActivity.this);
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						setLoadingVisible(false);
						mStateOfMonOrBabyAdapter.update(pregnancyStateInfos);
						// Scrolls only past day 2 and lands two rows earlier: day 10 selects
						// position 8, while days 0 to 2 stay at the top.
						if(mPregnancyDay>2){
							mListView.setSelection(mPregnancyDay-2);
						}
					}
				});
			}
		}.start();
		
	}

	@Override
	public void onClick(View v) {
	}
}
