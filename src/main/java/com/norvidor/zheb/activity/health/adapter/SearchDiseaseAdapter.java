/*
 * Shows Disease search results as rows that each hold one disease name. update fills an internal
 * list, either replacing or appending, and then notifies the list view; getCount and getItem read
 * from that list. getView caches the name TextView in a ViewHolder that is stored as the row's
 * tag.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.model.Disease;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchDiseaseAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    public static class ViewHolder {
        public TextView mTextName;

        private ViewHolder() {}
    }

    /**
     * The field is public, but changing it directly does not redraw the list until
     * notifyDataSetChanged runs; update does both steps.
     */
    public List<Disease> mList;

    public SearchDiseaseAdapter(Context context) {
        super(context);
        mList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and tagged with its holder, while a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = createView(R.layout.search_disease_list_item, parent);
            holder = new ViewHolder();
            holder.mTextName = (TextView) convertView.findViewById(R.id.disease_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getItem throws IndexOutOfBoundsException outside 0 to getCount() - 1, so only positions
        // the list view requests are safe.
        Disease data = (Disease) getItem(position);
        if (data != null) {
            holder.mTextName.setText(data.getDis_name());
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
    }

    public void update(List<Disease> list, boolean isPage) {
        // true replaces the contents and false appends; a null list leaves the contents unchanged
        // apart from the optional clear.
        if (isPage) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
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

}
