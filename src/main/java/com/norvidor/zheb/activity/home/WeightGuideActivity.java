/*
 * Shows a three-page swipeable weight guide. Each page comes from the same layout, and the page
 * position decides which buttons and which image it shows. The Next buttons move the pager
 * forward. Skip and Start Measure open ManagerWeightV3Activity and close this screen. initManager
 * needs initUI to have run first, because it sets the adapter on mViewPager.
 */
package com.norvidor.zheb.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.ViewTarget;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class WeightGuideActivity extends YiBaoBaseActivity {

    private ViewPager mViewPager;

    private ViewPageAdapter mViewPageAdapter;

    /**
     * Static accessor the inner adapter's click handler uses to move the pager to another page.
     */
    public static ViewPager getViewPager(WeightGuideActivity weightGuideActivity) {
        return weightGuideActivity.mViewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weight_guide);
    }

    @Override
    public void initUI() {
        // mViewPager stays null until this runs, and initManager dereferences it.
        mViewPager = (ViewPager) findViewById(R.id.open_bluetooth_viewpager);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {
        mViewPageAdapter = new ViewPageAdapter();
        mViewPager.setAdapter(mViewPageAdapter);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {

    }

    public class ViewPageAdapter extends PagerAdapter implements View.OnClickListener {

        /**
         * Number of upcoming getItemPosition calls that still have to report POSITION_NONE after a
         * data change, so that existing pages are rebuilt.
         */
        private int mChildCount;

        @Override
        public int getItemPosition(Object object) {
            // After notifyDataSetChanged sets this to 3, the next three calls return POSITION_NONE
            // (3→2→1→0), so each live page is destroyed and instantiated again. Later calls fall
            // back to PagerAdapter's default answer.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }


        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public int getCount() {
            // The page count is fixed; the position checks in instantiateItem assume positions 0,
            // 1 and 2.
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false because the view is added to the container explicitly further
            // down.
            View itemView = LayoutInflater.from(WeightGuideActivity.this).inflate(R.layout.weight_guide_page, container, false);
            Button blueFirstNext = (Button) itemView.findViewById(R.id.blue_first_next);
            Button blueFirstSkip = (Button) itemView.findViewById(R.id.blue_first_skip);
            Button blueTwoNext = (Button) itemView.findViewById(R.id.blue_two_next);
            Button startMeasure = (Button) itemView.findViewById(R.id.blue_start_measure);
            blueFirstNext.setOnClickListener(this);
            blueFirstSkip.setOnClickListener(this);
            blueTwoNext.setOnClickListener(this);
            startMeasure.setOnClickListener(this);
            ResolutionUtils.scale(itemView);
            // Position 0 shows Next and Skip, position 1 shows its own Next, and position 2 shows
            // only Start Measure.
            blueFirstNext.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            blueFirstSkip.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            blueTwoNext.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            startMeasure.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            // This initial value is always overwritten; any position other than 0 or 1 takes the
            // last branch.
            int imageId = R.drawable.record_p_t;
            if (position == 0) {
                imageId = R.drawable.record_p_t;
            } else if (position == 1) {
                imageId = R.drawable.record_p_th;
            } else {
                imageId = R.drawable.record_p_f;
            }
            ImageLoader.loadImageDrawable(mRequestManager, new ViewTarget(itemView), imageId);
            // PagerAdapter requires instantiateItem to add the page to the container itself;
            // without this the page would never appear.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the page view returned by instantiateItem, so removing it undoes the
            // addView.
            if (object != null)
                container.removeView((View) object);
        }

        @Override
        public void onClick(View view) {
            // Each button has its own id, so at most one branch matches. Both exit branches call
            // finish(), so Back will not return to the guide.
            int viewId = view.getId();
            if (viewId == (R.id.blue_first_next)) {
                WeightGuideActivity.getViewPager(WeightGuideActivity.this).setCurrentItem(1);
            }
            if (viewId == (R.id.blue_first_skip)) {
                Intent bloodV3Details = new Intent(WeightGuideActivity.this, ManagerWeightV3Activity.class);
                startActivity(bloodV3Details);
                finish();
            }
            if (viewId == (R.id.blue_two_next)) {
                WeightGuideActivity.getViewPager(WeightGuideActivity.this).setCurrentItem(2);
            }
            if (viewId == (R.id.blue_start_measure)) {
                Intent bloodV3Details = new Intent(WeightGuideActivity.this, ManagerWeightV3Activity.class);
                startActivity(bloodV3Details);
                finish();
            }
        }
    }
}
