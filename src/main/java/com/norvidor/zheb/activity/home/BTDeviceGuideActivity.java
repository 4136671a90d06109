/*
 * Presents a device-usage guide for one of seven measurement types as an auto-advancing image
 * slideshow, with buttons to start measuring, buy the device or go back. onCreate reads the show
 * type from the Intent. initUI finds the pager, and initManager builds the ViewPageAdapter for
 * that type and binds the buttons. initState styles the buttons for the type and starts the slide
 * timer; it uses views that initManager assigns, so initManager must run before it. A Handler
 * advances one page every three seconds, and the page-change listener pauses that timer while the
 * user drags and restarts it afterwards.
 */
package com.norvidor.zheb.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.ViewTarget;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.LOG;

import org.jetbrains.annotations.NotNull;

public class BTDeviceGuideActivity extends YiBaoBaseActivity {
    /**
     * Intent extra key holding one of the SHOW_ values; a missing extra yields -1 and closes the
     * screen.
     */
    public static final String EXTRA_SHOW_TYPE = "show_type";

    /**
     * Type codes used as the extra value and to pick the page images, button styling, measure
     * target and shop target.
     */
    public static final int SHOW_BLOOD_PRESSURE = 0;
    public static final int SHOW_BLOOD_SUGAR = 1;
    public static final int SHOW_FAT_SCALE = 2;
    public static final int SHOW_URIC = 3;
    public static final int SHOW_SPORT = 4;
    public static final int SHOW_FETAL_HEART = 5;
    public static final int SHOW_OXYGEN = 6;

    private ImageView mViewBack;
    private ViewPager mViewPager;
    private View mViewStart, mViewCountStep;
    private TextView mViewBuy;

    /**
     * Guide page drawables per type, shown in array order; the sport guide has a single page.
     */
    private static final int[] BLOOD_PRESSURE_RES = {R.drawable.guide_xieya1, R.drawable.guide_xieya2, R.drawable.guide_xieya3, R.drawable.guide_xieya4, R.drawable.guide_xieya5};
    private static final int[] BLOOD_SUGAR_RES = {R.drawable.guide_xuetang1, R.drawable.guide_xuetang2, R.drawable.guide_xuetang3, R.drawable.guide_xuetang4};
    private static final int[] FAT_SCALE_RES = {R.drawable.guide_tizhi1, R.drawable.guide_tizhi2, R.drawable.guide_tizhi3, R.drawable.guide_tizhi4};
    private static final int[] URIC_RES = {R.drawable.ua_guidone, R.drawable.ua_guidtwo, R.drawable.ua_guidthree, R.drawable.ua_guidfour};
    private static final int[] SPORT_RES = {R.drawable.motion_picture};
    private static final int[] FETAL_HEART_RES = {R.drawable.fetal_heart_device_guide_page1, R.drawable.fetal_heart_device_guide_page2, R.drawable.fetal_heart_device_guide_page3, R.drawable.fetal_heart_device_guide_page4, R.drawable.fetal_heart_device_guide_page5};
    private static final int[] OXYGEN_RES = {R.drawable.measure_oxygen_guide_1, R.drawable.measure_oxygen_guide_2, R.drawable.measure_oxygen_guide_3, R.drawable.measure_oxygen_guide_4, R.drawable.measure_oxygen_guide_5};

