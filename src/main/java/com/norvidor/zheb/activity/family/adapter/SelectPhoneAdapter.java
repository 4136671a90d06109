package com.norvidor.zheb.activity.family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone numbers of a contact to choose from, one a row.
 */
public class SelectPhoneAdapter extends YiBaoBaseAdapter {

    private final List<String> mPhones = new ArrayList<>();

    public SelectPhoneAdapter(Context context) {
        super(context);
    }

    public void update(List<String> phones) {
        mPhones.clear();
        if (phones != null) {
            mPhones.addAll(phones);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPhones.size();
    }

    @Override
    public String getItem(int position) {
        return mPhones.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(R.layout.item_select_phone, parent);
        }
        TextView tvPhone = convertView.findViewById(R.id.tv_phone);
        tvPhone.setText(getItem(position));
        return convertView;
    }
}
