/*
 * Grid adapter that binds HomeGridManager.ItemInfo entries to an icon and a name from
 * addition_gridview_item. A tap on an item with one of three listed action names goes to an
 * optional ItemClickListener. Any other action name goes to ActivityUtils.goToActivity. The list
 * is held by reference and only replaced by updateData.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.zheb.activity.home.logic.HomeGridManager;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.ArrayList;

public class AdditionGirdAdapter extends YiBaoBaseAutoSizeAdapter {

    /**
     * Null until updateData runs; in that case getCount reports 0 rows.
     */
    private ArrayList<HomeGridManager.ItemInfo> mItemList;
    private ItemClickListener mItemClickListener;

    /**
     * Receives the tapped item's actionName.
     */
    public interface ItemClickListener {
        void onItemClick(String code);
    }

    public AdditionGirdAdapter(Context context) {
        super(context);
    }

    /**
     * Only swaps the reference and does not refresh the grid; callers must trigger a redraw
     * themselves.
     */
    public void updateData(ArrayList<HomeGridManager.ItemInfo> itemList) {
        mItemList = itemList;
    }

    @Override
    public int getCount() {
        if (mItemList != null) {
            return mItemList.size();
        } else {
            return 0;
        }
    }

    @Override
    public HomeGridManager.ItemInfo getItem(int position) {
        if (mItemList != null) {
            return mItemList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Finds the child views once per new row and caches them in the tag, so recycled rows
        // reuse them.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = createView(R.layout.addition_gridview_item, parent);
            holder = new ViewHolder();
            holder.mView = convertView.findViewById(R.id.gridview_item);
            holder.mImageIcon = (ImageView) convertView.findViewById(R.id.addition_gridview_image);
            holder.mTextName = (TextView) convertView.findViewById(R.id.addition_gridview_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeGridManager.ItemInfo info = getItem(position);
        // The listener is set again on every bind because a recycled row may now show a different
        // item. Each listener captures the info for this position.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When one of these three names is tapped and no listener is set, the tap does
                // nothing. Every other name opens an activity using the clicked view's context.
                if(info.actionName.equals("继续测量") || info.actionName.equals("查看历史数据") || info.actionName.equals("再来一台")){
                    if(mItemClickListener != null){
                        mItemClickListener.onItemClick(info.actionName);
                    }
                }else {
                    ActivityUtils.goToActivity(info.actionName, view.getContext());
                }
            }
        });
        // Icon and name are only set when an item exists for this position.
        if (info != null) {
            holder.mImageIcon.setImageResource(info.resId);
            holder.mTextName.setText(info.getDisplayName());
        }
        return convertView;
    }

    public static class ViewHolder {
        public View mView;
        public ImageView mImageIcon;
        public TextView mTextName;

        private ViewHolder() {}
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.mItemClickListener = itemClickListener;
    }
}
