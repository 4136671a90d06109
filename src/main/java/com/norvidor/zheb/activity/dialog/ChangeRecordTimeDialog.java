/*
 * Bottom dialog with a scrolling wheel for picking one recording-duration entry from a
 * string-array resource. initUI finds the buttons and the wheel, and initManager then fills the
 * wheel, so it must run after initUI because it uses mWheelView. showLastTime preselects an
 * earlier value. Tapping confirm hands the chosen entry text to OnTimeSelectedListener, while
 * cancel only closes the dialog.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.utils.ViewUtils;
import com.norvidor.zheb.view.wheel.OnWheelChangedListener;
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.ArrayWheelAdapter;

public class ChangeRecordTimeDialog extends YiBaoDialog{
	WheelView mWheelView;
	ImageView mIvCancel;
	ImageView mIvConfirm;
	String[] items=new String[20];
	/**
	 * Holds the index found by showLastTime until the delayed Runnable reads it. If showLastTime
	 * runs twice within the delay, both Runnables apply the latest value.
	 */
	int index=0 ;
	private ArrayWheelAdapter<String> mWheelAdapter;
	OnTimeSelectedListener mOnTimeSelectedListener;
	public interface OnTimeSelectedListener {
		void onTimeSelected(String time);
	}
	public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
		this.mOnTimeSelectedListener = listener;
	}
	public ChangeRecordTimeDialog(Context context) {
		super(context, R.layout.dialog_chnage_record_time,com.norvidor.base_ui.R.style.custom_bottom_dialog);
	}

	@Override
	public void initManager() {
		final int[] colors=new int[]{
				getContext().getResources().getColor(com.norvidor.base_ui.R.color.text_black),
				getContext().getResources().getColor(com.norvidor.base_ui.R.color.text_gray),
				getContext().getResources().getColor(com.norvidor.base_ui.R.color.text_gray)};
		items=getContext().getResources().getStringArray(com.norvidor.base_utils.R.array.fetal_heart_record_time);
		mWheelAdapter=new ArrayWheelAdapter<>(mContext,items);
		mWheelAdapter.setTextColors(colors);
		mWheelAdapter.setCurTextSize(38);
		mWheelAdapter.setOtherTextSize(30);
		mWheelView.setVisibleItems(4);
		mWheelView.setViewAdapter(mWheelAdapter);
		mWheelView.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wv, int oldValue, int newValue) {
				// Restyles the newly centred entry with the same 38/30 text sizes given to the
				// adapter, so the current and other sizes stay consistent while scrolling.
				ViewUtils.changeItemStyle(wv,items[newValue],38,30);
			}
		});
		// Starts on the second entry; showLastTime may move it later.
		mWheelView.setCurrentItem(1);
	}

	@Override
	public void initUI() {
		mIvCancel = (ImageView)findViewById(R.id.btn_cancel);
		mIvConfirm = (ImageView)findViewById(R.id.btn_confirm);
		mIvCancel.setOnClickListener(this);
		mIvConfirm.setOnClickListener(this);

		mWheelView = (WheelView) findViewById(R.id.wheel_record_time);
		mWheelView.setDrawShadows(false);
	}

	@Override
	public void initState() {

	}

	@Override
	public void onClick(View v) {
		// Both buttons close the dialog first. Only confirm then reports the entry under the
		// wheel, e.g. wheel position 2 reports items[2].
		this.dismiss();
		if (v == mIvConfirm) {
			if(mOnTimeSelectedListener != null) {
				int itemId=mWheelView.getCurrentItem();
				mOnTimeSelectedListener.onTimeSelected(items[itemId]);
			}
		}
	}

	@Override
	public void show() {
		super.show();
		setFullWidth();
		setGravityBottom();
	}

	public void showLastTime(String time){
		index=0;
		if (!TextUtils.isEmpty(time)){
			// Drops the 分钟 suffix so a label such as "30分钟" can match a bare "30" entry if the
			// array holds one. Empty input or no match leaves index at 0, the first entry.
			String last=time.replace("分钟","");
			for (int i = 0; i < items.length; i++) {
				if (items[i].equals(last)){
					index=i;
					break;
				}
			}

		}
		mWheelView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mWheelView.setCurrentItem(index);
			}
		},50);

	}
}
