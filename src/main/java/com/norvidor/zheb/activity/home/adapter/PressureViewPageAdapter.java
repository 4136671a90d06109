/*
 * Pages through step-by-step guide pictures for one of three measurements, chosen by a tag string.
 * update sets the context and tag. notifyDataSetChanged then records the page count, so that
 * getItemPosition reports that many existing pages as gone and ViewPager rebuilds them for the new
 * tag. instantiateItem inflates a page, picks its background from the tag and position, and wires
 * its two help buttons to onClick, which opens a help screen. mContext must be set through update
 * before any page is built or clicked.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.home.ManagerBloodPressureHelpV2Activity;
import com.norvidor.zheb.activity.home.ManagerBloodSugarHelpV2Activity;
import com.norvidor.zheb.activity.home.ManagerUricAcidHelpV2Activity;

public class PressureViewPageAdapter extends PagerAdapter implements View.OnClickListener {
    public Context mContext;
    /**
     * Starts empty, so getCount is 0 and no pages exist until update supplies one of the known
     * tags.
     */
    public String mImageTag = "";
    /**
     * Number of getItemPosition calls still to be answered with POSITION_NONE after the last
     * notifyDataSetChanged.
     */
    private  int mChildCount;


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        int count = 0;
        // The tags are distinct strings, so at most one of these checks matches; any other tag
        // leaves the count at 0.
        if(mImageTag.equals("blood_pressure")){
            count = 2;
        }
        if(mImageTag.equals("blood_sugar")){
            count = 4;
        }
        if(mImageTag.equals("uric_acid")){
            count = 6;
        }
        return count;

    }

    @Override
    public int getItemPosition(Object object) {

        // Each call spends one unit of the countdown. After switching to "blood_sugar", the first
        // 4 calls return POSITION_NONE, which makes ViewPager destroy and re-create those pages so
        // their backgrounds match the new tag; later calls fall back to the default
        // POSITION_UNCHANGED.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (null!=object){
            container.removeView((View)object);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public Object instantiateItem(ViewGroup container, int position) {
        View view_boldPress = LayoutInflater.from(mContext).inflate(R.layout.pressure_guide_page_v2, container, false);

        ImageView mImageViewProblem = (ImageView) view_boldPress.findViewById(R.id.pressure_problem);
        ImageView mImageViewProblem_bloodsugar = (ImageView) view_boldPress.findViewById(R.id.bloodsugar_problem);
        ResolutionUtils.scale(view_boldPress);
        mImageViewProblem.setOnClickListener(this);
        mImageViewProblem_bloodsugar.setOnClickListener(this);
        // The background is chosen by tag and position, and a position without a matching branch
        // keeps the layout's own background. The pressure_problem button is hidden for every known
        // tag, while bloodsugar_problem keeps its layout visibility.
        if(mImageTag.equals("blood_pressure")){
            if(position == 0){
                view_boldPress.setBackground(mContext.getResources().getDrawable(R.drawable.xueye_one));
            }else if(position==1){
                view_boldPress.setBackground(mContext.getResources().getDrawable(R.drawable.xueya_two));
            }else if(position==2){
                view_boldPress.setBackground(mContext.getResources().getDrawable(R.drawable.xueya_threes));
            }
            mImageViewProblem.setVisibility(View.GONE);
        }else if(mImageTag.equals("blood_sugar")){
            if(position == 0){
                view_boldPress.setBackground(mContext.getResources().getDrawable(R.drawable.xuetang_one));
            }else if(position==1){
                view_boldPress.setBackground(mContext.getResources().getDrawable(R.drawable.xuetang_two));
            }else if(position==2){
                view_boldPress.setBackground(mContext.getResources().getDrawable(R.drawable.xuetang_three));
            }else if(position==3){
                view_boldPress.setBackground(mContext.getResources().getDrawable(R.drawable.xuetang_four));
            }
            mImageViewProblem.setVisibility(View.GONE);
        }else if(mImageTag.equals("uric_acid")){
            if(position == 0){
                view_boldPress.setBackground(mContext.getResources().getDrawable(R.drawable.buzhou01_05));
            }else if(position==1){
                view_boldPress.setBackground(mContext.getResources().getDrawable(R.drawable.buzhou02_05));
            }else if(position==2){
                view_boldPress.setBackground(mContext.getResources().getDrawable(R.drawable.buzhou03_05));
            }else if(position==3){
                view_boldPress.setBackground(mContext.getResources().getDrawable(R.drawable.buzhou04_05));
            }else if(position==4){
                view_boldPress.setBackground(mContext.getResources().getDrawable(R.drawable.buzhou05_05));
            }else if(position==5){
                view_boldPress.setBackground(mContext.getResources().getDrawable(R.drawable.buzhou06_05));
            }
            mImageViewProblem.setVisibility(View.GONE);
        }
        container.addView(view_boldPress);
        return view_boldPress;
    }

    /**
     * Every refresh, including the one from update, first resets the countdown to the current page
     * count so getItemPosition forces that many pages to rebuild.
     */
    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    /**
     * Passing null as the tag makes getCount throw, because the tag checks call equals on it.
     */
    public void update(Context context, String tag){
        mContext = context;
        mImageTag = tag;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The pressure_problem button picks its help screen from the current tag; an unknown tag
        // leaves intent null and nothing starts.
        if (v.getId() == R.id.pressure_problem) {
            Intent intent = null;
            if(mImageTag.equals("blood_pressure")){
                 intent = new Intent(mContext, ManagerBloodPressureHelpV2Activity.class);
            }
            if(mImageTag.equals("blood_sugar")){
                 intent = new Intent(mContext, ManagerBloodSugarHelpV2Activity.class);
            }
            if(mImageTag.equals("uric_acid")){
                 intent = new Intent(mContext, ManagerUricAcidHelpV2Activity.class);
            }
            if(intent!=null) {
                mContext.startActivity(intent);
            }
        }
        // The bloodsugar_problem button always opens the blood sugar help screen, whatever the
        // tag.
        if(v.getId() == R.id.bloodsugar_problem){
            Intent intent = new Intent(mContext, ManagerBloodSugarHelpV2Activity.class);
            mContext.startActivity(intent);
        }
    }
}
