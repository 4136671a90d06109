/*
 * Runs a help screen of eight collapsible sections, each a tappable header, a checkbox holding its
 * open state and a body view, plus a text that opens a shop screen through ActivityUtils. initUI
 * binds every view and makes this activity the click listener, so initState and onClick, which
 * read those fields, depend on it having run first. initState sets the title, syncs each body to
 * its checkbox, loads five bundled drawables and may hide the seventh section. Each header tap
 * changes the checkboxes in onClick, and showContainerLayout then copies them onto the bodies.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.utils.ActivityUtils;

public class FetalHeartMonitHelpActivity extends YiBaoBaseActivity {

    /**
     * Header rows that receive the taps; each one toggles the section with the same ordinal.
     */
    private View mLayoutFirst,mLayoutSecond,mLayoutThird,mLayoutForth,mLayoutFifth,mLayoutSixth;
    private View mLayoutSeventh,mLayoutEighth;

    /**
     * Section bodies; their visibility is only ever set by showContainerLayout, from the matching
     * checkbox.
     */
    private View mLayoutFirstContainer,mLayoutSecondContainer,mLayoutThirdContainer,mLayoutForthContainer;
    private View mLayoutFifthContainer,mLayoutSixthContainer,mLayoutSeventhContainer,mLayoutEighthContainer;

    private TextView mTvBuy;

    /**
     * Only five image views exist; mIvPic8 is filled with the help_pic5 drawable, so names do not
     * line up by number.
     */
    private ImageView mIvPic1,mIvPic2,mIvPic3,mIvPic4,mIvPic8;

    /**
     * Open/closed state of each section; after any tap that opens a section, only that section's
     * box is checked.
     */
    private CheckBox mCbFirst,mCbSecond,mCbThird,mCbForth,mCbFifth,mCbSixth,mCbSeventh,mCbEighth;

    /**
     * Explicit intent with no extras, so the screen needs nothing from its caller.
     */
    public static Intent getLaunchIntent(Context context){
        Intent intent = new Intent(context,FetalHeartMonitHelpActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set here, before initUI runs its findViewById lookups.
        setContentView(R.layout.activity_fetal_heart_monitor_help);
    }

    /**
     * Nothing to set up; the screen owns no managers.
     */
    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mLayoutFirst = findViewById(R.id.layout_first);
        mLayoutSecond = findViewById(R.id.layout_second);
        mLayoutThird = findViewById(R.id.layout_third);
        mLayoutForth = findViewById(R.id.layout_forth);
        mLayoutFifth = findViewById(R.id.layout_fifth);
        mLayoutSixth = findViewById(R.id.layout_sixth);
        mLayoutSeventh = findViewById(R.id.layout_seventh);
        mLayoutEighth = findViewById(R.id.layout_eighth);

        // All eight headers go to onClick, which tells them apart by reference.
        mLayoutFirst.setOnClickListener(this);
        mLayoutSecond.setOnClickListener(this);
        mLayoutThird.setOnClickListener(this);
        mLayoutForth.setOnClickListener(this);
        mLayoutFifth.setOnClickListener(this);
        mLayoutSixth.setOnClickListener(this);
        mLayoutSeventh.setOnClickListener(this);
        mLayoutEighth.setOnClickListener(this);

        mCbFirst = findViewById(R.id.checkbox_first);
        mCbSecond = findViewById(R.id.checkbox_second);
        mCbThird = findViewById(R.id.checkbox_third);
        mCbForth = findViewById(R.id.checkbox_forth);
        mCbFifth = findViewById(R.id.checkbox_five);
        mCbSixth = findViewById(R.id.checkbox_six);
        mCbSeventh = findViewById(R.id.checkbox_seven);
        mCbEighth = findViewById(R.id.checkbox_eight);

        mLayoutFirstContainer = findViewById(R.id.layout_container_first);
        mLayoutSecondContainer = findViewById(R.id.layout_container_second);
        mLayoutThirdContainer = findViewById(R.id.layout_container_third);
        mLayoutForthContainer = findViewById(R.id.layout_container_forth);
        mLayoutFifthContainer = findViewById(R.id.layout_container_fifth);
        mLayoutSixthContainer = findViewById(R.id.layout_container_sixth);
        mLayoutSeventhContainer = findViewById(R.id.layout_container_seventh);
        mLayoutEighthContainer = findViewById(R.id.layout_container_eighth);

        mTvBuy = findViewById(R.id.to_buy);
        // The buy text shares the same onClick and is checked there before any header.
        mTvBuy.setOnClickListener(this);

        mIvPic1 = findViewById(R.id.iv_help_pic1);
        mIvPic2 = findViewById(R.id.iv_help_pic2);
        mIvPic3 = findViewById(R.id.iv_help_pic3);
        mIvPic4 = findViewById(R.id.iv_help_pic4);
        mIvPic8 = findViewById(R.id.iv_help_pic8);
    }

    /**
     * Rewrites all eight bodies on every call, so any change to a checkbox is only seen after this
     * runs. Example: with only mCbThird checked, the third body becomes VISIBLE and the other
     * seven GONE.
     */
    private void showContainerLayout(){
        mLayoutFirstContainer.setVisibility(mCbFirst.isChecked() ? View.VISIBLE : View.GONE);
        mLayoutSecondContainer.setVisibility(mCbSecond.isChecked() ? View.VISIBLE : View.GONE);
        mLayoutThirdContainer.setVisibility(mCbThird.isChecked() ? View.VISIBLE : View.GONE);
        mLayoutForthContainer.setVisibility(mCbForth.isChecked() ? View.VISIBLE : View.GONE);
        mLayoutFifthContainer.setVisibility(mCbFifth.isChecked() ? View.VISIBLE : View.GONE);
        mLayoutSixthContainer.setVisibility(mCbSixth.isChecked() ? View.VISIBLE : View.GONE);
        mLayoutSeventhContainer.setVisibility(mCbSeventh.isChecked() ? View.VISIBLE : View.GONE);
        mLayoutEighthContainer.setVisibility(mCbEighth.isChecked() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initState() {
        setTitle("帮助说明");
        setTitleBarVisible(true);
        // Applies whatever checked states the layout starts with, before the user has tapped
        // anything.
        showContainerLayout();
        // Each call passes an empty string plus a drawable resource id; the image shown comes from
        // the resource argument.
        ImageLoader.loadImageGlide(mRequestManager, mIvPic1,"",R.drawable.help_pic1);
        ImageLoader.loadImageGlide(mRequestManager, mIvPic2,"",R.drawable.help_pic2);
        ImageLoader.loadImageGlide(mRequestManager, mIvPic3,"",R.drawable.help_pic3);
        ImageLoader.loadImageGlide(mRequestManager, mIvPic4,"",R.drawable.help_pic4);
        ImageLoader.loadImageGlide(mRequestManager, mIvPic8,"",R.drawable.help_pic5);

        // Seventh section hidden, so the eighth title is renumbered
        if(EcardListHelper.getInstance().isHideLaobai() || EcardListHelper.getInstance().hasNoCard()){
            // Once the header is GONE it can no longer be tapped, so mCbSeventh only changes when
            // another header's branch unchecks it.
            mLayoutSeventh.setVisibility(View.GONE);
            // Looked up only here because the title is changed in this branch alone.
            TextView tvTitle = findViewById(R.id.tv_title_eight);
            tvTitle.setText("7.胎心曲线小贴士?");
        }
    }

    /**
     * The screen makes no requests of its own, so any result is ignored.
     */
    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View v) {
        // Returning early keeps a buy tap from running showContainerLayout and leaves the sections
        // as they were.
        if(v == mTvBuy){
            ActivityUtils.goToDeviceShopForFetalHeart(this);
            return;
        }
        // Accordion: expanding one section collapses all the others
        if(v == mLayoutFirst){
            // A tap on an open section closes only that one and leaves the others unchanged. A tap
            // on a closed one opens it and clears the other seven. Example: with the second
            // section open, tapping the fourth header sets mCbForth true and mCbSecond false, so
            // only the fourth body shows.
            if(mCbFirst.isChecked()){
                mCbFirst.setChecked(false);
            }else{
                mCbFirst.setChecked(true);
                mCbSecond.setChecked(false);
                mCbThird.setChecked(false);
                mCbForth.setChecked(false);
                mCbFifth.setChecked(false);
                mCbSixth.setChecked(false);
                mCbSeventh.setChecked(false);
                mCbEighth.setChecked(false);
            }
        }else if(v == mLayoutSecond){
            // Same toggle as the first branch, here keeping the second box and clearing the rest.
            if(mCbSecond.isChecked()){
                mCbSecond.setChecked(false);
            }else{
                mCbFirst.setChecked(false);
                mCbSecond.setChecked(true);
                mCbThird.setChecked(false);
                mCbForth.setChecked(false);
                mCbFifth.setChecked(false);
                mCbSixth.setChecked(false);
                mCbSeventh.setChecked(false);
                mCbEighth.setChecked(false);
            }
        }else if(v == mLayoutThird){
            // Same toggle for the third section.
            if(mCbThird.isChecked()){
                mCbThird.setChecked(false);
            }else{
                mCbFirst.setChecked(false);
                mCbSecond.setChecked(false);
                mCbThird.setChecked(true);
                mCbForth.setChecked(false);
                mCbFifth.setChecked(false);
                mCbSixth.setChecked(false);
                mCbSeventh.setChecked(false);
                mCbEighth.setChecked(false);
            }
        }else if(v == mLayoutForth){
            // Same toggle for the fourth section.
            if(mCbForth.isChecked()){
                mCbForth.setChecked(false);
            }else{
                mCbFirst.setChecked(false);
                mCbSecond.setChecked(false);
                mCbThird.setChecked(false);
                mCbForth.setChecked(true);
                mCbFifth.setChecked(false);
                mCbSixth.setChecked(false);
                mCbSeventh.setChecked(false);
                mCbEighth.setChecked(false);
            }
        }else if(v == mLayoutFifth){
            // Same toggle for the fifth section.
            if(mCbFifth.isChecked()){
                mCbFifth.setChecked(false);
            }else{
                mCbFirst.setChecked(false);
                mCbSecond.setChecked(false);
                mCbThird.setChecked(false);
                mCbForth.setChecked(false);
                mCbFifth.setChecked(true);
                mCbSixth.setChecked(false);
                mCbSeventh.setChecked(false);
                mCbEighth.setChecked(false);
            }
        }else if(v == mLayoutSixth){
            // Same toggle for the sixth section.
            if(mCbSixth.isChecked()){
                mCbSixth.setChecked(false);
            }else{
                mCbFirst.setChecked(false);
                mCbSecond.setChecked(false);
                mCbThird.setChecked(false);
                mCbForth.setChecked(false);
                mCbFifth.setChecked(false);
                mCbSixth.setChecked(true);
                mCbSeventh.setChecked(false);
                mCbEighth.setChecked(false);
            }
        }else if(v == mLayoutSeventh){
            // Reached only while the seventh header is shown, so it cannot run after initState has
            // hidden it.
            if(mCbSeventh.isChecked()){
                mCbSeventh.setChecked(false);
            }else{
                mCbFirst.setChecked(false);
                mCbSecond.setChecked(false);
                mCbThird.setChecked(false);
                mCbForth.setChecked(false);
                mCbFifth.setChecked(false);
                mCbSixth.setChecked(false);
                mCbSeventh.setChecked(true);
                mCbEighth.setChecked(false);
            }
        }else if(v == mLayoutEighth){
            // The eighth section keeps its own checkbox and body even when its title has been
            // renumbered to 7.
            if(mCbEighth.isChecked()){
                mCbEighth.setChecked(false);
            }else{
                mCbFirst.setChecked(false);
                mCbSecond.setChecked(false);
                mCbThird.setChecked(false);
                mCbForth.setChecked(false);
                mCbFifth.setChecked(false);
                mCbSixth.setChecked(false);
                mCbSeventh.setChecked(false);
                mCbEighth.setChecked(true);
            }
        }
        // setChecked alone leaves the bodies untouched; this call applies the new checkbox states
        // to them after every header tap.
        showContainerLayout();
    }
}
