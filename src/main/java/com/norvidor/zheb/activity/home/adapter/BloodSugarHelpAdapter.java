/*
 * Shows a product promotion row from blood_sugar_help. The title and image are fixed in code, and
 * the to_buy text opens ActivityUtils.gotoNewEquipment with a fixed code. The list passed to
 * update only sets how many rows appear. Its contents are never displayed, and every row looks the
 * same.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.List;

public class BloodSugarHelpAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    public static class ViewHolder {
        public TextView mTextTitle;
        public ImageView mBloodSugarImageVew;
        public TextView mTextToBuy;

        private ViewHolder() {}
    }

    /**
     * Only its size is used; getView never reads the strings.
     */
    private List<String> mList;

    public BloodSugarHelpAdapter(Context context) {
        super(context);
    }

    public void update(List<String> dataList) {
        mList = dataList;
    }

    @Override
    public int getCount() {
        // Unlike the other adapters, a null list still gives one row, so the promotion shows
        // before update is called.
        if (mList != null)
            return mList.size();
        else
            return 1;
    }

    @Override
    public String getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }
        // With a null list, getItem(0) for the single default row returns null, which getView
        // never uses.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = createView(R.layout.blood_sugar_help, parent);
            holder = new ViewHolder();
            holder.mTextTitle = convertView.findViewById(R.id.blood_sugar_title);
            holder.mBloodSugarImageVew = convertView.findViewById(R.id.blood_sugar_image);
            holder.mTextToBuy = convertView.findViewById(R.id.to_buy);
            // The listener is set only when the row is created, because the adapter is the same
            // listener for every row.
            holder.mTextToBuy.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Title and image are constant, so position and list contents have no effect on the row.
        holder.mTextTitle.setText("ACMEMED血糖仪（安稳+AIR) 智能蓝牙版");
        holder.mBloodSugarImageVew.setImageResource(R.drawable.icon_bloodsugar_anwenplus);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        // Every to_buy tap leads to the same equipment page regardless of row.
        if(view.getId() == R.id.to_buy){
            ActivityUtils.gotoNewEquipment(view.getContext(), "xt01");
        }
    }
}
