/*
 * Shows one family member's health charts, one category at a time: blood pressure, blood sugar,
 * uric acid, weight/BMI, sleep, sport, blood oxygen or cholesterol. The chart views, page
 * counters, mShowType, mFamilyExtra and queryHealthData belong to HealthChartActivity; this class
 * binds the views, styles the tabs and routes taps. Every category switch goes through selectShow,
 * which stores mShowType, sets the add-data menu, restyles the tabs and queries that category.
 * Adding data or opening the sugar table starts a child screen for a result. A successful return
 * resets the current category's page and queries again.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.HealthChartActivity;
import com.norvidor.zheb.activity.home.AddHealthDataActivity;
import com.norvidor.zheb.activity.home.BloodSugarTableActivity;
import com.norvidor.zheb.activity.home.adapter.AdditionGirdAdapter;
import com.norvidor.zheb.activity.home.logic.AdditionGridManager;
import com.norvidor.zheb.view.NoScrollGridView;

/**
 * @class describe 健康监测页
 */
public class HealthMonitorActivity extends HealthChartActivity {
    /**
     * Tag for this screen; nothing in this class reads it.
     */
    private static final String TAG = "HealthMonitorActivity";
    /**
     * Container of the category buttons; protected so subclasses can reach it.
     */
    protected View mViewTopTab;
    /**
     * Category buttons; onClick maps each one to its show type (pressure 0, sugar 1, weight 2,
     * sleep 3, sport 4, uric 5, oxygen 6, cholesterol 7).
     */
    private TextView mTextBloodPressure;
    private TextView mTextBloodSugar;
    private TextView mTextUric;
    private TextView mTextWeight;
    private TextView mTextSleep;
    private TextView mTextSport;
    private TextView mTextCholesterol;
    private TextView mTextOxygen;

    /**
     * Blood-pressure period tabs, matching pressure classify values 0 (all) to 3.
     */
    private TextView mTextAll;
    private TextView mTextMorning;
    private TextView mTextAfternoon;
    private TextView mTextEvening;


    /**
     * Titles of the two blood-sugar charts; selectSugarClassify rewrites them for the chosen meal
     * period.
     */
    private TextView mTextSugarTitleTop;//早饭前
    private TextView mTextSugarTitleBottom;//早饭后


    /**
     * Blood-sugar period tabs, matching sugar classify values 1 to 4 (not 0 to 3).
     */
    private TextView mTextSugarTab1;
    private TextView mTextSugarTab2;
    private TextView mTextSugarTab3;
    private TextView mTextSugarTab4;


    private View mViewSugarTab;/*血糖-选项卡*/
    private View mViewPressureTab;/*血压-选项卡*/

    /**
     * Shown for pressure and sugar, removed from layout for every other category.
     */
    private View mViewBottomMenu;/*血糖 血压 底部功能菜单*/

    private View mViewSeeTable;/*查看所有数据-查看表格*/


    private NoScrollGridView mNoScrollGridView;
    private View mViewAddition;
    private AdditionGirdAdapter mAdditionGirdAdapter;

    /**
     * Menu id of the add button, checked in onMenuClick.
     */
    protected static final int MENU_ID_ADD_DATA = 0;//添加数据


