/*
 * Shows how many days remain until a family member's birthday, with a call button and a gift
 * button. The member id comes from the launch intent; each time it is needed, the member is first
 * looked up in FamilyListHelper and then in FcFamilyListHelper. initState computes the day count
 * and fills the tip text, date, count and head image, and switches the layout between the "today"
 * and "countdown" forms. No network data is used: initManager and onDataResonse are empty.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.Family;
import com.norvidor.protocal.model.family.FamilyC;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.PhoneUtils;
import com.norvidor.zheb.view.ImageCircleView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BirthdayReminderActivity extends YiBaoBaseActivity {

	/**
	 * Intent extra key holding the family id; getLaunchIntent writes it and onCreate reads it.
	 */
	public static final String EXTRA_FAMILY = "fimaly_id";

	private String mFamilyId;

	private View mLayoutCall;
	private View mLayoutGift;
	private RelativeLayout mRelativeLayout;
	private ImageCircleView mIvHead;
	private TextView mTvBirthdayTips;
	private TextView mTvDistanceValue;
	private View mViewDateTips;
	private TextView mTvDate;

	/**
	 * Returns whole days from today to the birthday in this or next year. The birth date is
	 * reformatted as yyyy-MM-dd to drop time of day. Example: today 2023-12-30, birthday 01-02
	 * gives -362 this year, so next year is used, giving 3. It works on a copy of the passed Date. A
	 * parse failure leaves the difference at 0, which reads as "today".
	 */
	private int getDistanceDay(Date date) {
		Date now = new Date();
		date = new Date(date.getTime());
		long betsTime = 0;
		DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
		try {
			date.setYear(now.getYear());
			betsTime = fmt.parse(TimeUtil.getDateYmd(date)).getTime() - fmt.parse(TimeUtil.getDateYmd(now)).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int res = (int) (betsTime / 1000 / 60 / 60 / 24);
		if (res < 0) {
			date.setYear(now.getYear() + 1);
			try {
				// If this second parse fails, res keeps the negative value from the current-year
				// pass.
				betsTime = fmt.parse(TimeUtil.getDateYmd(date)).getTime() - fmt.parse(TimeUtil.getDateYmd(now)).getTime();
				res = (int) (betsTime / 1000 / 60 / 60 / 24);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	private FamilyExtra getFamilyExtra() {
		// The primary family list is searched first; the FcFamilyListHelper list is only a
		// fallback, and null means the id is in neither.
		Family family = FamilyListHelper.getInstance().getFamilyFromID(mFamilyId);
		if (family != null) {
			return FamilyListHelper.getInstance().convertFamilyExtra(family);
		}
		FamilyC memberC = FcFamilyListHelper.getInstance().findFamilyOnlyById(mFamilyId);
		if (memberC != null) {
			return FcFamilyListHelper.getInstance().convertFamilyExtra(memberC);
		}
		return null;
	}

	public static Intent getLaunchIntent(Context context, String familyId) {
		Intent intent = new Intent(context, BirthdayReminderActivity.class);
		intent.putExtra(EXTRA_FAMILY, familyId);
		return intent;
	}

	private void showBirthdayTips() {
		// With no matching member or no birth date, the views are left as laid out.
		FamilyExtra familyExtra = getFamilyExtra();
		if (familyExtra == null) {
			return;
		}
		Date date = familyExtra.birth_day;
		if (date != null) {
			int days = getDistanceDay(date);
			StringBuilder sb = new StringBuilder();
			// A count of 0 switches to the "today is" wording and hides the countdown; any other
			// count uses the "distance" wording.
			if (days == 0) {
				sb.append("今天是");
				showTodayIsBirthday(true);
			} else {
				sb.append("距离");
				showTodayIsBirthday(false);
			}
			String role = familyExtra.opp_family_role_name;
			String name = familyExtra.member_name;
			// The format string gets the prefix and "role  (name)  " as its two arguments.
			String value = String.format(getResources().getString(R.string.birthday_distance_day), sb.toString(), role + "  (" + name + ")  ");
			mTvBirthdayTips.setText(value);
			mTvDate.setText(TimeUtil.getDateYmd(familyExtra.birth_day));
			mTvDistanceValue.setText(String.valueOf(days));

			String imageUrl = familyExtra.head_thumb;
			// A null thumbnail falls back to the default portrait drawable; a non-null one is
			// loaded through the shared Glide request manager.
			if (imageUrl != null) {
				ImageLoader.loadImageGlide(mRequestManager, mIvHead, imageUrl);
			} else {
				mIvHead.setImageResource(R.drawable.me_message_head_portrait_two);
			}
		}

	}

	private void showTodayIsBirthday(boolean today) {
		mTvDistanceValue.setVisibility(today ? View.GONE : View.VISIBLE);
		mViewDateTips.setVisibility(today ? View.GONE : View.VISIBLE);
		int top;
		if (today) {
			// Top margin is 120 or 60 layout units scaled by screen height; for example a scale of
			// 1.5 gives 180 px today and 90 px otherwise.
			top = (int) (120 * ResolutionUtils.getScaleHeight());
		} else {
			top = (int) (60 * ResolutionUtils.getScaleHeight());
		}
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mRelativeLayout.getLayoutParams();
		mlp.topMargin = top;
		mRelativeLayout.setLayoutParams(mlp);
	}

	@Override
	public void initState() {
		setTitleBarVisible(true);
		setTitle("生日提醒");
		// The tips are built here, after initUI has found the views they fill.
		showBirthdayTips();
	}

	@Override
	public void initUI() {
		mRelativeLayout = findViewById(R.id.layout_info);
		mIvHead = findViewById(R.id.iv_head);
		mTvBirthdayTips = findViewById(R.id.tv_birthday_reminder_tips);
		mTvDistanceValue = findViewById(R.id.tv_distances_days);
		mViewDateTips = findViewById(R.id.tv_distance_tips);
		mTvDate = findViewById(R.id.tv_birthday);
		mLayoutCall = findViewById(R.id.layout_call);
		mLayoutGift = findViewById(R.id.layout_send_gift);
		mLayoutCall.setOnClickListener(this);
		mLayoutGift.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mLayoutCall) {
			FamilyExtra familyExtra = getFamilyExtra();
			if (familyExtra == null) {
				return;
			}
			String phone = familyExtra.mobile_no;
			// The phone number is re-read from the current member record on each click.
			PhoneUtils.callDial(this, phone);
		} else if (v == mLayoutGift) {
			ActivityUtils.goToActivity("网上药房", this);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFamilyId = getIntent().getStringExtra(EXTRA_FAMILY);
		// A missing or empty family id closes the screen without inflating any layout.
		if (TextUtils.isEmpty(mFamilyId)) {
			finish();
		} else {
			setContentView(R.layout.activity_birthday_reminder);
		}
	}

	@Override
	public void initManager() {

	}

	@Override
	public void onDataResonse(BaseHttpResult result) {

	}
}
