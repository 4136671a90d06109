/*
 * Backs a grid of shortcut tiles built from HomeGridManager.ItemInfo entries. getView inflates or
 * reuses a tile, shows the item's icon and display name, and stores the item as the tile's tag.
 * The adapter is itself the click listener and reads that tag back in onClick. Two action names go
 * to the registered ItemClickListener, and every other one is opened through
 * ActivityUtils.goToActivity.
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

public class MedicationAssistantGirdAdapter extends YiBaoBaseAutoSizeAdapter implements View.OnClickListener{

    private ArrayList<HomeGridManager.ItemInfo> mItemList;

    private ItemClickListener mItemClickListener;

    public MedicationAssistantGirdAdapter(Context context) {
        super(context);
    }

    public interface ItemClickListener {

        void onItemClick(String actionName);
    }

    @Override
    public int getCount() {

        // Until updateData is called the list is null and the grid is empty; getItem likewise
        // returns null then.
        return mItemList != null ? mItemList.size() : 0;
    }

    @Override
    public HomeGridManager.ItemInfo getItem(int position) {

        return mItemList == null ? null : mItemList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = createView(R.layout.addition_gridview_item, parent);
            holder = new ViewHolder();
            holder.mView = convertView.findViewById(R.id.gridview_item);
            holder.mImageIcon = convertView.findViewById(R.id.addition_gridview_image);
            holder.mTextName = convertView.findViewById(R.id.addition_gridview_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mView.setOnClickListener(this);
        HomeGridManager.ItemInfo item = getItem(position);
        if (item != null) {
            holder.mImageIcon.setImageResource(item.resId);
            holder.mTextName.setText(item.getDisplayName());
            // onClick relies on this tag to know which item the tile shows.
            holder.mView.setTag(item);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.gridview_item) {

            // The cast assumes getView stored an ItemInfo as this tile's tag.
            HomeGridManager.ItemInfo info = (HomeGridManager.ItemInfo) v.getTag();
            String actionName = info.actionName;
            // Only these two actions are reported to the listener, and nothing happens if no
            // listener is set; any other name starts a screen through ActivityUtils with the
            // clicked view's context.
            if (actionName.equals("继续测量") || actionName.equals("查看历史数据")) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(actionName);
                }
            } else {
                ActivityUtils.goToActivity(actionName, v.getContext());
            }
        }
    }

    public static class ViewHolder {

        public View mView;

        public ImageView mImageIcon;

        public TextView mTextName;

    }

    public void setItemClickListener(ItemClickListener listener) {

        mItemClickListener = listener;
    }

    /**
     * Keeps the caller's list by reference and doesn't notify; the grid shows the new items only
     * after notifyDataSetChanged is called.
     */
    public void updateData(ArrayList<HomeGridManager.ItemInfo> itemList) {

        mItemList = itemList;
    }
}
