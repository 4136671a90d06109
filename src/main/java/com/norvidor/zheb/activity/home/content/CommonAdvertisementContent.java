/*
 * Runs a swipeable advertisement carousel. update hands a list of image sources to
 * AdvertisementAdapter, which builds one ImageView per page, while a row of indicator dots follows
 * the selected page. CommonHandler advances the pager every DELAY_SWITCH milliseconds, wraps from
 * the last page to the first, and re-arms only while there is more than one page. Taps go through
 * OnItemChildClick, which looks the item up in the adapter's current list and opens a local
 * screen, the device shop or a web page, logging the click when the carousel index is AD_HOME. The
 * handler and click listener reach the content through weak references and the static accessors;
 * dispose stops the timer.
 */
package com.norvidor.zheb.activity.home.content;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.protocal.model.JsRecommendItem;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.protocal.model.entity.Recommend;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.utils.ActivityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * * 通用广告内容
 */

public class CommonAdvertisementContent extends BaseViewContent {

    /**
     * Carousel index that turns on click logging in OnItemChildClick, where it is compared with
     * the adapter's copy of mADIndex.
     */
    public static final int AD_HOME = 1; // 首页

    private ViewPager mViewPager;
    private LinearLayout mLayoutIndicator;
    private AdvertisementAdapter mAdvertisementAdapter;
    private Handler mHandler;

    /**
     * Copied into the adapter once, in initManager. setADindex therefore only has an effect when
     * it is called before that.
     */
    private int mADIndex = 0;

    /**
     * Milliseconds between automatic page switches, as passed to sendEmptyMessageDelayed.
     */
    private static final int DELAY_SWITCH = 5000;
    private static final int MESSAGE_SWITCH = 0;

