/*
 * Feeds a list view with medicine types, each row showing a sequence number and the type's name. A
 * caller passes the list in through update, and getCount, getItem and getView all read that one
 * shared field. update does not call notifyDataSetChanged, so the caller must refresh the view
 * itself. Each row reuses its inflated view through a ViewHolder kept in the view's tag.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.model.MedicineType;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.List;

public class AssistantHerbAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    public static class ViewHolder {
        public TextView mTextNo;
        public TextView mTextName;
    }
    /**
     * Null until update receives a non-null list; while null, getCount reports zero and getItem
     * returns null.
     */
    public List<MedicineType> mList;

    public AssistantHerbAdapter(Context context) {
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
            convertView = createView(R.layout.assistant_herb_list_item, parent);
            holder = new ViewHolder();
            holder.mTextNo = (TextView) convertView.findViewById(R.id.medication_no);
            holder.mTextName = (TextView) convertView.findViewById(R.id.medication_type);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions are zero-based, so position 0 shows "01" and position 8 shows "09"; from
        // position 9 on, "10" and beyond are written without padding.
        if(position < 9)
        {
            holder.mTextNo.setText("0"+(position+1));
        }else{
            holder.mTextNo.setText(""+(position+1));
        }

        MedicineType medication = getItem(position);
        if (medication != null) {
            holder.mTextName.setText(medication.getType_name());
        }
        return convertView;
    }

    /**
     * A null argument is ignored and the previous list is kept.
     */
    public void update(List<MedicineType> list) {
        if (list != null) {
            mList = list;
        }
    }

    @Override
    public MedicineType getItem(int position) {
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
