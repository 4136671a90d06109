/*
 * Shows Herb search results as rows that hold a herb name and its alias name. update fills an
 * internal list, either replacing or appending, and then notifies the list view, which reads rows
 * back through getCount and getItem. getView keeps both TextViews in a ViewHolder stored as the
 * row's tag, so recycled rows skip findViewById.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.model.Herb;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchHerbAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    /**
     * Holds the two TextViews of one row; it is created only inside this adapter, when a row is
     * inflated.
     */
    public static class ViewHolder {
        public TextView mTextName;
        public TextView mTextAliasName;

        private ViewHolder() {}
    }

    public List<Herb> mList;

    public SearchHerbAdapter(Context context) {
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
        // A new row is inflated and tagged here, and a recycled row reuses the holder from its
        // tag.
        if (convertView == null) {
            convertView = createView(R.layout.search_herb_list_item, parent);
            holder = new ViewHolder();
            holder.mTextName = (TextView) convertView.findViewById(R.id.herb_name);
            holder.mTextAliasName = (TextView) convertView.findViewById(R.id.alias_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // position must lie within 0 to getCount() - 1, because getItem indexes the list directly.
        Herb data = (Herb) getItem(position);
        if (data != null) {
            holder.mTextName.setText(data.getHerb_name());
            // TextView shows empty text when given null, so a Herb without an alias leaves that
            // line blank.
            holder.mTextAliasName.setText(data.getAlias_name());
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
    }

    public void update(List<Herb> list, boolean isPage) {
        // true clears before adding, so a list of 20 replaces the old rows; false appends the list
        // after them.
        if (isPage) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Herb getItem(int position) {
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