    public CommonAdvertisementContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.common_advertisement);
        // The handler keeps only a weak reference to this content, so queued switch messages do
        // not keep it alive.
        mHandler = new CommonHandler(context.getMainLooper(), this);
    }

    public void setADindex(int index) {
        mADIndex = index;
    }

    @Override
    public void initUI() {
        mViewPager = (ViewPager) findViewById(R.id.advertisement_viewpager);
        mLayoutIndicator = (LinearLayout) findViewById(R.id.advertisement_indicator);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {
        // The adapter starts with no list, so it reports zero pages until the first update.
        mAdvertisementAdapter = new AdvertisementAdapter();
        mAdvertisementAdapter.setIndex(mADIndex);
        mViewPager.setAdapter(mAdvertisementAdapter);
        // Page selection, whether by swipe or by the handler's setCurrentItem, re-highlights the
        // matching dot.
        mViewPager.setOnPageChangeListener(new OnAdvertisementSwitchListener());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void update(Object data) {
        // Only a non-empty ArrayList replaces the pages. An empty list returns early and leaves
        // the current pages, dots and timer as they were. Each element's type decides how its page
        // is loaded in instantiateItem.
        if (data != null && data instanceof ArrayList) {
            ArrayList list = (ArrayList) data;
            if (list.size() == 0) {
                return;
            }
            mAdvertisementAdapter.update(list);
            mAdvertisementAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(0);
            initIndicator();
            updateIndicator(0);
            // Pending switches are cleared before one is queued, so repeated updates restart a
            // single five-second countdown instead of stacking messages.
            mHandler.removeMessages(MESSAGE_SWITCH);
            mHandler.sendEmptyMessageDelayed(MESSAGE_SWITCH, DELAY_SWITCH);
        }
    }


    /**
     * Rebuilds one dot per adapter page, each 19 by 18 with 6 on each side, before
     * ResolutionUtils.scale adjusts the row. With at least one page the row is made visible again,
     * even after hideIndicator.
     */
    private void initIndicator() {
        mLayoutIndicator.removeAllViews();
        int count = mAdvertisementAdapter.getCount();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(19, 18));
            lp.leftMargin = 6;
            lp.rightMargin = 6;
            mLayoutIndicator.addView(imageView, lp);
        }

        ResolutionUtils.scale(mLayoutIndicator);
        if (count < 1) {
            mLayoutIndicator.setVisibility(View.INVISIBLE);
        } else {
            mLayoutIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 广告轮播切换通知
     *
     * @param position 位置
     */
    private void updateIndicator(int position) {
        // Walks the dots, not the adapter. With three dots and position 1, only the middle dot
        // gets home_slide_bule and the others get home_slide_grey; a position past the last dot
        // highlights none.
        int count = mLayoutIndicator.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView v = (ImageView) mLayoutIndicator.getChildAt(i);
            if (i == position) {
                v.setBackgroundResource(R.drawable.home_slide_bule);
            } else {
                v.setBackgroundResource(R.drawable.home_slide_grey);
            }
        }
    }

    private class OnAdvertisementSwitchListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }


    /**
     * Pager adapter that builds each page from the shared list. It also carries the carousel index
     * that OnItemChildClick reads when deciding whether to log a click.
     */
    public class AdvertisementAdapter extends PagerAdapter {

        /**
         * Holds Integer drawable ids, String image addresses, Recommend or JsRecommendItemExt
         * items. OnItemChildClick reads this list directly at click time.
         */
        private ArrayList<Object> mArrayList;
        private int mIndex = 0;

        @Override
        public int getCount() {
            // Before the first update the list is null and the pager shows no pages.
            return mArrayList == null ? 0 : mArrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is its own ImageView, as returned by instantiateItem.
            return view == o;
        }

        @NotNull
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(container.getContext());
            // Only the position is captured; the listener looks up the item in whatever list the
            // adapter holds when the tap happens.
            imageView.setOnClickListener(new OnItemChildClick(this, position));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Object object = mArrayList.get(position);

            // Elements of any other type still get an empty, clickable ImageView added to the
            // pager.
            if (object instanceof Integer) {
                // An Integer is loaded as a drawable resource with placeholder and error images.
                // Both callbacks return false, so Glide still does its normal handling, and
                // onResourceReady also sets the drawable itself.
                ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, imageView, (int) object, com.luck.picture.lib.R.drawable.ps_image_placeholder, com.norvidor.base_utils.R.drawable.common_error, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setImageDrawable(resource);
                        return false;
                    }
                });
            } else if (object instanceof String) {
                loadImage(imageView, (String) object);
            } else if (object instanceof Recommend) {
                loadImage(imageView, ((Recommend) object).getImg_src());
            } else if (object instanceof JsRecommendItemExt) {
                loadImage(imageView, ((JsRecommendItemExt) object).getImgSrc());
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the ViewPager destroy and recreate every page on
            // notifyDataSetChanged, so a new list is always redrawn.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null) {
                container.removeView((View) object);
            }
        }

        public void setIndex(int index) {
            mIndex = index;
        }

        public void update(ArrayList<Object> arrayList) {
            // Stores the list as given; the caller must then call notifyDataSetChanged, as the
            // outer update does.
            mArrayList = arrayList;

        }

    }


    /**
     * Static, and it holds the adapter only weakly, so the listener does not keep the adapter
     * alive. Once the adapter is collected, taps do nothing.
     */
    public static class OnItemChildClick implements View.OnClickListener {

        private WeakReference<AdvertisementAdapter> mHealthNursingAdapterWeakReference;
        private int mPosition;

        public OnItemChildClick(AdvertisementAdapter healthNursingAdapter, int position) {
            mHealthNursingAdapterWeakReference = new WeakReference<>(healthNursingAdapter);
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            AdvertisementAdapter healthNursingAdapter = mHealthNursingAdapterWeakReference.get();
            if (healthNursingAdapter != null) {
                try {
                    // Any exception raised while handling the tap is caught and printed, for
                    // example a position beyond a shorter list that replaced the old one.
                    Object object = healthNursingAdapter.mArrayList.get(mPosition);

                    if (object instanceof Recommend) {
                        Recommend recommend = (Recommend) object;
                        // ri_type: 4外部页面
                        if (recommend.getRi_type().equals("4")) {
                            // An empty page_src is ignored. On the home carousel the tap is logged
                            // first. Addresses containing the device shop host open the shop; all
                            // others open a web page titled with ri_subject.
                            if (!((Recommend) object).getPage_src().equals("")) {
                                if (healthNursingAdapter.mIndex == CommonAdvertisementContent.AD_HOME) {
                                    MbClickUtils.onClickEvent(v.getContext(), this.getClass(), recommend.getPage_src());
                                }
                                if (((Recommend) object).getPage_src().contains("devices.shop.example")) {
                                    ActivityUtils.goToDeviceShop(v.getContext(), recommend.getPage_src());
                                } else {
                                    ActivityUtils.goToWebpage(v.getContext(), recommend.getPage_src(), recommend.getRi_subject());
                                }
                            }
                        }
                    } else if (object instanceof JsRecommendItemExt) {
                        // The JsRecommendItemExt is read through its JsRecommendItem type. A null
                        // page address means the tap is ignored.
                        JsRecommendItem recommend = (JsRecommendItemExt) object;
                        if (recommend.getPageSrc() == null) {
                            return;
                        }
                        // On the home carousel the page address is logged. If both the subject and
                        // the id are empty, the method returns before any navigation; otherwise an
                        // ad event is logged as well. Other carousels skip this check.
                        if (healthNursingAdapter.mIndex == CommonAdvertisementContent.AD_HOME) {
                            MbClickUtils.onClickEvent(v.getContext(), this.getClass(), recommend.getPageSrc());
                            String ri_subject = recommend.getRiSubject();
                            String strId = recommend.getStrId();
                            if (TextUtils.isEmpty(ri_subject) && TextUtils.isEmpty(strId)) {
                                return;
                            }
                            MbClickUtils.onClickAdEvent(v.getContext(), this.getClass(), ri_subject, strId);
                        }
                        // The checks run in order: the app-host scheme opens a local screen, the
                        // device shop host opens the shop, and any other address starting with
                        // http opens a web page with the from=jbt0006 query appended after a
                        // question mark. Anything else is ignored.
                        if (recommend.getPageSrc().contains("app://app-host.example")) {
                            ActivityUtils.startLocalActivity(v.getContext(), recommend.getPageSrc());
                        } else if (recommend.getPageSrc().contains("devices.shop.example")) {
                            ActivityUtils.goToDeviceShop(v.getContext(), recommend.getPageSrc());
                        } else if (recommend.getPageSrc().startsWith("http")) {
                            ActivityUtils.goToWebpage(v.getContext(), recommend.getPageSrc() + "?from=jbt0006");
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Drives automatic page switching. It holds the content weakly, so a collected content makes
     * the queued message a no-op.
     */
    public static class CommonHandler extends Handler {

        private final WeakReference<CommonAdvertisementContent> mCommonAdvertisementContentWeakReference;

        public CommonHandler(Looper looper, CommonAdvertisementContent slide) {
            mCommonAdvertisementContentWeakReference = new WeakReference<>(slide);
        }

        @Override
        public void handleMessage(@NotNull Message msg) {
            CommonAdvertisementContent commonAdvertisementContent = mCommonAdvertisementContentWeakReference.get();
            if (commonAdvertisementContent != null) {
                // The content's context must be an Activity. Once that activity is finishing, the
                // message is dropped without re-arming, which ends the rotation.
                Activity activity = (Activity) commonAdvertisementContent.getContext();
                if (activity.isFinishing()) {
                    return;
                }
                switch (msg.what) {
                    case MESSAGE_SWITCH:
                        int count = getAdvertisementAdapter(commonAdvertisementContent).getCount();
                        // With three pages, current item 2 jumps to 0 without animation and
                        // current item 0 animates to 1. With one page or none, nothing is re-armed
                        // and rotation stops until the next update.
                        if (count > 1) {
                            int currentItem = getViewPager(commonAdvertisementContent).getCurrentItem();
                            if (currentItem == count - 1) {
                                getViewPager(commonAdvertisementContent).setCurrentItem(0, false);
                            } else {
                                getViewPager(commonAdvertisementContent).setCurrentItem(currentItem + 1, true);
                            }
                            getHandler(commonAdvertisementContent).removeMessages(MESSAGE_SWITCH);
                            getHandler(commonAdvertisementContent).sendEmptyMessageDelayed(MESSAGE_SWITCH, DELAY_SWITCH);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Stops the rotation by dropping any queued switch; the next non-empty update starts it again.
     */
    public void dispose() {
        mHandler.removeMessages(MESSAGE_SWITCH);
    }

    /**
     * Only a true argument has an effect, and the null check covers calls made before initUI. The
     * next update shows the row again through initIndicator.
     */
    public void hideIndicator(Boolean is_hide) {
        if (is_hide) {
            if (mLayoutIndicator != null)
                mLayoutIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessors give the static nested classes access to the content's private pager,
     * handler, adapter and indicator update.
     */
    public static void refreshIndicator(CommonAdvertisementContent commonAdvertisementContent, int position) {
        commonAdvertisementContent.updateIndicator(position);
    }

    public static ViewPager getViewPager(CommonAdvertisementContent commonAdvertisementContent) {
        return commonAdvertisementContent.mViewPager;
    }

    public static Handler getHandler(CommonAdvertisementContent commonAdvertisementContent) {
        return commonAdvertisementContent.mHandler;
    }

    public static AdvertisementAdapter getAdvertisementAdapter(CommonAdvertisementContent commonAdvertisementContent) {
        return commonAdvertisementContent.mAdvertisementAdapter;
    }

}
