/*
 * Supplies the share dialog's grid with square tiles, each showing one PlatformItem's logo and
 * name. update replaces the backing list and refreshes the grid, and getView recycles rows through
 * a ViewHolder kept in the view's tag.
 */
package com.norvidor.zheb.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.zheb.R;

import java.util.ArrayList;
import java.util.List;

public class PlatformAdapter extends BaseAdapter {
    /**
     * Owned by the adapter; update copies the caller's items in, so later changes to the caller's
     * list are not seen here.
     */
    private List<PlatformItem> mPlatformItems = new ArrayList<>();

    public static class ViewHolder {
        ImageView ivPlatLogo;
        TextView tvPlatName;

        public ViewHolder(View itemView) {
            ivPlatLogo = itemView.findViewById(R.id.iv_plat_logo);
            tvPlatName = itemView.findViewById(R.id.tv_plat_name);
        }
    }

    @Override
    public int getCount() {
        return mPlatformItems.size();
    }

    @Override
    public PlatformItem getItem(int i) {
        return mPlatformItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated and scaled once per new row; a recycled convertView already carries its
            // ViewHolder in its tag, so scaling is not repeated.
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_share_platform_item, viewGroup, false);
            ResolutionUtils.scale(convertView);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Four tiles across the screen width: at 1080 pixels, (1080 - 3) / 4 = 269, used for both
        // width and height.
        int width = (viewGroup.getResources().getDisplayMetrics().widthPixels - 3) / 4;
        ViewGroup.LayoutParams params = convertView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, width);
        } else {
            params.height = width;
            params.width = width;
        }
        convertView.setLayoutParams(params);
        PlatformItem platformItem = getItem(i);
        viewHolder.ivPlatLogo.setImageResource(platformItem.getPlatLogo());
        viewHolder.tvPlatName.setText(platformItem.getPlatName());
        return convertView;
    }

    public void update(List<PlatformItem> list) {
        // A null list keeps the current items but still notifies the grid.
        if (list != null) {
            mPlatformItems.clear();
            mPlatformItems.addAll(list);
        }
        notifyDataSetChanged();
    }
}
