/*
 * Shows a list of plain strings, one per row, in a single text view. update replaces the list with
 * the caller's own list and redraws; a null list shows no rows.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;

import java.util.List;

public class RetailShopHistoryRecordAdapter extends YiBaoBaseAutoSizeAdapter implements View.OnClickListener{

    public static class ViewHolder {
        public TextView mTextTitle;
    }
    /**
     * Public and kept by reference, so changes made to the caller's list show after the next
     * redraw.
     */
    public List<String> mList;
    public RetailShopHistoryRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = createView(R.layout.retailshop_history_recored_item, parent);
            holder.mTextTitle = ((TextView) convertView.findViewById(R.id.text_symptom_title));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem is declared to return String, so no cast is needed here.
        String title = getItem(position);
        holder.mTextTitle.setText(title);
        return convertView;
    }

    public void update(List<String> data) {
        mList = data;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

}
