/*
 * Lists plain description strings as single-choice radio rows, with the choice held as the chosen
 * string in mSelected. update swaps in new strings and setSelectedDes presets the choice. getView
 * checks each row equal to mSelected. A tap stores that string, redraws so the former choice
 * unchecks, then passes the string and position to the OnItemClickListener.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MedicationDescriptionAdapter extends YiBaoBaseAutoSizeAdapter {
    private List<String> mData = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    /**
     * The selection is held by value, so duplicate strings in the list all appear checked
     * together.
     */
    private String mSelected;

    public MedicationDescriptionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;

        if (view == null) {
            view = createView(R.layout.layout_sigle_text, parent);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final String item = (String) getItem(position);
        viewHolder.mRbItem.setText(item);

        // item.equals is called on each row's string, so the list must not contain null entries.
        if (mSelected != null && item.equals(mSelected)) {
            viewHolder.mRbItem.setChecked(true);
        } else {
            viewHolder.mRbItem.setChecked(false);
        }

        viewHolder.mRbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only updates the choice when a listener is set; the redraw runs before the
                // callback so the listener sees the list already updated.
                if (mItemClickListener != null) {
                    mSelected = item;
                    // 刷新其他的项把 被置为false
                    notifyDataSetChanged();
                    mItemClickListener.onItem(item, position);
                }
            }
        });

        // Only the final row hides its bottom divider, e.g. position 2 in a three-item list.
        if (position == getCount() - 1) {
            viewHolder.mViewBottomLine.setVisibility(View.GONE);
        } else {
            viewHolder.mViewBottomLine.setVisibility(View.VISIBLE);
        }

        return view;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setSelectedDes(String selectedDes) {
        mSelected = selectedDes;
    }

    /**
     * A null argument is ignored, while an empty list clears all rows; mSelected is not reset.
     */
    public void update(List<String> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }

    }

    public interface OnItemClickListener {
        void onItem(String description, int position);
    }

    public static class ViewHolder {
        public RadioButton mRbItem;
        public View mViewBottomLine;

        public ViewHolder(View view) {
            mRbItem = view.findViewById(R.id.rb_item);
            mViewBottomLine = view.findViewById(R.id.view_bottom_line);

        }
    }
}
