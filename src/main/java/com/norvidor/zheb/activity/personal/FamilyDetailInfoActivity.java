/*
 * Shows a detail page for one family member, or for the user's own entry, taken from the
 * FamilyExtra passed in the launch Intent. onCreate reads that extra and picks the user id. initUI
 * binds the views and builds a two-page ViewPager whose pages stay in step with a RadioGroup.
 * initManager registers an observer on FcFamilyListHelper that re-reads or redraws the member as
 * integer events arrive, and onDestroy removes it. The is_self flag decides throughout whether the
 * self layout (reminder and family counts, editable cover) or the family layout (call, reminder,
 * remark) is shown.
 */
package com.norvidor.zheb.activity.personal;

import org.json.JSONObject;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.base_ui.SystemBarV2Helper;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.RequestEntity;
import com.norvidor.protocal.user.request.JbuCountRemindRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.family.FamilyConstant;
import com.norvidor.zheb.activity.family.FcFamilySettingActivity;
import com.norvidor.zheb.activity.family.UpdateDefaultCoverActivity;
import com.norvidor.zheb.activity.personal.fragment.FamilyDynamicFragment;
import com.norvidor.zheb.activity.personal.fragment.HealthCloudFragment;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.utils.PhoneUtils;
import com.norvidor.zheb.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The base class dispatches clicks to onClick and server replies to onDataResponse, and it
 * supplies the initUI, initState and initManager hooks overridden here.
 */
public class FamilyDetailInfoActivity extends YiBaoBaseAutoSizeActivity {

    /**
     * Builds the Intent this activity expects. onCreate finishes immediately if the
     * EXTRA_FAMILY_INFO extra is absent.
     */
    public static Intent getLaunchIntent(Context context, FamilyExtra familyExtra) {
        Intent intent = new Intent(context, FamilyDetailInfoActivity.class);
        intent.putExtra(EXTRA_FAMILY_INFO, familyExtra);
        return intent;
    }

    public static final String EXTRA_FAMILY_INFO = "family_info";
    public static final String EXTRA_FAMILY_ID = "family_id";
    private View mBackView;
    private TextView mTvTitle;
    private ImageView mIvRightMenu;
    private ImageView mIvUserAvatar;
    private ImageView mIvDefaultCover;

    private View mLayoutFamily;
    private TextView mTvName;
    private TextView mTvAge;
    private TextView mTvPhoneCall;
    private TextView mTvSetReminder;

    private View mLayoutMyself;
    private View mLayoutMyReminders;
    private TextView mTvReminderCount;
    private View mLayoutMyFamily;
    private TextView mTvFamilyCount;

    private RadioGroup mRadioGroup;
    private View mViewMeasure;
    private View mViewMedication;
    private RadioButton mRbMedication;
    private RadioButton mRbMeasure;
    private TextDrawableView mTvAddRemark;
    private LinearLayout mLlRemark;

    /**
     * Id of the person whose dynamic list is shown: user_id for the self entry, member_user_id
     * otherwise. It is handed to FamilyDynamicFragment in initUI, so it must be set before initUI
     * runs.
     */
    String userId;

    private ViewPager mViewPager;
    private FamilyDynamicFragment mFamilyDynamicFragment;
    private HealthCloudFragment mHealthCloundFragment;
    /**
     * Holds the pages in ViewPager order: index 0 is the dynamic fragment and index 1 is the
     * health cloud fragment. The RadioGroup listener and onPageSelected both depend on this order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private FamilyExtra mFamilyInfo;
    /**
     * Kept so that onDestroy can unregister the same instance that initManager added to the shared
     * FcFamilyListHelper.
     */
    private Observer mStateObserver;

    /**
     * Static entry point that lets outside code redraw the header from the current mFamilyInfo.
     */
    public static void showFamilyInfoOf(FamilyDetailInfoActivity activity) {
        activity.showFamilyInfo();
    }

    /**
     * Sends a reminder count request through the base class's addRequest with an empty
     * RequestEntity. The reply arrives in onDataResponse, which fills mTvReminderCount.
     */
    private void getReminderCount() {
        JbuCountRemindRequest request = new JbuCountRemindRequest();
        RequestEntity requester = new RequestEntity();
        JSONObject postData = new PostDataCreator().getPostData(request.getKey(), requester);
        addRequest(request, postData);
    }

