/*
 * Lists symptoms by name, one text row each, and reuses inflated row views through a ViewHolder
 * kept in the tag. update replaces the whole list, which getCount, getItem and getView then read.
 * No change notification is sent, so the caller must refresh the list view after update.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.model.Symptom;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.List;

public class DiseadeSymptomAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    public static class ViewHolder {
        public TextView mTextName;
    }
    /**
     * Null until update is called; while null, getCount returns zero.
     */
    public List<Symptom> mList;

    public DiseadeSymptomAdapter(Context context) {
        super(context);
    }
    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(R.layout.search_symptom_list_item, parent);
            holder = new ViewHolder();
            holder.mTextName = (TextView) convertView.findViewById(R.id.symptom_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Symptom symptom = getItem(position);
        if (symptom != null) {
            holder.mTextName.setText(symptom.getSym_name());
        }
        return convertView;
    }

    /**
     * Accepts null, which empties the adapter; the caller's list is held by reference, not copied,
     * so later changes to it show up here.
     */
    public void update(List<Symptom> list) {
        mList = list;
    }

    @Override
    public Symptom getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
    }

}
