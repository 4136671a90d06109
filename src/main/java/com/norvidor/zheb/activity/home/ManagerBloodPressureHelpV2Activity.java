/*
 * Shows a help page of three collapsible sections, each made of a tappable header, a CheckBox that
 * records whether the section is open, and a content view. onClick keeps at most one section open:
 * tapping a closed header opens it and closes the other two, while tapping an open header closes
 * it. initState hides the second section when EcardListHelper reports isHideLaobai or hasNoCard,
 * and renumbers the third title so the visible sections still count 1, 2. A separate link opens
 * the equipment purchase page.
 */
package com.norvidor.zheb.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.utils.ActivityUtils;

public class ManagerBloodPressureHelpV2Activity extends YiBaoBaseActivity {

    /**
     * Each CheckBox holds its section's open or closed state, and onClick sets the matching
     * content view's visibility from it instead of tracking visibility separately.
     */
    public CheckBox mCheckBoxOne, mCheckBoxTwo, mCheckBoxThree;
    private View mViewOne, mViewTwo,mViewThree;
    private View mContextViewOne, mContextViewTwo;
    private ImageView mContextViewThree;
    private TextView mTextToBuy;

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("帮助说明");
        setTitleBarVisible(true);
        // This reads mViewTwo, so initUI must already have run. Once the second header is GONE it
        // cannot be clicked, so only sections one and three can be toggled.
        if(EcardListHelper.getInstance().isHideLaobai()||EcardListHelper.getInstance().hasNoCard()){
            mViewTwo.setVisibility(View.GONE);
            TextView mTvTilteThree = findViewById(R.id.tv_title_three);
            mTvTilteThree.setText("2.测量血压的正确步骤?");
        }
    }

    @Override
    public void initUI() {

        mCheckBoxOne = findViewById(R.id.checkbox_one);
        mViewOne = findViewById(R.id.blood_pressure_oneview);
        mContextViewOne = findViewById(R.id.context_one_view);

        mCheckBoxTwo = findViewById(R.id.checkbox_two);
        mViewTwo = findViewById(R.id.blood_pressure_twoview);
        mContextViewTwo = findViewById(R.id.context_two_view);

        mCheckBoxThree = findViewById(R.id.checkbox_three);
        mViewThree = findViewById(R.id.blood_pressure_threeview);
        mContextViewThree = findViewById(R.id.context_three_view);

        mTextToBuy = findViewById(R.id.to_buy);

        mViewOne.setOnClickListener(this);
        mViewTwo.setOnClickListener(this);
        mViewThree.setOnClickListener(this);
        mTextToBuy.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the help page is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_manager_blood_pressur_help_v2);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // All three branches follow the same pattern. Tapping an open section just unchecks it.
        // Tapping a closed section checks only that box, unchecks the other two and hides their
        // content. For example, with section two open, tapping header one checks one, unchecks
        // two, hides content two, and then shows content one.
        if (v == mViewOne) {
            if (mCheckBoxOne.isChecked()) {
                mCheckBoxOne.setChecked(false);
            } else {
                mCheckBoxOne.setChecked(true);
                mCheckBoxTwo.setChecked(false);
                mCheckBoxThree.setChecked(false);
                mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
                mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
            }
            // This runs in both branches, so the tapped section's content always follows its new
            // checkbox state.
            mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
        } else if (v == mViewTwo) {
            if (mCheckBoxTwo.isChecked()) {
                mCheckBoxTwo.setChecked(false);
            } else {
                mCheckBoxTwo.setChecked(true);
                mCheckBoxOne.setChecked(false);
                mCheckBoxThree.setChecked(false);
                mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
                mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
            }
            mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
        } else if (v == mViewThree) {
            if (mCheckBoxThree.isChecked()) {
                mCheckBoxThree.setChecked(false);
            } else {
                mCheckBoxThree.setChecked(true);
                mCheckBoxOne.setChecked(false);
                mCheckBoxTwo.setChecked(false);
                mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
                mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
            }
            // Same rule as above: content three is shown only while its checkbox is checked.
            mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
        } else if (v == mTextToBuy) {
            // Uses the same purchase target as the buy-devices view on the blood-pressure monitor
            // screen.
            ActivityUtils.gotoNewEquipment(this,"xy03");
        }
    }

    /**
     * Nothing is requested from this page, so there are no results to handle.
     */
    @Override
    public void onDataResonse(BaseHttpResult result) {

    }
}