    private ViewPageAdapter mViewPageAdapter;
    private static final int MESSAGE_SHOW_NEXT = 1;
    /**
     * Delay in milliseconds between automatic page turns: 3 * 1000 = 3000 ms.
     */
    private static final int TIMER_DELAY = 3 * 1000;
    /**
     * Set from EcardListHelper in initState; when true the buy button is hidden.
     */
    protected boolean hasNoCard = false;
    private int mShowType = -1;
    /**
     * Each MESSAGE_SHOW_NEXT moves to the next page, wrapping to the first without animation after
     * the last. For example, with four pages item 3 gives index 4, which equals the count, so the
     * pager jumps to 0. Any queued tick is removed before the next is scheduled. With a single
     * page, as for sport, every tick resets to page 0.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_SHOW_NEXT) {
                int index = mViewPager.getCurrentItem();
                index++;
                if (index == mViewPageAdapter.getCount()) {
                    mViewPager.setCurrentItem(0, false);
                } else {
                    mViewPager.setCurrentItem(index, true);
                }
                mHandler.removeMessages(MESSAGE_SHOW_NEXT);
                mHandler.sendEmptyMessageDelayed(MESSAGE_SHOW_NEXT, TIMER_DELAY);
            }
        }
    };

    @Override
    public void initState() {
        // Read here, before the buy button's visibility is decided at the end of this method.
        hasNoCard = EcardListHelper.getInstance().hasNoCard();
        // Fat-scale, fetal-heart and oxygen reuse the blood-pressure button drawables; sport hides
        // both normal buttons and shows the step-count button instead. A type outside 0–6 leaves
        // the buttons unstyled.
        if (mShowType == SHOW_BLOOD_PRESSURE) {
            mViewStart.setBackgroundResource(R.drawable.guide_pressure_button);
            mViewBuy.setBackgroundResource(R.drawable.guide_pressure_bord_button);
            mViewBuy.setTextColor(Color.parseColor("#cc0099ff"));
        } else if (mShowType == SHOW_BLOOD_SUGAR) {
            mViewStart.setBackgroundResource(R.drawable.guide_sugar_button);
            mViewBuy.setBackgroundResource(R.drawable.guide_sugar_bord_button);
            mViewBuy.setTextColor(Color.parseColor("#cce73828"));
        } else if (mShowType == SHOW_FAT_SCALE) {
            mViewStart.setBackgroundResource(R.drawable.guide_pressure_button);
            mViewBuy.setBackgroundResource(R.drawable.guide_pressure_bord_button);
            mViewBuy.setTextColor(Color.parseColor("#cc0099ff"));
        } else if (mShowType == SHOW_URIC) {
            mViewStart.setBackgroundResource(R.drawable.ua_measure);
            mViewBuy.setBackgroundResource(R.drawable.ua_measureone);
            mViewBuy.setTextColor(Color.parseColor("#1e9a1b"));
        } else if (mShowType == SHOW_SPORT) {
            mViewStart.setVisibility(View.GONE);
            mViewBuy.setVisibility(View.GONE);
            mViewCountStep.setVisibility(View.VISIBLE);
            mViewCountStep.setBackgroundResource(R.drawable.motion_button);
        } else if (mShowType == SHOW_FETAL_HEART) {
            mViewStart.setBackgroundResource(R.drawable.guide_pressure_button);
            mViewBuy.setBackgroundResource(R.drawable.guide_pressure_bord_button);
            mViewBuy.setTextColor(Color.parseColor("#cc0099ff"));
        } else if (mShowType == SHOW_OXYGEN) {
            mViewStart.setBackgroundResource(R.drawable.guide_pressure_button);
            mViewBuy.setText("直接购买");
            mViewBuy.setBackgroundResource(R.drawable.guide_pressure_bord_button);
            mViewBuy.setTextColor(ContextCompat.getColor(this, com.norvidor.base_ui.R.color.text_blue_lightblue_selector));
        }
        // Schedules the first automatic page turn; later turns are scheduled by the handler itself
        // and by the page listener.
        mHandler.sendEmptyMessageDelayed(MESSAGE_SHOW_NEXT, TIMER_DELAY);

        // INVISIBLE rather than GONE, so the button still takes up its place in the layout.
        if (EcardListHelper.getInstance().isHideLaobai() || hasNoCard) {
            mViewBuy.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initUI() {
        mViewPager = (ViewPager) findViewById(R.id.device_guide_viewpager);
    }

    @Override
    public void initManager() {
        // The adapter constructor also writes the type into this activity's mShowType.
        mViewPageAdapter = new ViewPageAdapter(mShowType);
        mViewPager.setAdapter(mViewPageAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change, whether by timer or by hand, restarts the full three-second
                // wait.
                mHandler.removeMessages(MESSAGE_SHOW_NEXT);
                mHandler.sendEmptyMessageDelayed(MESSAGE_SHOW_NEXT, TIMER_DELAY);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LOG.d("Test", "onPageScrollStateChanged = " + state);
                // Dragging cancels the pending turn so the slideshow does not move under the
                // user's finger; when the pager settles or goes idle, the three-second wait starts
                // over.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mHandler.removeMessages(MESSAGE_SHOW_NEXT);
                } else if (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_SETTLING) {
                    mHandler.removeMessages(MESSAGE_SHOW_NEXT);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_SHOW_NEXT, TIMER_DELAY);
                }
            }
        });
        // These views are assigned here, after the pager setup, and initState reads them, which is
        // why initManager has to precede it.
        mViewBack = (ImageView) findViewById(R.id.image_back);
        mViewStart = findViewById(R.id.view_start_measure);
        mViewBuy = (TextView) findViewById(R.id.view_goto_buy);
        mViewCountStep = findViewById(R.id.view_start_measure_step);
        mViewBack.setOnClickListener(this);
        mViewStart.setOnClickListener(this);
        mViewBuy.setOnClickListener(this);
        mViewCountStep.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShowType = getIntent().getIntExtra(EXTRA_SHOW_TYPE, -1);
        if (mShowType == -1) {
            finish();
            return;
        }
        setContentView(R.layout.activity_btdevice_guide);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewBack) {
            finish();
        }
        // The start and step-count buttons lead to the same measure screen; which one is visible
        // depends on the type.
        if (v == mViewStart || v == mViewCountStep) {
            startMeasureActivity(mShowType);
        }
        if (v == mViewBuy) {
            startGoBuy(mShowType);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the queued page turn so the handler does not move the pager after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_SHOW_NEXT);
        }
        super.onDestroy();
    }

    @Override
    public void onDataResonse(BaseHttpResult res) {

    }

    public class ViewPageAdapter extends PagerAdapter implements View.OnClickListener {

        /**
         * Stays null for a type outside 0–6, in which case getCount reports zero pages.
         */
        private int[] mRESID = null;

