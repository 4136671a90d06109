/*
 * Shows an array of strings as one text line per row for a choice list in a dialog; update stores
 * the array and getView fills recycled rows from it.
 */
package com.norvidor.zheb.activity.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

public class CommonChooseAdapter extends YiBaoBaseAdapter {

    private String[] mItems;

    public CommonChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
       // With no array stored yet, the list counts as empty and shows no rows.
       return mItems != null ? mItems.length : 0;
    }

    @Override
    public String getItem(int i) {
        return mItems != null ? mItems[i] : null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are recycled: a holder is built once per inflated row and kept in the view's tag.
        if (view == null) {
            view = createView(R.layout.common_dialog_choose_item, viewGroup);
            holder = new ViewHolder();
            holder.mTextName = view.findViewById(R.id.text_item_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mTextName.setText(getItem(i));
        return view;
    }

    /**
     * A null argument is ignored and the previous items stay. The array is kept by reference, not
     * copied, and no refresh is triggered here.
     */
    public void update(String[] items) {
        if (items != null) {
            mItems = items;
        }
    }

    public static class ViewHolder {

        public TextView mTextName;

        private ViewHolder() {
        }
    }
}
