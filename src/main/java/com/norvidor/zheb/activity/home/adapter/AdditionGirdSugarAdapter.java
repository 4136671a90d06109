/*
 * Grid adapter for the blood sugar screen, built like the blood pressure one. It binds
 * HomeGridManager.ItemInfo entries into main_homepage_gridview_item rows. A tap on one listed
 * action name goes to an optional ItemClickListener, and any other name opens an activity through
 * ActivityUtils.goToActivity with the adapter's context.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.activity.home.logic.HomeGridManager;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.ArrayList;

public class AdditionGirdSugarAdapter extends YiBaoBaseAdapter {

    /**
     * Replaced by updateData only; while it is null, getCount returns 0 and getItem returns null.
     */
    private ArrayList<HomeGridManager.ItemInfo> mItemList;
    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClick(String code);
    }

    public AdditionGirdSugarAdapter(Context context) {
        super(context);
    }

    /**
     * Changes only the reference; the grid is redrawn when the caller asks for a refresh.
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
        // ViewHolder caching: child views are looked up only when a row is first created.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = createView(R.layout.main_homepage_gridview_item, parent);
            holder = new ViewHolder();
            holder.mView = convertView.findViewById(R.id.gridview_item);
            holder.mImageIcon = (ImageView) convertView.findViewById(R.id.home_gridview_image);
            holder.mTextName = (TextView) convertView.findViewById(R.id.home_gridview_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeGridManager.ItemInfo info = getItem(position);
        // A fresh listener is set on each bind because recycled rows move between positions. It
        // captures this position's info.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this name is delegated to the listener, and only if one is set. Every other
                // name goes through ActivityUtils with mContext.
                if (info.actionName.equals("再来一台")) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(info.actionName);
                    }
                } else {
                    ActivityUtils.goToActivity(info.actionName, mContext);
                }
            }
        });
        // Binding is skipped when there is no item, for example when the list is still null.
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

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
