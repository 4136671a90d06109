/*
 * Shows symptoms as one name row each, over an owned list that update either replaces or extends
 * before it refreshes the view.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.model.Symptom;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchSymptomAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    /**
     * Allocated at construction, and update changes its contents in place rather than swapping the
     * reference.
     */
    public List<Symptom> mList = new ArrayList<>();

    public SearchSymptomAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates the row once per new view and keeps the holder in the view tag; recycled views
        // take the holder back from it.
        if (convertView == null) {
            convertView = createView(R.layout.search_symptom_list_item, parent);
            viewHolder = new ViewHolder();
            viewHolder.mTextName = (TextView) convertView.findViewById(R.id.symptom_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Symptom symptom = getItem(position);
        if (symptom != null) {
            viewHolder.mTextName.setText(symptom.getSym_name());
        }
        return convertView;
    }

    /**
     * isClearData true replaces the contents and false appends; a null list changes nothing but
     * still triggers notifyDataSetChanged.
     */
    public void update(List<Symptom> list, boolean isClearData) {
        if (isClearData) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Symptom getItem(int position) {
        // Positions come from the list view and stay below getCount, which reports mList.size().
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
    public void onClick(View v) {

    }

    public static class ViewHolder {
        public TextView mTextName;

    }
}
