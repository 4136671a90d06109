/*
 * Shows a swipeable pager of three full-screen welcome images and then sends the user on to the
 * next screen. onCreate styles the status bar and then calls initUI, which binds the pager and the
 * two buttons, and then initManager, which attaches the adapter and a page listener. initUI must
 * run first because initManager uses mViewPager and mBtn. The finish button, the skip view and the
 * back key all lead to the same exit: the next screen for a signed-in user, otherwise the login
 * screen. In every case the welcome screen then finishes itself.
 */
package com.norvidor.zheb.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.base_ui.SystemBarV2Helper;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvp.ui.activity.LoginActivity;
import com.norvidor.zheb.utils.ActivityUtils;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends Activity implements View.OnClickListener {

    private WelcomeAdapter mWelcomeAdapter;
    /**
     * Drawable ids, one per page and in page order. The adapter's page count and the last-page
     * test in initManager both read this array's length, so adding an image here adds a page and
     * moves the finish button onto it.
     */
    private int[] ICON = new int[]{R.drawable.welcome_one, R.drawable.welcome_two, R.drawable.welcome_three};
    private ViewPager mViewPager;
    private View mBtn;
    private View mViewSkip;

    public void initManager() {
        mWelcomeAdapter = new WelcomeAdapter();
        mViewPager.setAdapter(mWelcomeAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // With three images the last index is 2, so the button shows only on page 2 and
                // hides again when the user swipes back to page 0 or 1.
                if (position == ICON.length - 1) {
                    mBtn.setVisibility(View.VISIBLE);
                } else {
                    mBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void initUI() {
        mViewPager = (ViewPager) findViewById(R.id.welcome_viewpager);
        mBtn = (View) findViewById(R.id.btn_text);
        // Hidden at start because the pager opens on page 0, which is not the last page.
        mBtn.setVisibility(View.GONE);
        mBtn.setOnClickListener(this);
        mViewSkip = findViewById(R.id.view_skip);
        mViewSkip.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Also used as the exit for both buttons, so the back key skips the remaining pages
        // instead of returning to an earlier screen.
        if (UserStateHelper.getInstance().hasLogin()) {
            ActivityUtils.goToNextActivity(this, UserStateHelper.getInstance().getUser(), null);
        } else {
            Intent login = new Intent(WelcomeActivity.this, LoginActivity.class);
            login.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(login);
        }
        // Finishing after starting the next screen keeps the welcome screen out of the back stack.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == mBtn) {
            onBackPressed();
        } else if (v == mViewSkip) {
            onBackPressed();
        }
    }

    /**
     * Creates each page on demand as a plain ImageView and removes it when the page is destroyed.
     * Nothing is cached, so paging away and back builds the view again.
     */
    public class WelcomeAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null) {
                container.removeView((View) object);
            }
        }

        @Override

        public int getCount() {
            // Reads the outer activity's ICON array, so the count is its length, 3 here.
            return getIcons(WelcomeActivity.this) == null ? 0 : getIcons(WelcomeActivity.this).length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageV = new ImageView(container.getContext());
            // CENTER_CROP fills the whole page and crops any overflow instead of leaving bars.
            imageV.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageV.setImageResource(getIcons(WelcomeActivity.this)[position]);
            container.addView(imageV);
            return imageV;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough.
            return view == object;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // 高于6.0
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // 状态栏黑色图标与字体
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // LAYOUT_FULLSCREEN lets the layout draw under the status bar, and the helper call
            // below is passed white as its tint.
            decorView.setSystemUiVisibility(option);
        }
        SystemBarV2Helper.tintStatusBar(this, Color.WHITE, 0);
        initUI();
        initManager();
    }

    public static int[] getIcons(WelcomeActivity o) {
        return o.ICON;
    }

    public static View getBtn(WelcomeActivity o) {
        return o.mBtn;
    }
}
