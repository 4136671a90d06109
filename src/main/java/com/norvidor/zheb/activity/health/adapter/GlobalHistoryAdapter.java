/*
 * Shows search history entries as plain strings in a list, one title text view per row. update
 * swaps in a new list and notifies the list view at once. Recycled rows get their ViewHolder back
 * from the view's tag.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;

import java.util.ArrayList;
import java.util.List;

public class GlobalHistoryAdapter extends YiBaoBaseAutoSizeAdapter
        implements View.OnClickListener {
    /**
     * Starts empty; update may set it to null, after which getCount returns zero.
     */
    public List<String> mList = new ArrayList<String>();
    public static class ViewHolder{
        public TextView mTextTitle;
    }

    public GlobalHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if(mList == null){
            return 0;
        }
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, where the sibling adapters return zero.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = createView(R.layout.retailshop_history_recored_item,parent);
            holder.mTextTitle = (TextView) convertView.findViewById(R.id.text_symptom_title);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getItem indexes the list without a null check; it is only reached for positions below
        // getCount, which is zero when the list is null.
        holder.mTextTitle.setText(getItem(position));

        return convertView;
    }
    public void update(List<String> list){
        mList = list;
        notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }
}
