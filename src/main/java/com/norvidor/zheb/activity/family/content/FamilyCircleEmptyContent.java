/*
 * Shows a looping intro ViewPager to users who have not joined a family circle. Four layouts
 * become six pages: a copy of the last layout at index 0, the four originals at 1–4 and a copy of
 * the first at 5. A page listener jumps silently from each copy to its original, so swiping wraps
 * around. Auto-scroll uses a single-thread scheduler every 5 s that only posts MSG_AUTO_VP to
 * VpHandler, so the pager changes on the handler's thread. The add image on each page opens the
 * add-family screen.
 */
package com.norvidor.zheb.activity.family.content;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.AddFamilySelectedListActivity;
import com.norvidor.zheb.activity.family.adapter.NoFamilyVpAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 没有加入家庭圈时，显示说明内容
 */
public class FamilyCircleEmptyContent{
    /**
     * Message code that ViewPagerTask sends and VpHandler checks to advance the page.
     */
    public static final int MSG_AUTO_VP = 17697;
    private ViewPager mViewPager;
    private Context mContext;
    private VpHandler handler;

    private int[] mLayoutRes;
    private ScheduledExecutorService mScheduledExecutorService;
    protected RequestManager mRequestManager;

    public FamilyCircleEmptyContent(Context context, ViewPager viewPager){
        mViewPager = viewPager;
        mContext = context;
        handler = new VpHandler();
        mRequestManager = Glide.with(mContext);
        //初始化界面
        init();
    }

    /**
     * Advances one page modulo 6, e.g. from index 4 to 5 and from 5 to 0; the page listener then
     * moves 5 back to 1.
     */
    private synchronized void changeNoFamilyVp() {
        if (null == mViewPager) {
            return;
        }
        int curPage = mViewPager.getCurrentItem();
        // Two extra pages for the copies at each end.
        int adapterCount = mLayoutRes.length + 2;
        int newCurr = (curPage + 1) % adapterCount;
        mViewPager.setCurrentItem(newCurr);
    }

    private void init(){
        //viewpager的资源图片
        mLayoutRes = new int[]{
                R.layout.layout_familycircle_no1,
                R.layout.layout_familycircle_no2,
                R.layout.layout_familycircle_no3,
                R.layout.layout_familycircle_no4
        };
        int[] ids = new int[]{R.drawable.bootpage_11, R.drawable.bootpage_21, R.drawable.bootpage_31, R.drawable.bootpage_41};
        List<View> views = new ArrayList<>();
        View item = null;
        //产生一个在最开始的item，来循环使用
        item = LayoutInflater.from(mContext).inflate(mLayoutRes[mLayoutRes.length - 1], mViewPager, false);
        ResolutionUtils.scale(item);
        setIvAddClickListener(item);
        views.add(item);
        for(int i = 0; i < mLayoutRes.length; i++){
            item = LayoutInflater.from(mContext).inflate(mLayoutRes[i], mViewPager, false);
            ResolutionUtils.scale(item);
            setIvAddClickListener(item);
            views.add(item);
        }
        // Page 5 is a copy of the first layout, so swiping forward from the last real page wraps
        // around.
        item = LayoutInflater.from(mContext).inflate(mLayoutRes[0], mViewPager, false);
        ResolutionUtils.scale(item);
        setIvAddClickListener(item);
        views.add(item);

        mViewPager.setAdapter(new NoFamilyVpAdapter(mRequestManager, views, ids));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int firstPosition, float positionOffset, int positionOffsetPixels) {
                if (views.size() > 1) {
                    // Once settled on index 0, the pager jumps to index 4, the real last page,
                    // without animation; at index 5 it jumps to index 1, the real first page.
                    if (firstPosition == 0 && positionOffsetPixels == 0) {
                        int index = mLayoutRes.length ;
                        mViewPager.setCurrentItem(index,false);
                    } else if(firstPosition > mLayoutRes.length){
                        mViewPager.setCurrentItem(1,false);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) { }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        // Keeps one page on each side alive, so the neighbouring copy is already laid out before
        // the silent jump.
        mViewPager.setOffscreenPageLimit(1);

        //默认开始的页面与最开始的页面不同
        mViewPager.setCurrentItem(1);
    }


    private void setIvAddClickListener(View item){
        ImageView ivAdd = item.findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(AddFamilySelectedListActivity.getLaunchIntent(mContext));
            }
        });
    }

    /**
     * Same modulo-6 step as changeNoFamilyVp.
     */
    public synchronized void nextPage() {
        int child = mViewPager.getCurrentItem();
        int count = mLayoutRes.length + 2;
        int newPage = (child + 1) % count;
        mViewPager.setCurrentItem(newPage);
    }

    /**
     * No wrap is done here; moving to index 0 relies on the page listener to jump to index 4.
     */
    public synchronized void prePage() {
        int child = mViewPager.getCurrentItem();
        int newPage = (child - 1);
        mViewPager.setCurrentItem(newPage);
    }

    /**
     * 开启自动滚动viewpager
     */
    public void startAutoNoFamilyVp(){
        // Stopping first keeps repeated starts from leaving an older scheduler running.
        stopAutoNoFamilyVp();
        mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes 5 s after start, and each later tick 5 s after the previous one
        // finishes.
        mScheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 5, 5, TimeUnit.SECONDS);
    }

    public void stopAutoNoFamilyVp(){
        if(mScheduledExecutorService!=null&&!mScheduledExecutorService.isShutdown()){
            // The field is cleared so the next start creates a fresh executor.
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }
    }

    public class ViewPagerTask implements Runnable {
        @Override
        public void run() {
            Log.i("ViewPagerTask", "run: ViewPagerTask");
            // Runs on the executor thread, so it only posts a message and does not touch the
            // ViewPager.
            handler.sendEmptyMessage(MSG_AUTO_VP);
        }
    }

    /**
     * The no-argument constructor binds to the looper of the thread that builds it, here the
     * constructor's thread.
     */
    public class VpHandler extends Handler{
        public VpHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what==MSG_AUTO_VP){
                changeNoFamilyVp();
            }
        }
    }
}
