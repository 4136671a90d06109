/*
 * Hosts two reminder tabs, medication and measurement, as fragments sharing one container and
 * switched by a radio group. The starting tab comes from the "tab" intent extra read in onCreate;
 * initUI finds or creates both fragments, adds any new ones in a single transaction, then shows
 * the starting one and hides the other. Selecting a radio button updates the two indicator views
 * and swaps the visible fragment through switchFragment. The "family" and "measure_type" extras
 * reach only newly created fragments.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvidor.base_ui.SystemBarV2Helper;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.personal.fragment.MeasureRemindersFragment;
import com.norvidor.zheb.activity.personal.fragment.MedicationRemindersFragment;

/**
 * 我的提醒
 */
public class MineRemindersActivity extends YiBaoBaseAutoSizeActivity {
    public static final String TAG = MineRemindersActivity.class.getName();
    /**
     * Intent key holding TAB_MEDICATION or TAB_MEASURE; initUI treats any value other than
     * TAB_MEDICATION as the measurement tab.
     */
    public static final String EXTRA_TAB = "tab";
    public static final int TAB_MEDICATION = 0;
    public static final int TAB_MEASURE = 1;

    private View mViewBack;
    private TextView mTvTitle;
    private RadioGroup mRadioGroup;
    private View mViewMeasure;
    private View mViewMedication;
    private RadioButton mRbMedication;
    private RadioButton mRbMeasure;

    private MedicationRemindersFragment mMedicationRemindersFragment;
    private MeasureRemindersFragment mMeasureRemindersFragment;

    /**
     * Starting tab, overwritten from the intent in onCreate.
     */
    private int mCurTab = 0;

    /**
     * Carries only the starting tab, with no "family" or "measure_type" extra, so fragments
     * created from this intent get a null family and measure type 1.
     */
    public static Intent getLauncherIntent(Context context, int tab) {
        Intent intent = new Intent(context, MineRemindersActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        return intent;
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        mTvTitle.setText("我的提醒");
        mRbMedication.setText(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YYTX));
    }

    @Override
    public void initUI() {
        mViewBack = findViewById(R.id.layout_titlebar_back_area);
        mViewBack.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mRadioGroup = findViewById(R.id.rg_reminders);
        mViewMeasure = findViewById(R.id.view_measure);
        mViewMedication = findViewById(R.id.view_medication);
        mRbMedication = findViewById(R.id.rb_medication);
        mRbMeasure = findViewById(R.id.rb_measure);

        // Fires on every check change, including the setChecked call at the end of initUI, which
        // is how the measurement tab gets shown at start.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == mRbMedication.getId()) {
                    mViewMedication.setVisibility(View.VISIBLE);
                    mViewMeasure.setVisibility(View.GONE);
                    switchFragment(mMedicationRemindersFragment, mMeasureRemindersFragment);
                } else {
                    mViewMedication.setVisibility(View.GONE);
                    mViewMeasure.setVisibility(View.VISIBLE);
                    switchFragment(mMeasureRemindersFragment, mMedicationRemindersFragment);
                }
            }
        });

        // Null when the launching intent has no "family" extra; passed as is to both new
        // fragments.
        FamilyExtra familyExtra = (FamilyExtra) getIntent().getSerializableExtra("family");

        int measureType = getIntent().getIntExtra("measure_type", 1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After recreation the fragment manager already holds the tagged fragments; reusing them
        // avoids adding a second copy to the container.
        Fragment restoredMedication = getSupportFragmentManager().findFragmentByTag("medication");
        if (restoredMedication instanceof MedicationRemindersFragment) {
            mMedicationRemindersFragment = (MedicationRemindersFragment) restoredMedication;
        } else {
            mMedicationRemindersFragment = MedicationRemindersFragment.newInstance(familyExtra);
            transaction.add(R.id.frameout_reminders, mMedicationRemindersFragment, "medication");
        }
        Fragment restoredMeasure = getSupportFragmentManager().findFragmentByTag("measure");
        if (restoredMeasure instanceof MeasureRemindersFragment) {
            mMeasureRemindersFragment = (MeasureRemindersFragment) restoredMeasure;
        } else {
            mMeasureRemindersFragment = MeasureRemindersFragment.newInstance(familyExtra, measureType);
            transaction.add(R.id.frameout_reminders, mMeasureRemindersFragment, "measure");
        }

        // Committed before switchFragment queues its own transaction, so the show and hide are
        // applied after both fragments have been added.
        transaction.commitAllowingStateLoss();

        // For the medication tab the fragments are switched directly; for the measurement tab,
        // checking the button fires the listener, which sets the indicators and does the switch.
        if (mCurTab == TAB_MEDICATION) {
            switchFragment(mMedicationRemindersFragment, mMeasureRemindersFragment);
        } else {
            mRbMeasure.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mViewBack) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that any setup run from there already sees the requested
        // tab.
        mCurTab = getIntent().getIntExtra(EXTRA_TAB, TAB_MEDICATION);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_reminders);
    }

    @Override
    public void onDataResponse(BaseHttpResult packet) {

    }

    @Override
    public void onResume() {
        super.onResume();
        SystemBarV2Helper.tintStatusBar(this, ContextCompat.getColor(this, com.norvidor.base_ui.R.color.backcolor_white));
        SystemBarV2Helper.setStatusBarDarkMode(this);
    }

    /**
     * Both fragments stay attached and only their visibility changes, so each keeps its state
     * across tab switches; commitAllowingStateLoss lets the switch run even after the activity
     * state has been saved.
     */
    private void switchFragment(Fragment shown, Fragment hidden) {
        getSupportFragmentManager().beginTransaction()
                .show(shown)
                .hide(hidden)
                .commitAllowingStateLoss();
    }


}
