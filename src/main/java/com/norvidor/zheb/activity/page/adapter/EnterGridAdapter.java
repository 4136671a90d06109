/*
 * Fills a home-screen grid of function entries from HomeGridManager.ItemInfo items, reusing item
 * views through a ViewHolder stored in each view's tag. Each cell shows the item's icon and name,
 * then either a badge image from FunctionAdHelper for certain function names, a "new" marker for
 * the all-functions entry when the HomeGridManager reports any new item, or the item's own
 * new-state mark otherwise. Clicking a cell clears its new mark, logs a click event and opens the
 * screen for its action name. resetData replaces the items as given, while updateData also appends
 * an all-functions entry unless CustomerConfig hides it for the default card; neither setter
 * notifies the grid itself.
 */
package com.norvidor.zheb.activity.page.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.zheb.activity.home.logic.HomeGridManager;
import com.norvidor.zheb.activity.page.HomePage;
import com.norvidor.zheb.data.FunctionAdHelper;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class EnterGridAdapter extends YiBaoBaseAutoSizeAdapter {

    public static class ViewHolder {
        public View mView;
        public ImageView mImageIcon;
        public TextView mTextName;
        public ImageView mImageNew;
        public ImageView mImageAd;
    }

    /**
     * Null until resetData or updateData first runs; in the meantime getCount returns 0 and
     * getItem returns null.
     */
    private ArrayList<HomeGridManager.ItemInfo> mItemList;

    /**
     * Optional and used only for the all-functions entry; while it is null that entry's new marker
     * stays invisible.
     */
    private HomeGridManager homeGridManager;

    public EnterGridAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mItemList != null ? mItemList.size() : 0;
    }

    @Override
    public HomeGridManager.ItemInfo getItem(int position) {
        return mItemList != null ? mItemList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions and change when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // First use of a cell: inflate it, look up its child views once and store the holder in
        // the tag; recycled cells take the holder back from the tag.
        if (convertView == null) {
            convertView = createView(R.layout.main_home_enter_item_new, parent);
            viewHolder = new ViewHolder();
            viewHolder.mView = convertView;
            viewHolder.mImageIcon = (ImageView) convertView.findViewById(R.id.home_gridview_image);
            viewHolder.mTextName = (TextView) convertView.findViewById(R.id.home_gridview_text);
            viewHolder.mImageNew = (ImageView) convertView.findViewById(R.id.home_gridview_new_state);
            viewHolder.mImageAd = (ImageView) convertView.findViewById(R.id.home_gridview_ad);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final HomeGridManager.ItemInfo item = getItem(position);
        viewHolder.mImageIcon.setImageResource(item.resId);
        viewHolder.mTextName.setText(item.getDisplayName());

        // Reset before the branches, so a recycled cell never carries over a marker from its
        // earlier item; the badge branches leave it invisible.
        viewHolder.mImageNew.setVisibility(View.INVISIBLE);
        // Each of these eight function names has its own badge getter in FunctionAdHelper, and the
        // result is loaded into the ad image rather than the new marker.
        if (ZhebFunctionKeyValue.JFSC.isEqualToFunctionName(item.actionName)) {
            ImageLoader.loadBadge(mRequestManager, viewHolder.mImageAd, FunctionAdHelper.getInstance()
                    .getLaobaiAd());
        } else if (ZhebFunctionKeyValue.JTYS.isEqualToFunctionName(item.actionName)) {
            ImageLoader.loadBadge(mRequestManager, viewHolder.mImageAd, FunctionAdHelper.getInstance()
                    .getJTYSAd());
        } else if (ZhebFunctionKeyValue.SYSM.isEqualToFunctionName(item.actionName)) {
            ImageLoader.loadBadge(mRequestManager, viewHolder.mImageAd, FunctionAdHelper.getInstance()
                    .getSYSMAd());
        } else if (ZhebFunctionKeyValue.KQJK.isEqualToFunctionName(item.actionName)) {
            ImageLoader.loadBadge(mRequestManager, viewHolder.mImageAd, FunctionAdHelper.getInstance()
                    .getKQJKAd());
        } else if (ZhebFunctionKeyValue.SBHY.isEqualToFunctionName(item.actionName)) {
            ImageLoader.loadBadge(mRequestManager, viewHolder.mImageAd, FunctionAdHelper.getInstance()
                    .getSBHYAd());
        } else if (ZhebFunctionKeyValue.TFB.isEqualToFunctionName(item.actionName)) {
            ImageLoader.loadBadge(mRequestManager, viewHolder.mImageAd, FunctionAdHelper.getInstance()
                    .getTFBAd());
        } else if (ZhebFunctionKeyValue.HYB.isEqualToFunctionName(item.actionName)) {
            ImageLoader.loadBadge(mRequestManager, viewHolder.mImageAd, FunctionAdHelper.getInstance()
                    .getHYBAd());
        } else if (ZhebFunctionKeyValue.ZYNK.isEqualToFunctionName(item.actionName)) {
            ImageLoader.loadBadge(mRequestManager, viewHolder.mImageAd, FunctionAdHelper.getInstance()
                    .getZYNKAd());
        } else if (ZhebFunctionKeyValue.QBGN.isEqualToFunctionName(item.actionName)) {
            // The all-functions entry shows its marker only when a manager is set and reports a
            // new-state item; its ad image is hidden.
            boolean isNew = homeGridManager != null && homeGridManager.hasNewStateItem(convertView.getContext());
            viewHolder.mImageNew.setVisibility(isNew ? View.VISIBLE : View.INVISIBLE);
            viewHolder.mImageAd.setVisibility(View.GONE);
        } else {
            // Other items look up their own mark; GONE is used here rather than INVISIBLE, so a
            // hidden marker takes no space in these cells.
            boolean showNew = HomeGridManager.isNewStateItem(convertView.getContext(), item.mark);
            viewHolder.mImageNew.setVisibility(showNew ? View.VISIBLE : View.GONE);
            viewHolder.mImageAd.setVisibility(View.GONE);
        }


        // A fresh listener is set on every bind, replacing the earlier one, so a recycled cell
        // always acts for the item it currently shows.
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 只要点击了，就移除掉新标记
                HomeGridManager.removeNewStateItem(v.getContext(), item.mark);

                String actionName = item.actionName;
                // The event name is "首页_" followed by the action name, recorded against HomePage.
                MbClickUtils.onClickEvent(v.getContext(), HomePage.class, "首页_" + actionName);
                ActivityUtils.goToActivity(actionName, v.getContext());
            }
        });

        return convertView;
    }

    /**
     * Replaces the contents with the given non-null list as-is, without the all-functions entry
     * that updateData adds.
     */
    public void resetData(List<HomeGridManager.ItemInfo> list) {
        if (mItemList == null) {
            mItemList = new ArrayList<>();
        }
        mItemList.clear();
        mItemList.addAll(list);
    }

    public void updateData(List<HomeGridManager.ItemInfo> list) {
        if (mItemList == null) {
            mItemList = new ArrayList<>();
        }
        mItemList.clear();
        mItemList.addAll(list);

        // The default card decides whether the all-functions entry is hidden for this customer
        // configuration.
        MCard MCard = EcardListHelper.getInstance().getDefaultCard();
        if (!CustomerConfig.needHideAppFunction(MCard, ZhebFunctionKeyValue.QBGN.getPinyin())) {
            //最后加的全部功能的入口
            HomeGridManager.ItemInfo itemInfo = new HomeGridManager.ItemInfo(0, ZhebFunctionKeyValue.QBGN.getFunctionName(), R.drawable.home_icon_all, 0, 1);
            // Added after the caller's items, so when present it is always the last cell of the
            // grid.
            mItemList.add(itemInfo);
        }

    }

    public void setHomeGridManager(HomeGridManager homeGridManager) {
        this.homeGridManager = homeGridManager;
    }
}