    @Override
    public void onClick(View v) {
        if (v == mTvPhoneCall) {
            PhoneUtils.callDial(FamilyDetailInfoActivity.this, mFamilyInfo.mobile_no);
        } else if(v == mTvSetReminder) {
            Intent intent = new Intent(FamilyDetailInfoActivity.this, MineRemindersActivity.class);
            // The family layout's reminder button passes the member under the key "family". The
            // self layout's reminder entry below opens the same screen with no extra.
            intent.putExtra("family", mFamilyInfo);
            startActivity(intent);
        } else if (v == mLayoutMyReminders) {
            startActivity(new Intent(FamilyDetailInfoActivity.this, MineRemindersActivity.class));
        } else if (v == mLayoutMyFamily) {
            startActivity(new Intent(FamilyDetailInfoActivity.this, MyFamiliesActivity.class));
        } else if (v == mBackView){
            onBackPressed();
        } else if (v == mIvRightMenu) {
            Intent intent = new Intent(FamilyDetailInfoActivity.this, FcFamilySettingActivity.class);
            intent.putExtra("family_info", mFamilyInfo);
            startActivity(intent);
        } else if (v == mIvDefaultCover && mFamilyInfo.is_self) {
            startActivity(new Intent(FamilyDetailInfoActivity.this, UpdateDefaultCoverActivity.class));
        } else if (v == mIvUserAvatar) {
            startActivity(FamilyHealthBasicInfoActivity.getLuanchIntent(FamilyDetailInfoActivity.this, mFamilyInfo));
        } else if (v == mLlRemark) {
            Intent intent = new Intent(FamilyDetailInfoActivity.this, ModifyRemarkNameActivity.class);
            intent.putExtra("remark_name", mFamilyInfo);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra ends the activity before setContentView, so none of the views are
        // inflated in that case.
        mFamilyInfo = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY_INFO);
        if (mFamilyInfo == null) {
            finish();
            return;
        }
        if (mFamilyInfo.is_self) {
            userId = mFamilyInfo.user_id;
        } else {
            userId = mFamilyInfo.member_user_id;
        }

        setContentView(R.layout.activity_family_detail_info);
    }

