/*
 * Shows the diseases linked to a symptom as one name row each, over a list the caller hands in
 * through update.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.model.Disease;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.List;

public class SymptomDiseaseAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    /**
     * Null until update receives a non-null list; until then getCount reports 0 and getItem
     * returns null.
     */
    public List<Disease> mList;

    public SymptomDiseaseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates the row once per new view and keeps the holder in the view tag for reuse.
        if (convertView == null) {
            convertView = createView(R.layout.symptom_detail_disease_list_item, parent);
            viewHolder = new ViewHolder();
            viewHolder.mTextName = (TextView) convertView.findViewById(R.id.disease_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Disease disease = getItem(position);
        if (disease != null) {
            viewHolder.mTextName.setText(disease.getDis_name());
        }
        return convertView;
    }

    /**
     * Keeps the caller's list object itself, so later edits the caller makes to it show in the
     * rows; a null argument keeps the current list. This method does not call
     * notifyDataSetChanged, so a caller that needs the rows redrawn calls it afterwards.
     */
    public void update(List<Disease> list) {
        if (list != null) {
            mList = list;
        }
    }

    @Override
    public Disease getItem(int position) {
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
