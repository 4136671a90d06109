/*
 * Shows Medicine search results as rows with a medicine name, a common name and a manufacturer
 * field. An internal list is filled by update, which either replaces or appends and then notifies
 * the list view; getCount and getItem read that list. getView inflates a row once, caches its
 * three TextViews in a ViewHolder stored as the view tag, and rebinds them for each position.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.model.Medicine;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchMedicineAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    /**
     * Caches the three TextViews of one inflated row so that recycled rows skip the lookups.
     */
    public static class ViewHolder {
        public TextView mTextName;
        public TextView mTextCommonName;
        public TextView mTextFactroy;

        private ViewHolder() {}
    }

    /**
     * The field is public, but edits made outside update do not redraw the list until
     * notifyDataSetChanged is called.
     */
    public List<Medicine> mList;

    public SearchMedicineAdapter(Context context) {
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
        // Only a freshly inflated row gets a new holder; any other row must carry the holder set
        // here as its tag.
        if (convertView == null) {
            convertView = createView(R.layout.search_medicine_list_item, parent);
            holder = new ViewHolder();
            holder.mTextName = (TextView) convertView.findViewById(R.id.medicine_name);
            holder.mTextCommonName = (TextView) convertView.findViewById(R.id.common_name);
            holder.mTextFactroy = (TextView) convertView.findViewById(R.id.med_factory);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getItem does no bounds check, so position must be below getCount().
        Medicine data = (Medicine) getItem(position);
        if (data != null) {
            holder.mTextName.setText(data.getMed_name());
            holder.mTextCommonName.setText(data.getCommon_name());
            String text = data.getMed_factory();
            if (text != null && !text.equals("")) {
                holder.mTextFactroy.setText(text);
                holder.mTextFactroy.setVisibility(View.GONE);
            } else {
                holder.mTextFactroy.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
    }

    public void update(List<Medicine> list, boolean isPage) {
        // true replaces the current rows and false appends to them; a null list adds nothing, and
        // the view is notified either way.
        if (isPage) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Medicine getItem(int position) {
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