    @Override
    public void onDataResponse(BaseHttpResult result) {
        // Only the reminder count reply is handled, and it also hides the loading indicator. The
        // count is written only when ret_code is 0, so a failed reply leaves the previous text in
        // place.
        if (result != null) {
            if (result instanceof JbuCountRemindRequest.Result) {
                setLoadingVisible(false);
                JbuCountRemindRequest.Result result1 = (JbuCountRemindRequest.Result) result;
                if (result1.ret_code == 0) {
                    mTvReminderCount.setText(String.valueOf(result1.getTotal_count()));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering is needed because FcFamilyListHelper is a singleton, and it would
        // otherwise keep calling into this finished activity.
        if (mStateObserver != null) {
            FcFamilyListHelper.getInstance().deleteObserver(mStateObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        SystemBarV2Helper.tintStatusBar(this, ContextCompat.getColor(this, com.norvidor.base_ui.R.color.backcolor_white));
        SystemBarV2Helper.setStatusBarDarkMode(this);
        // The menu is hidden again on every resume even though initUI made it visible. The
        // reminder count is refetched each time, so changes made on the reminders screen show on
        // return.
        if (mFamilyInfo.is_self) {
            mIvRightMenu.setVisibility(View.GONE);
            getReminderCount();
        }
    }

    @Override
    public void initManager() {
        // Events are plain Integer arguments, and any other argument type is ignored. Event 12
        // closes the page only for a family member. Event 9 re-reads the member, refreshes the
        // dynamic list and redraws the header. Event 16 reloads the self cover.
        mStateObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                if (arg != null && arg instanceof Integer) {
                    int what = (int) arg;
                    if (what == 12) {
                        if (!mFamilyInfo.is_self) {
                            finish();
                        }
                    } else if(what == 9) {
                        // The lookup uses member_user_id and replaces mFamilyInfo with the result
                        // from the helper's list, so the page shows that list's current copy and
                        // not the Intent's original.
                        mFamilyInfo = FcFamilyListHelper.getInstance().findFamilyExtraById(mFamilyInfo.member_user_id);
                        if (getFamilyDynamicFragment(FamilyDetailInfoActivity.this) != null) {
                            getFamilyDynamicFragment(FamilyDetailInfoActivity.this).refreshList();
                        }
                        showFamilyInfo();
                    } else if (what == 16) {
                        showHeaderCover(FcFamilyListHelper.getInstance().getMineDefaultCover());
                    }
                }
            }
        };

        // showFamilyInfo is called here rather than in initUI, so it runs after the observer is
        // registered and uses the loaded views.
        FcFamilyListHelper.getInstance().addObserver(mStateObserver);
        showFamilyInfo();
    }

    @Override
    public void initState() {
        mTvTitle.setText("详细资料");
    }

    @Override
    public void initUI() {
        mBackView = (View) findViewById(R.id.layout_titlebar_back_area);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvRightMenu = (ImageView) findViewById(R.id.iv_right_menu);
        mIvDefaultCover = (ImageView) findViewById(R.id.iv_default_cover);
        mIvUserAvatar = (ImageView) findViewById(R.id.iv_user_avatar);

        // The name view shows the role name plus either trailing spaces (self) or a parenthesised
        // display name (member), as set in showFamilyInfo.
        mTvName = (TextView) findViewById(R.id.tv_family_call);
        mTvAge = (TextView) findViewById(R.id.tv_age);

        mLayoutFamily = (View) findViewById(R.id.layout_family);
        mTvPhoneCall = (TextView) findViewById(R.id.tv_phone_call);
        mTvSetReminder = (TextView) findViewById(R.id.tv_set_reminder);

        mTvPhoneCall.setOnClickListener(this);
        mTvSetReminder.setOnClickListener(this);

        mLayoutMyself = (View) findViewById(R.id.layout_myself);
        mLayoutMyReminders = (View) findViewById(R.id.layout_my_reminders);
        mTvReminderCount = (TextView) findViewById(R.id.tv_reminder_count);
        mLayoutMyFamily = (View) findViewById(R.id.layout_my_family);
        mTvFamilyCount = (TextView) findViewById(R.id.tv_my_family_count);

        mLayoutMyReminders.setOnClickListener(this);
        mLayoutMyFamily.setOnClickListener(this);

        mRadioGroup = (RadioGroup) findViewById(R.id.rg_reminders);
        mViewMeasure = (View) findViewById(R.id.view_measure);
        mViewMedication = (View) findViewById(R.id.view_medication);
        mRbMedication = (RadioButton) findViewById(R.id.rb_medication);
        mRbMeasure = (RadioButton) findViewById(R.id.rb_measure);
        mTvAddRemark = findViewById(R.id.tv_add_remark);
        mLlRemark = findViewById(R.id.ll_remark);
        mLlRemark.setOnClickListener(this);

        mBackView.setOnClickListener(this);
        mIvRightMenu.setVisibility(View.VISIBLE);
        mIvRightMenu.setOnClickListener(this);
        mIvUserAvatar.setOnClickListener(this);
        mIvDefaultCover.setOnClickListener(this);

        // The buttons and the pager update each other. Checking a button moves the pager only when
        // it is on a different page, and the pager's onPageSelected checks the matching button.
        // For example, tapping the measure button with page 0 showing sets page 1.
        // onPageSelected(1) then re-checks the measure button, and the listener sees the current
        // item is already 1 and stops, so the two never loop.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == mRbMedication.getId()) {
                    mViewMedication.setVisibility(View.VISIBLE);
                    mViewMeasure.setVisibility(View.GONE);
                    // mViewPager is assigned later in this method. The listener reads it only when
                    // a check change happens after that assignment.
                    if (mViewPager.getCurrentItem() != 0) {
                        mViewPager.setCurrentItem(0);
                    }
                } else {
                    mViewMedication.setVisibility(View.GONE);
                    mViewMeasure.setVisibility(View.VISIBLE);
                    if (mViewPager.getCurrentItem() != 1) {
                        mViewPager.setCurrentItem(1);
                    }
                }
            }
        });
        // The fragments are created once per initUI, and FragmentPagerAdapter hands them out by
        // index from mFragmentList.
        mFamilyDynamicFragment = FamilyDynamicFragment.newInstance(userId);
        mHealthCloundFragment = new HealthCloudFragment();
        mFragmentList.add(mFamilyDynamicFragment);
        mFragmentList.add(mHealthCloundFragment);
        mViewPager = findViewById(R.id.viewpager);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()){
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 maps to the measure button, which matches the two-page
                // list.
                if (position == 0) {
                    mRbMedication.setChecked(true);
                } else {
                    mRbMeasure.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void showHeaderCover(String headerCover) {
        // An empty or null URL falls back to the bundled default cover drawable rather than
        // leaving the previous image.
        if (!TextUtils.isEmpty(headerCover)) {
            ImageLoader.loadImageGlide(mRequestManager, mIvDefaultCover, headerCover);
        } else {
            mIvDefaultCover.setImageResource(R.drawable.default_cover_05);
        }
    }

    private void showFamilyInfo() {
        ImageLoader.loadImageGlide(mRequestManager, mIvUserAvatar, mFamilyInfo.head_thumb, R.drawable.me_message_head_portrait_two);
        // Age is shown only when a birth date exists, so without one the view keeps whatever text
        // it already has.
        if (mFamilyInfo.birth_day != null) {
            mTvAge.setText(Utils.getAge(mFamilyInfo.birth_day) + "岁");
        }

        // The self branch shows the counts layout. The member branch shows the call, reminder and
        // remark controls. Each branch hides the other layout, so redraws after an event 9 stay
        // consistent.
        if (mFamilyInfo.is_self) {
            showHeaderCover(FcFamilyListHelper.getInstance().getMineDefaultCover());
            mLayoutMyself.setVisibility(View.VISIBLE);
            mLayoutFamily.setVisibility(View.GONE);
            mTvName.setText(mFamilyInfo.opp_family_role_name + "  ");
            // The shown count adds two separate sources: the families held by FcFamilyListHelper
            // and the count from FamilyListHelper. For example, 3 listed families and 2 counted
            // ones display as 5.
            int familySize = FcFamilyListHelper.getInstance().getFamilies().size();
            int size2 = FamilyListHelper.getInstance().getFamilyCount();
            mTvFamilyCount.setText(String.valueOf(familySize + size2));
        } else {
            mLayoutMyself.setVisibility(View.GONE);
            mLayoutFamily.setVisibility(View.VISIBLE);
            mLlRemark.setVisibility(View.VISIBLE);
            // A set remark is shown in white. Without one, a placeholder label is shown in a fixed
            // accent colour, and the row still opens the remark editor on click.
            if (mFamilyInfo.haveRemarkName()) {
                mTvAddRemark.setText(mFamilyInfo.remark_name);
                mTvAddRemark.setTextColor(Color.WHITE);
            } else {
                mTvAddRemark.setTextColor(Color.parseColor("#dfc591"));
                mTvAddRemark.setText("添加");
            }
            mTvName.setText(mFamilyInfo.opp_family_role_name + FamilyConstant.getSubNameParentheses(mFamilyInfo.getShowName()));
        }
    }

    /**
     * These static accessors read or replace private fields of the given activity. setFamilyInfo
     * changes the data only, and the views change only on a later showFamilyInfo.
     */
    public static FamilyDynamicFragment getFamilyDynamicFragment(FamilyDetailInfoActivity activity) {
        return activity.mFamilyDynamicFragment;
    }

    public static FamilyExtra getFamilyInfo(FamilyDetailInfoActivity activity) {
        return activity.mFamilyInfo;
    }

    public static List getFragmentList(FamilyDetailInfoActivity activity) {
        return activity.mFragmentList;
    }

    public static RadioButton getRbMeasure(FamilyDetailInfoActivity activity) {
        return activity.mRbMeasure;
    }

    public static RadioButton getRbMedication(FamilyDetailInfoActivity activity) {
        return activity.mRbMedication;
    }

    public static View getViewMeasure(FamilyDetailInfoActivity activity) {
        return activity.mViewMeasure;
    }

    public static View getViewMedication(FamilyDetailInfoActivity activity) {
        return activity.mViewMedication;
    }

    public static ViewPager getViewPager(FamilyDetailInfoActivity activity) {
        return activity.mViewPager;
    }

    public static void setFamilyInfo(FamilyDetailInfoActivity activity, FamilyExtra familyInfo) {
        activity.mFamilyInfo = familyInfo;
    }
}