        public ViewPageAdapter(int type) {
            mShowType = type;
            if (type == SHOW_BLOOD_PRESSURE) {
                mRESID = BLOOD_PRESSURE_RES;
            } else if (type == SHOW_BLOOD_SUGAR) {
                mRESID = BLOOD_SUGAR_RES;
            } else if (type == SHOW_FAT_SCALE) {
                mRESID = FAT_SCALE_RES;
            } else if (type == SHOW_URIC) {
                mRESID = URIC_RES;
            } else if (type == SHOW_SPORT) {
                mRESID = SPORT_RES;
            } else if (type == SHOW_FETAL_HEART) {
                mRESID = FETAL_HEART_RES;
            } else if (type == SHOW_OXYGEN) {
                mRESID = OXYGEN_RES;
            }
        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null)
                container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mRESID != null ? mRESID.length : 0;
        }

        @NotNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated without attaching, filled with its drawable through
            // ImageLoader, scaled by ResolutionUtils, then added to the container. The page view
            // doubles as the key that isViewFromObject compares by identity and destroyItem
            // removes.
            View view = LayoutInflater.from(BTDeviceGuideActivity.this).inflate(R.layout.btdevice_guide_page, container, false);
            View imageContainer = view.findViewById(R.id.page_root);

            ImageLoader.loadImageDrawable(mRequestManager, new ViewTarget(imageContainer), mRESID[position]);

            ResolutionUtils.scale(view);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * These accessors return the class's own arrays, not copies, so a caller writing into one
     * changes the pages this guide shows.
     */
    public static int[] getBloodPressureRes() {
        return BLOOD_PRESSURE_RES;
    }

    public static int[] getBloodSugarRes() {
        return BLOOD_SUGAR_RES;
    }

    public static int[] getFatScaleRes() {
        return FAT_SCALE_RES;
    }

    public static int[] getUricRes() {
        return URIC_RES;
    }

    public static int[] getSportRes() {
        return SPORT_RES;
    }

    public static int[] getFetalHeartRes() {
        return FETAL_HEART_RES;
    }

    public static int[] getOxygenRes() {
        return OXYGEN_RES;
    }

    /**
     * The parameter shadows the field of the same name. Sport has no branch, which matches its buy
     * button being hidden in initState; the string codes are passed to ActivityUtils unchanged.
     */
    private void startGoBuy(int mShowType) {
        if (mShowType == SHOW_BLOOD_PRESSURE) {
            ActivityUtils.gotoNewEquipment(this, "xy03");
        } else if (mShowType == SHOW_BLOOD_SUGAR) {
            ActivityUtils.gotoNewEquipment(this, "xt01");
        } else if (mShowType == SHOW_FAT_SCALE) {
            ActivityUtils.goToDeviceShopForWeight(this);
        } else if (mShowType == SHOW_URIC) {
            ActivityUtils.gotoNewEquipment(this, "ns01");
        } else if (mShowType == SHOW_FETAL_HEART) {
            ActivityUtils.goToDeviceShopForFetalHeart(this);
        } else if (mShowType == SHOW_OXYGEN) {
            ActivityUtils.goToDeviceOxrimter(this);
        }
    }

    /**
     * Each branch opens the measurement screen for the type and then finishes this guide, so Back
     * from that screen does not return here.
     */
    private void startMeasureActivity(int type) {
        if (type == SHOW_BLOOD_PRESSURE) {
            startActivity(new Intent(BTDeviceGuideActivity.this, ManagerBloodPressureV2Activity.class));
            finish();
        } else if (type == SHOW_BLOOD_SUGAR) {
            startActivity(new Intent(BTDeviceGuideActivity.this, ManagerBloodSugarV2Activity.class));
            finish();
        } else if (type == SHOW_FAT_SCALE) {
            startActivity(new Intent(BTDeviceGuideActivity.this, WeightGuideActivity.class));
            finish();
        } else if (type == SHOW_URIC) {
            startActivity(new Intent(BTDeviceGuideActivity.this, ManagerUricAcidV2Activity.class));
            finish();
        } else if (type == SHOW_SPORT) {
            // Stores the "first_get_sport" flag as true before opening the sport screen through
            // ActivityUtils.
            PreferenceUtils.putBoolean(this, "first_get_sport", true);
            ActivityUtils.goToActivity("今日运动", BTDeviceGuideActivity.this);
            finish();
        } else if (type == SHOW_FETAL_HEART) {
            // Fetal-heart measurement starts for the current user's own family entry, with null as
            // the third argument.
            startActivity(FetalHeartMonitorActivity.getLancherIntent(BTDeviceGuideActivity.this, FcFamilyListHelper.getInstance().getMySelf(), null));
            finish();
        } else if (type == SHOW_OXYGEN) {
            startActivity(new Intent(BTDeviceGuideActivity.this, MeasureOximeterActivity.class));
            finish();
        }
    }
}
