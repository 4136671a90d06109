/*
 * Backs a home-screen grid of function entries kept in mItemList, and adapts each cell and each
 * tap to the current display mode. The mode, mShowImageTag, is set through notifyDadaState. In
 * normal mode a tap opens the function. In edit mode (1) a tap shrinks the cell, removes the item
 * and reports it through UpdateTagListener. In add modes (2–6) a tap reports items whose state is
 * 1. During a drag, the caller marks the dragged item with setDragItemInfo so its cell hides,
 * reorders with updateItemOrder, swapItemInfo or replaceItemInfo, and then triggers a refresh
 * itself.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.zheb.activity.home.logic.HomeGridManager;
import com.norvidor.zheb.activity.page.HomePage;
import com.norvidor.zheb.common.AnimHelper;
import com.norvidor.zheb.data.FunctionAdHelper;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.LOG;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomePartGridAdapter extends YiBaoBaseAutoSizeAdapter {

    // 显示状态：-1/0 普通，1 编辑，2~6 添加
    private int mShowImageTag = -1;
    /**
     * Set by addItem; the value 1 makes the next bind of the last position play a grow animation,
     * after which getView resets it to 0 so the animation plays once.
     */
    private int mMainAnimationTag = 0;
    private ArrayList<HomeGridManager.ItemInfo> mItemList = new ArrayList<>();

    /**
     * Compared by reference in getView; the cell bound to this exact object has its background
     * view set to GONE.
     */
    private HomeGridManager.ItemInfo mDragItemInfo;//长按拖动的时候，item变空用  
    private View.OnLongClickListener mOnLongClickListener;
    private View.OnDragListener mOnDragListener;

    public HomePartGridAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the live list, not a copy, so removing from it changes the adapter's data; the
     * edit-mode click handler removes items this way.
     */
    public static ArrayList getAdapterItemList(HomePartGridAdapter adapter){
        return adapter.mItemList;
    }

    public static int getAdapterShowImageTag(HomePartGridAdapter adapter){
        return adapter.mShowImageTag;
    }
    /**
     * True for modes 2 through 6, the add modes where the grid shows candidate items instead of
     * the user's own entries.
     */
    private boolean isNotMyItem() {
        return mShowImageTag == 2 || mShowImageTag == 3 || mShowImageTag == 4 || mShowImageTag == 5 || mShowImageTag == 6;
    }

    /**
     * Appends at the end, so with animationTag 1 the new item sits at getCount() - 1 and is the
     * cell that animates on the refresh triggered here.
     */
    public void addItem(HomeGridManager.ItemInfo itemInfo,int animationTag) {
        mMainAnimationTag = animationTag;
        mItemList.add(itemInfo);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (null != mItemList) {
            return mItemList.size();
        } else {
            return 0;
        }
    }

    @Override
    public HomeGridManager.ItemInfo getItem(int position) {
        if (mItemList != null) {
            return mItemList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so item ids cannot tell entries apart.
        return 0;
    }

    /**
     * Returns -1 when the item is not in the list.
     */
    public int getIndex(HomeGridManager.ItemInfo itemInfo) {
        if (mItemList != null) {
            return mItemList.indexOf(itemInfo);
        } else {
            return -1;
        }
    }

    public ArrayList<HomeGridManager.ItemInfo> getItemList() {
        return mItemList;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        // Holder pattern: the child views are looked up once per inflated cell, and recycled cells
        // reuse them through the view tag.
        if (convertView == null) {
            convertView = createView(R.layout.main_home_classify_item_new,viewGroup);
            holder = new ViewHolder();
            holder.mImageIcon = (ImageView) convertView.findViewById(R.id.home_gridview_image);
            holder.mTextName = (TextView) convertView.findViewById(R.id.home_gridview_text);
            holder.mImageState = (ImageView) convertView.findViewById(R.id.home_gridview_image_state);
            holder.mImageNew = (ImageView) convertView.findViewById(R.id.home_gridview_new_state);
            holder.mViewBg = (View) convertView.findViewById(R.id.gridview_itembg);
            holder.mImageAd = (ImageView) convertView.findViewById(R.id.home_gridview_ad);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final HomeGridManager.ItemInfo item = getItem(position);
        // 新增item后，最后一个item做一次放大动画
        if(mMainAnimationTag == 1&&position ==getCount() -1){
            holder.mViewBg.startAnimation(AnimHelper.smallToBigAnimation());
            mMainAnimationTag = 0;
        }
        // Listeners are attached only when set; they are shared by every cell, and the cell's tag
        // tells them which item it shows.
        if (null != mOnLongClickListener) {
            holder.mViewBg.setOnLongClickListener(mOnLongClickListener);
        } 
        if (null != mOnDragListener) {
            holder.mViewBg.setOnDragListener(mOnDragListener);
        }
        
        // 底图，图标处理
        if (mShowImageTag == 1) {
            // 编辑状态 ， 出现减号处理,对于不可移动的item隐藏
            if (!item.pinned) {
                holder.mImageState.setVisibility(View.VISIBLE);
                holder.mImageState.setImageResource(R.drawable.manage_minus);
            }
            holder.mViewBg.setBackgroundResource(R.drawable.shape_bg_rectangle_stroke);
            // 角标隐藏了
            holder.mImageNew.setVisibility(View.GONE);
            holder.mImageAd.setVisibility(View.GONE);
        } else if (isNotMyItem()) {
            // 添加状态的背景处理
            if (!item.pinned) {
                // State 1 shows the add icon and any other state shows the check icon; only
                // state-1 items react to taps in add mode.
                holder.mImageState.setImageResource(item.state == 1 ? R.drawable.manage_add
                        : R.drawable.manage_check);
                holder.mImageState.setVisibility(View.VISIBLE);
            }
            holder.mViewBg.setBackgroundResource(R.drawable.shape_bg_rectangle_stroke);
            holder.mImageNew.setVisibility(View.GONE);
            holder.mImageAd.setVisibility(View.GONE);
        } else {
            // 普通展示状态
            holder.mViewBg.setBackgroundResource(com.norvidor.base_ui.R.color.clr_white);
            holder.mImageState.setVisibility(View.GONE);
            // The new-state flag is computed for every item but used only in the QBGN branch
            // below.
            boolean mark = HomeGridManager.isNewStateItem(convertView.getContext(),
                    item.mark);

            // 按功能加载角标
            holder.mImageNew.setVisibility(View.GONE);
            // Each of the eight function names in this chain loads its own ad badge from
            // FunctionAdHelper into mImageAd. QBGN instead shows the "new" badge when its mark is
            // flagged, and every other name hides the ad badge.
            if(ZhebFunctionKeyValue.JFSC.isEqualToFunctionName(item.actionName))
            {
                ImageLoader.loadBadge(mRequestManager,holder.mImageAd, FunctionAdHelper.getInstance().getLaobaiAd());
            }
            else if(ZhebFunctionKeyValue.JTYS.isEqualToFunctionName(item.actionName)){
                ImageLoader.loadBadge(mRequestManager,holder.mImageAd, FunctionAdHelper.getInstance().getJTYSAd());
            }
            else if(ZhebFunctionKeyValue.SYSM.isEqualToFunctionName(item.actionName)){
                ImageLoader.loadBadge(mRequestManager,holder.mImageAd, FunctionAdHelper.getInstance().getSYSMAd());
            }
            else if(ZhebFunctionKeyValue.KQJK.isEqualToFunctionName(item.actionName)) {
                ImageLoader.loadBadge(mRequestManager,holder.mImageAd, FunctionAdHelper.getInstance().getKQJKAd());
            }
            else if(ZhebFunctionKeyValue.SBHY.isEqualToFunctionName(item.actionName)) {
                ImageLoader.loadBadge(mRequestManager,holder.mImageAd, FunctionAdHelper.getInstance().getSBHYAd());
            }
            else if(ZhebFunctionKeyValue.ZYNK.isEqualToFunctionName(item.actionName)) {
                ImageLoader.loadBadge(mRequestManager,holder.mImageAd, FunctionAdHelper.getInstance().getZYNKAd());
            }
            else if(ZhebFunctionKeyValue.TFB.isEqualToFunctionName(item.actionName)) {
                ImageLoader.loadBadge(mRequestManager,holder.mImageAd, FunctionAdHelper.getInstance().getTFBAd());
            }
            else if(ZhebFunctionKeyValue.HYB.isEqualToFunctionName(item.actionName)) {
                ImageLoader.loadBadge(mRequestManager,holder.mImageAd, FunctionAdHelper.getInstance().getHYBAd());
            }
            // 显示新状态角标
            else if(ZhebFunctionKeyValue.QBGN.isEqualToFunctionName(item.actionName)) {
                holder.mImageNew.setVisibility(mark ? View.VISIBLE
                        : View.GONE);
                holder.mImageAd.setVisibility(View.GONE);
            }
            else {
                holder.mImageAd.setVisibility(View.GONE);
            }
        }
        // Both views carry the item so that click and drag handlers read it from the view instead
        // of capturing a position that may be stale after recycling.
        holder.mImageState.setTag(item);
        holder.mViewBg.setTag(item);
        //点击项
        holder.mViewBg.setOnClickListener(v -> {
            // 非编辑状态：跳转对应功能
            if (mShowImageTag == -1 || mShowImageTag == 0) {
                // Logs the click with the action name, opens the matching function, then clears
                // its new-state mark so the QBGN badge stops showing.
                HomeGridManager.ItemInfo item1 = (HomeGridManager.ItemInfo) v.getTag();
                MbClickUtils.onClickEvent(v.getContext(),HomePage.class,"首页_我的应用_"+item1.actionName);
                ActivityUtils.goToActivity(item1.actionName, v.getContext());
                HomeGridManager.removeNewStateItem(v.getContext(), item1.mark);
            } else {
                // 编辑或添加状态
                final HomeGridManager.ItemInfo iteminfo = (HomeGridManager.ItemInfo) v.getTag();
                // Pinned items ignore edit and add taps, but their new-state mark is still cleared
                // below.
                if (!iteminfo.pinned) {  // 不允许移动的item不在此处生效
                    if (mShowImageTag == 1) {
                        // The item is removed only in onAnimationEnd, so the cell finishes
                        // shrinking before the data change rebinds the grid.
                        Animation animation = AnimHelper.bigToSmallAnimation();
                        v.startAnimation(animation);
                        animation.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                getAdapterItemList(HomePartGridAdapter.this).remove(iteminfo);
                                notifyDataSetChanged();
                                // Reports the mode read at removal time together with the removed
                                // item; mUpdateTagListener must be set before any edit-mode tap,
                                // because it is called without a null check.
                                mUpdateTagListener.onTagUpdate(HomePartGridAdapter.getAdapterShowImageTag(HomePartGridAdapter.this), iteminfo);
                            }
                        });
                    } else if (isNotMyItem()) {
                        // Already-added (checked) items are ignored; only items showing the add
                        // icon are passed to the listener.
                        if (iteminfo.state == 1) {
                            mUpdateTagListener.onTagUpdate(mShowImageTag, iteminfo);
                        }
                    }
                }
                HomeGridManager.removeNewStateItem(v.getContext(), iteminfo.mark);
            }
        });
        //在拖动状态下  已经移动的item的view需要隐藏
        if(mDragItemInfo == item){
            holder.mViewBg.setVisibility(View.GONE);
        }else {
            holder.mViewBg.setVisibility(View.VISIBLE);
        }
        if (item != null) {
            holder.mImageIcon.setImageResource(item.resId);
            holder.mTextName.setText(item.getDisplayName());

            holder.mViewBg.setTag(item);
        }

        return convertView;
    }

    public static class ViewHolder {
        public ImageView mImageIcon;
        public TextView mTextName;
        public ImageView mImageState;
        public ImageView mImageNew;
        public ImageView mImageAd;
        public View mViewBg;
    }

    /**
     * Refills the same list object, so references obtained earlier from getItemList or
     * getAdapterItemList stay valid.
     */
    public void updateData(List<HomeGridManager.ItemInfo> itemInfoList) {
        mItemList.clear();
        mItemList.addAll(itemInfoList);
        notifyDataSetChanged();
    }

    /**
     * 设置显示状态，决定点击item是跳转还是编辑
     */
    public void notifyDadaState(int tagId) {
        // Rebinding every cell is needed because icons, backgrounds and badges all depend on this
        // mode.
        mShowImageTag = tagId;
        notifyDataSetChanged();
    }

    public interface UpdateTagListener {
        /**
         * 编辑或添加状态下点击item后回调
         * 
         * @param tagId 当前类型
         * @param item 被点击的item
         */
        void onTagUpdate(int tagId, HomeGridManager.ItemInfo item);
    }

    public UpdateTagListener mUpdateTagListener;

    public void setUpdateTagListener(UpdateTagListener updateTagListener) {
        mUpdateTagListener = updateTagListener;
    }

    public void setLongClickListener(View.OnLongClickListener longListener) {
        mOnLongClickListener = longListener;
    }
    
    public void setDragListener(View.OnDragListener dragListener) {
        mOnDragListener = dragListener;
    }
    
    /**
     * Builds a drag shadow 10% larger than the dragged view, with the touch point at its centre.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class MyDragShadowBuilder extends View.DragShadowBuilder {
        /**
         * Held weakly so the builder does not keep the dragged view alive; if the view is
         * collected, the shadow metrics are left unchanged.
         */
        private final WeakReference<View> mView;

        @SuppressLint("NewApi")
        public MyDragShadowBuilder(View v) {
            super(v);
            mView = new WeakReference<>(v);
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void onDrawShadow(Canvas canvas) {
                // The scale matches the 1.1 factor in onProvideShadowMetrics, so the drawing fills
                // the enlarged shadow bitmap.
                canvas.scale(1.1f, 1.1f);
            super.onDrawShadow(canvas);
        }

        @Override
        public void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint) {
                View v = mView.get();
                if (v != null) {
                    // Example: a 200×100 view gives a 220×110 shadow with the touch point at
                    // 110,55.
                    shadowSize.set((int)(v.getWidth() * 1.1f), (int)(v.getHeight() * 1.1f));
                    shadowTouchPoint.set(shadowSize.x / 2, shadowSize.y / 2);
                }
        }
    }
    /**
     * Puts newItem at oldItem's index without refreshing, so the caller must call
     * notifyDataSetChanged. oldItem must be in the list, or the index of -1 makes remove throw.
     */
    public void  replaceItemInfo(HomeGridManager.ItemInfo oldItem,HomeGridManager.ItemInfo newItem){
        if(mItemList!= null) {
            int index = mItemList.indexOf(oldItem);
           mItemList.remove(index);
           mItemList.add(index,newItem);
        }
    }
    public void setDragItemInfo(HomeGridManager.ItemInfo dragItemInfo) {
        // Does not refresh; the cell hides or reappears on the next bind, and passing null clears
        // the hidden cell.
        mDragItemInfo = dragItemInfo;
    }
    /**
     * Exchanges the field values of the two objects rather than their list positions, so each
     * object stays at its index and shows the other's content. The copy is taken first because
     * itemInfo2 is overwritten before its values are written into itemInfo1. No refresh is
     * triggered.
     */
    public void swapItemInfo(HomeGridManager.ItemInfo itemInfo1,HomeGridManager.ItemInfo itemInfo2){
        if(mItemList!= null){

            HomeGridManager.ItemInfo tempItem = new HomeGridManager.ItemInfo(itemInfo2.mark,itemInfo2.actionName,itemInfo2.resId,itemInfo2.group,itemInfo2.state);
            itemInfo2.mark = itemInfo1.mark;
            itemInfo2.actionName = itemInfo1.actionName;
            itemInfo2.displayName = itemInfo1.displayName;
            itemInfo2.resId = itemInfo1.resId;
            itemInfo2.group = itemInfo1.group;
            itemInfo2.state = itemInfo1.state;
            itemInfo1.mark = tempItem.mark;
            itemInfo1.actionName = tempItem.actionName;
            itemInfo1.displayName = tempItem.displayName;
            itemInfo1.resId = tempItem.resId;
            itemInfo1.group = tempItem.group;
            itemInfo1.state = tempItem.state;
        }
    }
    /**
     * Moves oldItem to the index newItem had, shifting the items in between by one, and does not
     * refresh.
     */
    public void updateItemOrder(HomeGridManager.ItemInfo oldItem,HomeGridManager.ItemInfo newItem) {
        if (mItemList != null) {
            int newIndex = mItemList.indexOf(newItem);
            int oldIndex = mItemList.indexOf(oldItem);

            LOG.d("Test","updateItemOrder start:" + newIndex + "," + oldIndex);
            // Moving forward, the insert comes before the remove so that newIndex + 1 is still
            // valid. Example: in [A,B,C,D], moving A (0) onto C (2) gives [A,B,C,A,D] and then
            // [B,C,A,D].
            if (oldIndex < newIndex) {
                mItemList.add(newIndex + 1, oldItem);
                mItemList.remove(oldIndex);
            } else if (oldIndex > newIndex) {
                mItemList.remove(oldIndex);
                mItemList.add(newIndex, oldItem);
            }
            LOG.d("Test","updateItemOrder end:" + mItemList.indexOf(newItem) + "," + mItemList.indexOf(oldItem));
        }
    }
}
