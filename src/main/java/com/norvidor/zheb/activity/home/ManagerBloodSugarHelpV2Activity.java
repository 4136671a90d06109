/*
 * Shows a blood-sugar help page made of three sections that behave like an accordion. Tapping a
 * section header toggles that section's check box, and opening one section closes the other two.
 * Each content view is visible only while its check box is checked. The third section shows a long
 * image decoded into a bitmap that this activity keeps and recycles when it is destroyed. The help
 * list below the sections is backed by an adapter that initManager creates and initState fills.
 */
package com.norvidor.zheb.activity.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.home.adapter.BloodSugarHelpAdapter;
import com.norvidor.zheb.utils.BitmapUtils;

import java.io.IOException;

public class ManagerBloodSugarHelpV2Activity extends YiBaoBaseActivity {

    private View mViewOne;
    private View mViewTwo;
    /**
     * Declared as an ImageView because it displays the long step-by-step bitmap loaded in
     * initState.
     */
    private ImageView mContextViewThree;
    private View mViewThree;
    private View mContextViewOne;
    private View mContextViewTwo;
    
    /**
     * These check boxes are the open or closed state of each section; onClick reads them to decide
     * which content views are visible.
     */
    public CheckBox mCheckBoxOne;
    public CheckBox mCheckBoxTwo;
    public CheckBox mCheckBoxThree;
    
    private ListView mListView;
    
    private BloodSugarHelpAdapter mBloodSugarAdapter;
    
    /**
     * Held in a field so that onDestroy can recycle it.
     */
    private Bitmap mBitmap;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_manager_blood_sugar_help_v2);
    }

    @Override
    public void initUI() {
        mCheckBoxOne = (CheckBox)findViewById(R.id.checkbox_one);
        mViewOne = findViewById(R.id.blood_pressure_oneview);
        mContextViewOne = findViewById(R.id.context_one_view);
        
        mCheckBoxTwo = (CheckBox)findViewById(R.id.checkbox_two);
        mViewTwo = findViewById(R.id.blood_pressure_twoview);
        mContextViewTwo = findViewById(R.id.context_two_view);
    
        mCheckBoxThree = (CheckBox)findViewById(R.id.checkbox_three);
        mViewThree = findViewById(R.id.blood_pressure_threeview);
        mContextViewThree = (ImageView)findViewById(R.id.context_three_view);
        mListView = (ListView)findViewById(R.id.blood_sugar_list);
        
        // Only the header rows get listeners, so clicks on the headers drive all open and close
        // changes in onClick.
        mViewOne.setOnClickListener(this);
        mViewTwo.setOnClickListener(this);
        mViewThree.setOnClickListener(this);
    }

    @Override
    public void initState() {
        setTitle("帮助说明");
        setTitleBarVisible(true);
        
        // Needs mBloodSugarAdapter to exist already, so initManager must have run before this
        // point, or this call throws NullPointerException.
        mBloodSugarAdapter.update(null);
        // If the image cannot be read, the error is only printed and the third section stays
        // without an image.
        try {
            mBitmap = BitmapUtils.loadLongPic(this, R.drawable.xuetangguanli_buzhou);
            mContextViewThree.setImageBitmap(mBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // When the second section is hidden, the third title is renumbered to 2 so the visible
        // headings stay consecutive.
        if(EcardListHelper.getInstance().isHideLaobai()|| EcardListHelper.getInstance().hasNoCard()){
            mViewTwo.setVisibility(View.GONE);
            TextView tv_title_three = (TextView) findViewById(R.id.tv_title_three);
            tv_title_three.setText("2.测量血糖的正确步骤?");
        }
    }

    @Override
    public void initManager() {
        // Uses mListView, so initUI must have run first.
        mBloodSugarAdapter = new BloodSugarHelpAdapter(this);
        mListView.setAdapter(mBloodSugarAdapter);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        
    }

    @Override
    public void onClick(View v) {
        // Example: with section two open, tapping header one checks box one, unchecks boxes two
        // and three and hides their content, then shows content one. Tapping header one again only
        // unchecks it and hides content one, which leaves all three sections closed.
        if(v == mViewOne){
            if (mCheckBoxOne.isChecked()) {
                mCheckBoxOne.setChecked(false);
            } else {
                mCheckBoxOne.setChecked(true);
                mCheckBoxTwo.setChecked(false);
                mCheckBoxThree.setChecked(false);
                
                // These check boxes were just cleared, so both views always end up GONE here.
                mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ?View.VISIBLE:View.GONE);
                mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ?View.VISIBLE:View.GONE);
            }
            mContextViewOne.setVisibility(mCheckBoxOne.isChecked()?View.VISIBLE:View.GONE);
        }
        
        if(v == mViewTwo){
            if (mCheckBoxTwo.isChecked()) {
                mCheckBoxTwo.setChecked(false);
            } else {
                mCheckBoxTwo.setChecked(true);
                mCheckBoxOne.setChecked(false);
                mCheckBoxThree.setChecked(false);
                
                mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ?View.VISIBLE:View.GONE);
                mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ?View.VISIBLE:View.GONE);
            }
            mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked()?View.VISIBLE:View.GONE);
        }
        
        if(v == mViewThree){
            if (mCheckBoxThree.isChecked()) {
                mCheckBoxThree.setChecked(false);
            } else {
                mCheckBoxThree.setChecked(true);
                mCheckBoxOne.setChecked(false);
                mCheckBoxTwo.setChecked(false);
                
                mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ?View.VISIBLE:View.GONE);
                mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ?View.VISIBLE:View.GONE);
            }
            mContextViewThree.setVisibility(mCheckBoxThree.isChecked()?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Recycles the bitmap at most once and clears the field, so a repeated call skips it.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }

        super.onDestroy();
    }
}
