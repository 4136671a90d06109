/*
 * Simple list adapter that shows one string per row in the sugar_date text view of
 * dialog_blood_sugar_date, reusing row views through a cached ViewHolder.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.List;

public class BloodSugarDateAdapter extends YiBaoBaseAdapter {

    public static class ViewHolder {
        public TextView mTextName;

        private ViewHolder() {}
    }

    private List<String> mList;

    public BloodSugarDateAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the reference only; nothing redraws until the caller requests a refresh.
     */
    public void update(List<String> dataList) {
        mList = dataList;
    }


    @Override
    public int getCount() {
        // A null list gives zero rows.
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    @Override
    public String getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row finds its text view once and caches it in the tag, and recycled rows read it
        // back.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = createView(R.layout.dialog_blood_sugar_date, parent);
            holder = new ViewHolder();
            holder.mTextName = convertView.findViewById(R.id.sugar_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String item = getItem(position);
        // The row shows the string at this position as it is.
        holder.mTextName.setText(item);
        return convertView;
    }

}