    /**
     * The extras are stored under "family" and "show_type", where the show type is a category code
     * from 0 to 7.
     */
    public static Intent getLauncherIntent(Context context, FamilyExtra extra, int iShowType) {
        Intent intent = new Intent(context, HealthMonitorActivity.class);
        intent.putExtra("family", extra);
        intent.putExtra("show_type", iShowType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are checked right after super.onCreate, so the base class must fill them
        // from the launch intent. A missing family or a show type of -1 closes the screen before
        // any layout is set.
        if (mShowType == -1 || mFamilyExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_health_monitor);
    }

    /**
     * Must run before initState, because the tab-selection methods set text and colours on the
     * views found here.
     */
    @Override
    public void initUI() {
        mViewBottomMenu = findViewById(R.id.bottom_menu);
        mViewPressureTab = findViewById(R.id.view_pressure_tab);
        mViewSugarTab = findViewById(R.id.view_sugar_tab);

        mViewTopTab = findViewById(R.id.top_tab);
        mViewBloodPressure = findViewById(R.id.blood_pressure_area);
        mViewBloodSugar = findViewById(R.id.blood_sugar_area);
        mViewUric = findViewById(R.id.uric_area);
        mViewCholesterol = findViewById(R.id.cholesterol_area);
        mViewWeight = findViewById(R.id.weight_area);
        mViewSport = findViewById(R.id.soprt_area);
        mViewSleep = findViewById(R.id.sleep_area);
        mViewOxygen = findViewById(R.id.oxygen_area);

        mEmptyBloodPressure = findViewById(R.id.blood_pressure_message);
        mEmptyBloodSugar = findViewById(R.id.blood_sugar_message);
        mEmptyUric = findViewById(R.id.uric_message);
        mEmptyWeight = findViewById(R.id.weight_message);
        mEmptySport = findViewById(R.id.sport_message);
        mEmptyOxygen = findViewById(R.id.oxygen_message);
        mEmptyCholesterol = findViewById(R.id.cholesterol_message);


        mPresssureLineChart = findViewById(R.id.blood_pressure_linechart);
        mHeartRateLineChart = findViewById(R.id.heart_rate_linechart);
        mSugarFpgLineChart = findViewById(R.id.blood_sugar_linechart);
        mSugarPpgLineChart = findViewById(R.id.blood_sugar1_linechart);
        mUricLineChart = findViewById(R.id.uric_linechart);
        mWeightLineChart = findViewById(R.id.weight_linechart);
        mBMILineChart = findViewById(R.id.bmi_linechart);
        mSportLineChart = findViewById(R.id.sport_linechart);
        mSleepBarChart = findViewById(R.id.sleep_barchart);
        mOxygenLineChart = findViewById(R.id.oxygen_linechart);

        mCholesterolLineChart = findViewById(R.id.cholesterol_linechart);

        mTextBloodPressure = findViewById(R.id.text_blood_pressure);
        mTextBloodSugar = findViewById(R.id.text_blood_sugar);
        mTextUric = findViewById(R.id.text_uric);
        mTextWeight = findViewById(R.id.text_weight);
        mTextSleep = findViewById(R.id.text_sleep);
        mTextSport = findViewById(R.id.text_sport);
        mTextCholesterol = findViewById(R.id.text_cholesterol);
        mTextOxygen = findViewById(R.id.text_oxygen);

        mTextAll = findViewById(R.id.text_all);
        mTextMorning = findViewById(R.id.text_morning);
        mTextAfternoon = findViewById(R.id.text_afternoon);
        mTextEvening = findViewById(R.id.text_evening);

        mViewSeeTable = findViewById(R.id.text_see_table);


        mTextSugarTab1 = findViewById(R.id.text_sugar_morning);
        mTextSugarTab2 = findViewById(R.id.text_sugar_nooning);
        mTextSugarTab3 = findViewById(R.id.text_sugar_evening);
        mTextSugarTab4 = findViewById(R.id.text_sugar_night);

        mTextSugarTitleTop = findViewById(R.id.bloodsugar_state_top);
        mTextSugarTitleBottom = findViewById(R.id.bloodsugar_state_bottom);


        mNoScrollGridView = findViewById(R.id.measure_addition_gridview);
        // One column per item in the four-item list, so all the addition items sit in a single
        // row.
        mNoScrollGridView.setNumColumns(AdditionGridManager.getFourList().size());

        // The cast assumes the grid's parent is a LinearLayout; the width is forced to fill that
        // parent.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNoScrollGridView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mNoScrollGridView.setLayoutParams(layoutParams);


        mTextBloodPressure.setOnClickListener(this);
        mTextBloodSugar.setOnClickListener(this);
        mTextUric.setOnClickListener(this);
        mTextWeight.setOnClickListener(this);
        mTextSleep.setOnClickListener(this);
        mTextSport.setOnClickListener(this);
        mTextCholesterol.setOnClickListener(this);
        mTextOxygen.setOnClickListener(this);

        mTextAll.setOnClickListener(this);
        mTextMorning.setOnClickListener(this);
        mTextAfternoon.setOnClickListener(this);
        mTextEvening.setOnClickListener(this);
        mViewSeeTable.setOnClickListener(this);


        mTextSugarTab1.setOnClickListener(this);
        mTextSugarTab2.setOnClickListener(this);
        mTextSugarTab3.setOnClickListener(this);
        mTextSugarTab4.setOnClickListener(this);


        mViewAddition = findViewById(R.id.view_addition);
        // The addition block is removed when the helper reports the item hidden or no card held.
        if (EcardListHelper.getInstance().isHideLaobai() || EcardListHelper.getInstance().hasNoCard()) {
            mViewAddition.setVisibility(View.GONE);
        }
        // Called last, after every chart field has been assigned.
        initChartView();
    }

    @Override
    public void initState() {
        // Your own record is titled with the opposite family role name; anyone else's record is
        // titled with the member's name.
        if (mFamilyExtra.is_self) {
            setTitle(mFamilyExtra.opp_family_role_name);
        } else {
            setTitle(mFamilyExtra.member_name);
        }

        setTitleBarVisible(true);

        // Only your own record gets the add-data menu, and selectShow only changes the menu's
        // visibility in that case.
        if (mFamilyExtra.is_self) {
            setTitleMenu(MENU_ID_ADD_DATA, R.drawable.me_cloud_day_add);
        }
        // Defaults: all pressure periods and the breakfast sugar pair, set before the first query
        // so it uses these filters. Then the category passed at launch is shown.
        selectPressureClassify(0);
        selectSugarClassify(1);
        selectShow(false, mShowType);
    }


    /**
     * Wires the grid adapter, then draws each chart at page 1 with null data as an initial state.
     * The sleep and cholesterol charts are not among those drawn here.
     */
    @Override
    public void initManager() {
        mAdditionGirdAdapter = new AdditionGirdAdapter(this);
        mAdditionGirdAdapter.updateData(AdditionGridManager.getFourList());
        mNoScrollGridView.setAdapter(mAdditionGirdAdapter);


        showBloodPressure(1, null);
        showBloodSugarFpg(1, null);
        showBloodSugarPpg(1, null);
        showUric(1, null);
        showWeight(1, null);
        showSport(1, null);
        showOxygen(1, null);
    }


    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        // Maps show type to the add screen's health type: pressure 0→1, sugar 1→2, uric 5→5,
        // weight 2→3, sport 4→4. Sleep 3 and oxygen 6 only show a toast. Cholesterol 7 does
        // nothing.
        if (id == MENU_ID_ADD_DATA) {
            if (mShowType == 0) {
                startAddHealthDataActivity(1, mFamilyExtra);
            } else if (mShowType == 1) {
                startAddHealthDataActivity(2, mFamilyExtra);
            }else  if (mShowType == 5) {
                startAddHealthDataActivity(5, mFamilyExtra);
            }  else if (mShowType == 2) {
                startAddHealthDataActivity(3, mFamilyExtra);
            } else if (mShowType == 3) {
                Toaster.show("睡眠没有手动输入功能");
            } else if (mShowType == 4) {
                startAddHealthDataActivity(4, mFamilyExtra);
            } else if (mShowType == 6) {
                Toaster.show("血氧没有手动输入功能");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the add-data screen and 101 is the sugar table; only a RESULT_OK return
        // refreshes.
        if ((requestCode == 100 || requestCode == 101) && resultCode == RESULT_OK) {

            // Resets only the current category's page, so the refresh starts from the first page.
            // Example: after adding sugar data with mShowType 1, mSugarPageNO becomes 1 and sugar
            // is queried with isRefresh true. Sleep (3) has no counter reset here.
            if (mShowType == 0) {
                mPressurePageNO = 1;
            } else if (mShowType == 1) {
                mSugarPageNO = 1;
            }else if (mShowType == 5) {
                mUricPageNO = 1;
            }  else if (mShowType == 2) {
                mWeightPageNO = 1;
            } else if (mShowType == 4) {
                mSportPageNO = 1;
            } else if (mShowType == 6) {
                mOxygenPageNo = 1;
            } else if (mShowType == 7) {
                mCholesterolPageNO = 1;
            }

            selectShow(true, mShowType);
        }
    }


    @Override
    public void onClick(View v) {
        // Matches by view identity. Category taps query with isRefresh false, while period taps
        // force a refresh through the doClick helpers.
        if (v == mTextBloodPressure) {
            selectShow(false, 0);
        } else if (v == mTextBloodSugar) {
            selectShow(false, 1);
        }  else if (v == mTextUric) {
            selectShow(false, 5);
        }  else if (v == mTextCholesterol) {
            selectShow(false, 7);
        }  else if (v == mTextWeight) {
            selectShow(false, 2);
        } else if (v == mTextSleep) {
            selectShow(false, 3);
        } else if (v == mTextSport) {
            selectShow(false, 4);
        } else if (v == mTextOxygen) {
            selectShow(false, 6);
        } else if (v == mTextAll) {
            doClickPressureClassify(0);
        } else if (v == mTextMorning) {
            doClickPressureClassify(1);
        } else if (v == mTextAfternoon) {
            doClickPressureClassify(2);
        } else if (v == mTextEvening) {
            doClickPressureClassify(3);
        } else if (v == mTextSugarTab1) {
            doClickSugarClassify(1);
        } else if (v == mTextSugarTab2) {
            doClickSugarClassify(2);
        } else if (v == mTextSugarTab3) {
            doClickSugarClassify(3);
        } else if (v == mTextSugarTab4) {
            doClickSugarClassify(4);
        } else if (v == mViewSeeTable) {
            Intent intent = new Intent(this, BloodSugarTableActivity.class);
            intent.putExtra("family", mFamilyExtra);
            startActivityForResult(intent, 101);
        }
    }


    /**
     * Tapping the already selected period does nothing. Example: classify 0, then tap Morning: the
     * page resets to 1, classify becomes 1, and blood pressure (type 0) is refreshed whatever
     * category was shown before.
     */
    private void doClickPressureClassify(int iClassify) {
        if (mPressureClassify != iClassify) {
            mPressurePageNO = 1;
            selectPressureClassify(iClassify);
            selectShow(true, 0);
        }
    }

    /**
     * Same guard as the pressure helper, but it always switches the display to blood sugar (type
     * 1).
     */
    private void doClickSugarClassify(int _sugar_classify) {
        if (mSugarClassify != _sugar_classify) {
            mSugarPageNO = 1;
            selectSugarClassify(_sugar_classify);
            selectShow(true, 1);
        }
    }


    /**
     * Every add screen uses request code 100, which onActivityResult treats the same as the sugar
     * table's 101.
     */
    private void startAddHealthDataActivity(int iHealthType, FamilyExtra familyExtra) {
        Intent intent = new Intent(this, AddHealthDataActivity.class);
        intent.putExtra("health_type", iHealthType);
        intent.putExtra("family", familyExtra);
        startActivityForResult(intent, 100);
    }


    /**
     * Stores the filter first, then restyles the tabs. The selected tab gets white text on the
     * doubled-letter drawable; the rest get blue text on the single-letter one. The first tab uses
     * a, the two middle tabs b, and the last d. Any value outside 0–3 leaves every tab unselected.
     */
    public void selectPressureClassify(int _pressure_classify) {
        mPressureClassify = _pressure_classify;
        int colorblue = Color.parseColor("#34a2db");
        int colorwhite = Color.parseColor("#ffffff");

        mTextAll.setTextColor((mPressureClassify == 0 ? colorwhite : colorblue));
        mTextMorning.setTextColor((mPressureClassify == 1 ? colorwhite : colorblue));
        mTextAfternoon.setTextColor((mPressureClassify == 2 ? colorwhite : colorblue));
        mTextEvening.setTextColor((mPressureClassify == 3 ? colorwhite : colorblue));

        mTextAll.setBackgroundResource((mPressureClassify == 0 ? R.drawable.bloodsugar_aa : R.drawable.bloodsugar_a));
        mTextMorning.setBackgroundResource((mPressureClassify == 1 ? R.drawable.bloodsugar_bb : R.drawable.bloodsugar_b));
        mTextAfternoon.setBackgroundResource((mPressureClassify == 2 ? R.drawable.bloodsugar_bb : R.drawable.bloodsugar_b));
        mTextEvening.setBackgroundResource((mPressureClassify == 3 ? R.drawable.bloodsugar_dd : R.drawable.bloodsugar_d));
    }

    /**
     * Values 1 to 4 set the before and after titles for the breakfast, lunch, dinner or
     * bedtime/early-morning pair. Any other value keeps the old titles and shows all four tabs
     * unselected, while still being stored.
     */
    public void selectSugarClassify(int _sugar_classify) {
        mSugarClassify = _sugar_classify;

        if (mSugarClassify == 1) {
            mTextSugarTitleTop.setText("早饭前");
            mTextSugarTitleBottom.setText("早饭后");
        } else if (mSugarClassify == 2) {
            mTextSugarTitleTop.setText("午饭前");
            mTextSugarTitleBottom.setText("午饭后");
        } else if (mSugarClassify == 3) {
            mTextSugarTitleTop.setText("晚饭前");
            mTextSugarTitleBottom.setText("晚饭后");
        } else if (mSugarClassify == 4) {
            mTextSugarTitleTop.setText("睡前");
            mTextSugarTitleBottom.setText("凌晨");
        }

        int colorblue = Color.parseColor("#34a2db");
        int colorwhite = Color.parseColor("#ffffff");
        mTextSugarTab1.setTextColor((mSugarClassify == 1 ? colorwhite : colorblue));
        mTextSugarTab2.setTextColor((mSugarClassify == 2 ? colorwhite : colorblue));
        mTextSugarTab3.setTextColor((mSugarClassify == 3 ? colorwhite : colorblue));
        mTextSugarTab4.setTextColor((mSugarClassify == 4 ? colorwhite : colorblue));

        mTextSugarTab1.setBackgroundResource((mSugarClassify == 1 ? R.drawable.bloodsugar_aa : R.drawable.bloodsugar_a));
        mTextSugarTab2.setBackgroundResource((mSugarClassify == 2 ? R.drawable.bloodsugar_bb : R.drawable.bloodsugar_b));
        mTextSugarTab3.setBackgroundResource((mSugarClassify == 3 ? R.drawable.bloodsugar_bb : R.drawable.bloodsugar_b));
        mTextSugarTab4.setBackgroundResource((mSugarClassify == 4 ? R.drawable.bloodsugar_dd : R.drawable.bloodsugar_d));
    }


    /**
     * mShowType is stored before anything else because the menu check, the tab styling and
     * queryHealthData all read it. isRefresh is passed straight through to the base query.
     */
    public void selectShow(boolean isRefresh, int iShowType) {
        mShowType = iShowType;
        if (mFamilyExtra.is_self) {
            // The add menu is visible only for pressure, sugar and uric acid. So the weight and
            // sport branches in onMenuClick can only run if the menu is shown some other way.
            if (mShowType == 0 || mShowType == 1 || mShowType == 5) {
                setTitleBarMenuVisible(true);
            } else {
                setTitleBarMenuVisible(false);
            }
        }


        updateSelectText(mShowType);
        queryHealthData(isRefresh, mShowType);
    }


    private void updateSelectText(int iShowType) {
    /*    0-血压
        1-血糖
        2-体重及BMI
        3-睡眠
        4-运动
        5-尿酸
        6-血氧
        7-胆固醇*/
        int colorgray = Color.parseColor("#727272");
        // The selected category gets blue text on common_button_bg; the others get grey text on
        // the white button background.
        int colorblue = Color.parseColor("#34a2db");
        int common_button_whitlebg = R.drawable.new_common_button_whitlebg;
        int common_button_bg = R.drawable.new_common_button_bg;

        mTextBloodPressure.setTextColor(iShowType == 0 ? colorblue : colorgray);
        mTextBloodSugar.setTextColor(iShowType == 1 ? colorblue : colorgray);
        mTextUric.setTextColor(iShowType == 5 ? colorblue : colorgray);
        mTextCholesterol.setTextColor(iShowType == 7 ? colorblue : colorgray);
        mTextWeight.setTextColor(iShowType == 2 ? colorblue : colorgray);
        mTextSleep.setTextColor(iShowType == 3 ? colorblue : colorgray);
        mTextSport.setTextColor(iShowType == 4 ? colorblue : colorgray);
        mTextOxygen.setTextColor(iShowType == 6 ? colorblue : colorgray);

        mTextBloodPressure.setBackgroundResource(iShowType == 0 ? common_button_bg : common_button_whitlebg);
        mTextBloodSugar.setBackgroundResource(iShowType == 1 ? common_button_bg : common_button_whitlebg);
        mTextUric.setBackgroundResource(iShowType == 5 ? common_button_bg : common_button_whitlebg);
        mTextCholesterol.setBackgroundResource(iShowType == 7 ? common_button_bg : common_button_whitlebg);
        mTextWeight.setBackgroundResource(iShowType == 2 ? common_button_bg : common_button_whitlebg);
        mTextSleep.setBackgroundResource(iShowType == 3 ? common_button_bg : common_button_whitlebg);
        mTextSport.setBackgroundResource(iShowType == 4 ? common_button_bg : common_button_whitlebg);
        mTextOxygen.setBackgroundResource(iShowType == 6 ? common_button_bg : common_button_whitlebg);

        /**
         *血糖选项卡
         *血压选项卡
         *底部菜单
         */
        mViewSugarTab.setVisibility(iShowType == 1 ? View.VISIBLE : View.INVISIBLE);
        // The period tab rows become INVISIBLE and keep their space, while the bottom menu becomes
        // GONE and gives its space up. Example: type 2 (weight) hides both tab rows and removes
        // the bottom menu.
        mViewPressureTab.setVisibility(iShowType == 0 ? View.VISIBLE : View.INVISIBLE);
        mViewBottomMenu.setVisibility(iShowType == 0 || iShowType == 1 ? View.VISIBLE : View.GONE);
    }
}
